// Stand-in for the common shell's network element: one address registered in NeMng, with its
// version element, TL1 worker and connection status; it shows the version's panels once logged in.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.TL1Worker;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.model.IPairModel;
import com.actelis.utils.groupOperations.IGroupVersionNetworkElement;

public class NetworkElement
{
  private final String key;
  private final TopFrame topFrame;
  private final TL1Worker tl1Worker;
  private final ConnectionManager connectionManager = new ConnectionManager(this);
  private final LoginDialogLogic loginDialogLogic = new LoginDialogLogic(this);
  private ConnectionParameters connectionParameters;
  private IVersionNetworkElement verNetworkElement;
  private IGroupVersionNetworkElement groupVerNetworkElement;
  private NEConnectionStatus status = NEConnectionStatus.DISCONNECTED;
  private String neModel;
  private long bytesIn;
  private long bytesOut;
  /** The element whose NE detected this element's ML40 CPE; null for an NE's element. */
  private NetworkElement parent;

  public NetworkElement(String key, ConnectionParameters cp, TopFrame topFrame)
  {
    this.key = key;
    this.connectionParameters = cp;
    this.topFrame = topFrame;
    tl1Worker = new TL1Worker(key);
  }

  /** Connects and logs in on the TL1 worker (the parameters may be null: the version asks). */
  public void connect()
  {
    tl1Worker.addTask(() -> verNetworkElement.connectAndLogin(connectionParameters));
  }

  public String getKey()
  {
    return key;
  }

  public TL1Worker getTL1Worker()
  {
    return tl1Worker;
  }

  public TopFrame getTopFrame()
  {
    return topFrame;
  }

  public ConnectionManager getConnectionManager()
  {
    return connectionManager;
  }

  public LoginDialogLogic getLoginDialogLogic()
  {
    return loginDialogLogic;
  }

  public ConnectionParameters getConnectionParameters()
  {
    return connectionParameters;
  }

  public void setConnectionParameters(ConnectionParameters cp)
  {
    connectionParameters = cp;
  }

  public IVersionNetworkElement getVerNetworkElement()
  {
    return verNetworkElement;
  }

  public void setVerNetworkElement(IVersionNetworkElement element)
  {
    verNetworkElement = element;
  }

  public IGroupVersionNetworkElement getGroupVerNetworkElement()
  {
    return groupVerNetworkElement;
  }

  public void setGroupVerNetworkElement(IGroupVersionNetworkElement element)
  {
    groupVerNetworkElement = element;
  }

  public NEConnectionStatus getStatus()
  {
    return status;
  }

  /** On LOGGED_IN the version element is loaded and shown; leaving it, its panels go. */
  public void setNEConnectionStatusCommon(NEConnectionStatus newStatus)
  {
    NEConnectionStatus oldStatus = status;
    status = newStatus;
    if (newStatus == NEConnectionStatus.LOGGED_IN && verNetworkElement != null) {
      verNetworkElement.load();
      topFrame.showVersionNetworkElement(verNetworkElement);
    }
    else if (oldStatus == NEConnectionStatus.LOGGED_IN && topFrame.getCurrentNetworkElement() != null
        && topFrame.getCurrentNetworkElement() == verNetworkElement) {
      topFrame.destroyVersionNetworkElement();
    }
    topFrame.getLinksTreePanel().refreshLabels();
  }

  public String getNeModel()
  {
    return neModel;
  }

  public void setNeModel(String model)
  {
    neModel = model;
  }

  /** The stand-in keeps no chassis. */
  public void setChassis(String chassis)
  {
  }

  /** A new element at the address, logged in with this element's user and password. */
  public void connectToDevice(String key, String ip, String url)
  {
    ConnectionParameters cp = new ConnectionParameters(ip, connectionParameters.getUser(), connectionParameters.getPassword());
    NeMng.getInstance().connect(cp, false);
  }

  /** The peer of the pair as its own element, reached through the pair's TL1 session. */
  public void connectToRemoteDevice(IPairModel pair, String key, String tid, int peerIndex, String tl1Ver, String url)
  {
    NeMng.getInstance().connectRemote(pair, tid, tid, peerIndex, connectionParameters);
  }

  /** The second SDU as its own element keyed by its SDU AID, logged in by the TID the session knows for it. */
  public void connectToSDURemoteDevice(IPairModel pair, String key, String tid, int sduIndex)
  {
    String sduTid = pair.getPair().getTL1NEInterface().getTL1CommunicationInterface().getTIDDualSDU();
    NeMng.getInstance().connectRemote(pair, tid, sduTid.isEmpty() ? tid : sduTid, sduIndex, connectionParameters);
  }

  public void connectTo3RDPartyDevice(String tid, String key, String ip, String url)
  {
    connectToDevice(key, ip, url);
  }

  public void connectToML40CpeDevice(String hsl, String key, String ip, String url)
  {
    NeMng.getInstance().connectML40Cpe(this, ip);
  }

  public NetworkElement getParent()
  {
    return parent;
  }

  /** An ML40 CPE element is reached through its parent's NE: it has no session of its own. */
  public void setParent(NetworkElement parentNe)
  {
    parent = parentNe;
    status = NEConnectionStatus.NETWORK_OK;
    parent.getVerNetworkElement().childStatusChanged();
  }

  public void incomingTL1Activity(int bytes)
  {
    bytesIn += bytes;
    topFrame.activityChanged(this);
  }

  public void outgoingTL1Activity(int bytes)
  {
    bytesOut += bytes;
    topFrame.activityChanged(this);
  }

  public long getBytesIn()
  {
    return bytesIn;
  }

  public long getBytesOut()
  {
    return bytesOut;
  }

  /** The links-tree label: TID and address, and the status and severity. */
  public String toString()
  {
    String tid = (verNetworkElement == null) ? "" : verNetworkElement.getTid();
    String address = (connectionParameters == null) ? "(login)" : connectionParameters.getIp_address();
    String severity = (verNetworkElement == null || verNetworkElement.getSeverity() == null
        || verNetworkElement.getSeverity().isEmpty()) ? "" : ", " + verNetworkElement.getSeverity();
    return (tid.isEmpty() ? "" : "<" + tid + "> ") + address + " [" + status + severity + "]";
  }
}
