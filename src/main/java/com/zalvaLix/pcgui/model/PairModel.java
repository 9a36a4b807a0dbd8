/*
 * Holds the version element's pair session and routes events through it. setPair swaps the
 * MetaLightPair, moves every registered TL1 activity listener from the old session's communication
 * to the new one, and points the alarm model at the same pair. Each alarm list change leads to a
 * recalculation of the root severity on the Swing thread. The TL1 worker's refresh uses the pair
 * without a null check, so setPair must have run before it.
 */
package com.zalvaLix.pcgui.model;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.linkstree.TreeChangeEventType;
import com.actelis.metalight.TL1Worker;
import com.actelis.pcgui.model.IPairModel;
import com.actelis.util.IPAddress;
import com.actelis.utils.tl1.TL1ActivityListener;
import com.zalvaLix.metalight.AlarmCondition;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.mlenum.NotificationCode;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.SwingUtilities;

/**
 * The pair of a version element with its tree of config screens and its alarm status; the TL1
 * worker's refresh rereads the pair's alarms and the screen on show.
 */
public class PairModel implements IPairModel, TL1Worker.RefreshHandler
{
  private final VersionNetworkElement networkElement;
  private final PairTreeModel pairTreeModel;
  private final AlarmStatusModel alarmStatusModel = new AlarmStatusModel();
  /**
   * Listeners are kept here so that setPair can re-attach them to each new session. The
   * copy-on-write list lets setPair iterate while listeners are added or removed.
   */
  private final List activityListeners = new CopyOnWriteArrayList();
  private MetaLightPair pair;

  public PairModel(VersionNetworkElement networkElement)
  {
    this.networkElement = networkElement;
    pairTreeModel = new PairTreeModel(this);
    // The recalculation is posted to the Swing thread, whatever thread fires the alarm event.
    alarmStatusModel.addAlarmListListener(e -> SwingUtilities.invokeLater(this::calculateRootStatus));
  }

  /** The pair of a new login; the activity listeners follow its session. */
  public void setPair(MetaLightPair newPair)
  {
    // Each listener is taken off the old session, if there was one, and added to the new one, so
    // newPair must not be null while listeners are registered.
    for (Object l : activityListeners) {
      if (pair != null) {
        pair.getCommunication().removeTL1ActivityListener((TL1ActivityListener) l);
      }
      newPair.getCommunication().addTL1ActivityListener((TL1ActivityListener) l);
    }
    pair = newPair;
    alarmStatusModel.setPair(newPair);
  }

  public IVersionNetworkElement getINetworkElement()
  {
    return networkElement;
  }

  public MetaLightPair getPair()
  {
    return pair;
  }

  public MetaLightNE getAttached()
  {
    return (pair == null) ? null : pair.getAttached();
  }

  public MetaLightNE getCO()
  {
    return (pair == null) ? null : pair.getCO();
  }

  public PairTreeModel getPairTreeModel()
  {
    return pairTreeModel;
  }

  public AlarmStatusModel getAlarmStatusModel()
  {
    return alarmStatusModel;
  }

  /** The element's severity (its worst alarm's) in the links tree. */
  public void calculateRootStatus()
  {
    // NA is the floor. A code replaces the current worst only when it compares greater, so with no
    // alarms the severity stays NA and is written as an empty string.
    NotificationCode worst = NotificationCode.NA;
    for (int i = 0; i < alarmStatusModel.getAlarmsCount(); i++) {
      NotificationCode code = ((AlarmCondition) alarmStatusModel.getAlarmConditionAt(i)).getNotificationCode();
      if (code.compareTo(worst) > 0) {
        worst = code;
      }
    }
    // The severity is set and the tree told only when a common network element exists; otherwise
    // the computed value is dropped.
    if (networkElement.getCommmonNetworkElement() != null) {
      networkElement.setSeverity(worst.equals(NotificationCode.NA) ? "" : worst.getDescription());
      networkElement.commonTreeChanged(TreeChangeEventType.SEVERITY_STATUS_CHANGED);
    }
  }

  public void refresh()
  {
    // Alarms are reread first, then only the config screens whose view is showing.
    pair.refreshAlarms();
    pairTreeModel.refreshShowing();
  }

  public void disconnect(boolean logout)
  {
    if (pair != null) {
      pair.disconnect(logout);
    }
  }

  /** The address of the next connection. */
  public void setIPAddress(IPAddress address)
  {
    networkElement.getCommonConnectionParameters().setIp_address(address.toString());
  }

  public void addTL1ActivityListener(TL1ActivityListener l)
  {
    activityListeners.add(l);
    // A listener added while a pair exists joins the live session at once; otherwise setPair
    // attaches it later.
    if (pair != null) {
      pair.getCommunication().addTL1ActivityListener(l);
    }
  }

  public void removeTL1ActivityListener(TL1ActivityListener l)
  {
    activityListeners.remove(l);
    if (pair != null) {
      pair.getCommunication().removeTL1ActivityListener(l);
    }
  }

  public void destroy()
  {
    // The tree's screens are destroyed first; the alarm model is detached from the pair before it
    // is destroyed.
    pairTreeModel.destroy();
    alarmStatusModel.setPair(null);
    alarmStatusModel.destroy();
  }
}
