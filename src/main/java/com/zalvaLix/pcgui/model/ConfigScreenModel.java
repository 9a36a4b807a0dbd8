package com.zalvaLix.pcgui.model;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.pcgui.AgentEntityStatus;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A config screen of an NE: a node of the pair tree, labelled by its tree label format, shown by
 * the view of its view type. It follows the agents it registers with (agentChanged) and tells its
 * views of each change.
 */
public abstract class ConfigScreenModel extends DefaultMutableTreeNode implements AgentChangeListener, ConnectionStatusListener
{
  protected IMetaLightNE metaLightNE;
  protected MessageFormat treeLabelFormat;
  private final ConfigViewTypeSpecifier viewType;
  private final IVersionNetworkElement networkElement;
  private boolean showing;
  private final List changeListeners = new CopyOnWriteArrayList();

  public ConfigScreenModel(ConfigViewTypeSpecifier viewType, IMetaLightNE metaLightNE, IVersionNetworkElement networkElement)
  {
    this.viewType = viewType;
    this.metaLightNE = metaLightNE;
    this.networkElement = networkElement;
  }

  public ConfigViewTypeSpecifier getViewType()
  {
    return viewType;
  }

  public IMetaLightNE getMetaLightNE()
  {
    return metaLightNE;
  }

  public VersionNetworkElement getNetworkElement()
  {
    return (VersionNetworkElement) networkElement;
  }

  /** What PairTreeModel.getConfigScreenModel finds the model by: its class. */
  public Object getKey()
  {
    return getClass();
  }

  /** Whether the screen shows the entity of the AID (an alarm on it leads here). */
  public boolean showsEntity(Object aid)
  {
    return false;
  }

  public MessageFormat getTreeLabelFormat()
  {
    return treeLabelFormat;
  }

  /** The tree label's arguments: the NE's TID. */
  public Object[] getTreeLabelArgs()
  {
    return new Object[] {metaLightNE.getTID()};
  }

  /** The screen title's arguments: the tree label's. */
  public Object[] getTitleLabelArgs()
  {
    return getTreeLabelArgs();
  }

  public String toString()
  {
    return treeLabelFormat.format(getTreeLabelArgs());
  }

  /** Whether the model's view is on the screen. */
  public boolean isShowing()
  {
    return showing;
  }

  public void setShowing(boolean showing)
  {
    this.showing = showing;
  }

  /** A screen keeps no status of its own; some screens still set and override it. */
  protected void setSelfStatus(AgentEntityStatus status)
  {
  }

  protected void recalculateSelfStatus()
  {
  }

  /** Rereads the model's agents from the NE. */
  public abstract void doRefreshFromNE();

  public void agentChanged(AgentChangeEvent event)
  {
    doAgentChanged(event);
  }

  protected void doAgentChanged(AgentChangeEvent event)
  {
    fireModelChanged();
  }

  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
    fireModelChanged();
  }

  public void addChangeListener(ChangeListener l)
  {
    changeListeners.add(l);
  }

  public void removeChangeListener(ChangeListener l)
  {
    changeListeners.remove(l);
  }

  /** Tells the views, on the Swing thread, that the model changed. */
  protected void fireModelChanged()
  {
    ChangeEvent event = new ChangeEvent(this);
    SwingUtilities.invokeLater(() -> {
      for (Object l : changeListeners) {
        ((ChangeListener) l).stateChanged(event);
      }
    });
  }

  protected void destroy()
  {
    changeListeners.clear();
  }
}
