/*
 * Wraps one common network element for the GUI and links itself back to that element as both its
 * version and its group-version element. The constructor builds the pair model, controller and
 * connection manager, and registers this object for TL1 byte counts and for connection status.
 * Status events arrive in connectionStatusChanged. On login it stores version data and runs the
 * connect handling. When a logged-in session ends it unloads the top frame. Most "common" methods
 * forward to the common element, its top frame or its links tree panel. The top frame exists only
 * between load and unload or destroy. destroy releases every owned part and unlinks from the
 * common element.
 */
package com.zalvaLix.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.Link;
import com.actelis.metalight.TL1Worker;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.mlenum.UserPrivilege;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.IConnectionManager;
import com.actelis.pcgui.IController;
import com.actelis.pcgui.IWizardPanel;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.model.IPairModel;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1ErrorException;
import com.actelis.tl1.TL1NetworkInterface;
import com.actelis.tl1.TL1TCPInterface;
import com.actelis.upgrade.interfaces.IUpgradeAgent;
import com.actelis.upgrade.interfaces.IVersionUpgrader;
import com.actelis.util.IPAddress;
import com.actelis.utils.groupOperations.GroupException;
import com.actelis.utils.groupOperations.IGroupVersionNetworkElement;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.utils.groupOperations.IMultiAction;
import com.actelis.utils.groupOperations.IMultiDialogModel;
import com.actelis.utils.tl1.TL1ActivityListener;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.COMetaLightNE;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.mlenum.Site;
import com.zalvaLix.pcgui.detectedCpes.view.DetectedML42CPEView;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import com.zalvaLix.pcgui.model.config.HSLListModel;
import com.zalvaLix.pcgui.model.config.NetworkModel;
import com.zalvaLix.pcgui.model.config.NetworkPTPModel;
import com.zalvaLix.pcgui.model.config.SWReleaseMainModel;
import com.zalvaLix.pcgui.model.config.SWReleaseModel;
import com.zalvaLix.pcgui.model.config.SystemModel;
import com.zalvaLix.pcgui.view.ConfigView;
import com.zalvaLix.pcgui.wizard.WizardManager;
import com.zalvaLix.util.DebugUtil;
import com.zalvaLix.util.Persistency;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Registered with the common element as both its version element and its group-version element. It
 * also listens to its own connection manager and pair model.
 */
public final class VersionNetworkElement implements IVersionNetworkElement, IGroupVersionNetworkElement,
                com.actelis.tl1.ConnectionStatusListener, TL1ActivityListener, IVersionUpgrader {

   /**
    * Prepended to the first dialog argument in both doInvokeDialog overloads to form a full class
    * name.
    */
   private static final String VERSION_CLASS_PREFIX = "com.zalvaLix.";

   // Version of the last connected ME
   public static final String LAST_CONNECT_VERSION_NAME = "ConnectionManager.last_connect";
   /**
    * Persistency key for the product's minor version. It is written on every login next to
    * LAST_CONNECT_VERSION_NAME.
    */
   static final String LAST_CONNECT_MINOR_BUILD = "ConnectionManager.last_connect_minor_build";
   /**
    * Copied from the common element at construction. It serves as the IP in tree calls and as the
    * identity compared with the global first-element key and the CO SDU2 key.
    */
   private String key;
   // The meat of the connection handling
   private ConnectionManager connectionManager;

   /**
    * Taken from the common element. connectAndLogin unbinds its refresh handler and binds it
    * again, and destroy stops it and drops it.
    */
   private TL1Worker tL1Worker;

   /**
    * Created by load and destroyed by unload, handleDisconnect or destroy. Most view accessors
    * check it through hasTopFrame and return null when it is absent.
    */
   private TopFrame topFrame;
   /**
    * CPE view built by loadML40Cpe. unloadML40Cpe destroys it.
    */
   private DetectedML42CPEView topFrameCpe;
   private IPairModel pairModel;
   /**
    * Starts as an empty string. destroy sets it to null.
    */
   private String severity = "";
   private boolean automaticConnection;
   private NetworkElement commonNetworkElement;
   private ControlDialog currentControlDialog;
   /**
    * Replaced by a new instance on every connectAndLogin call. getTl1NetworkInterface reads it, so
    * that method needs a login attempt to have happened first.
    */
   private LoginDialogLogic loginDialogLogic;
   /**
    * Set through setModalDialog. disposeCurrentDialogs and destroy dispose it and clear it.
    */
   private ModalDialog currentModalDialog;
   /**
    * Holds -1 for a direct connection. isRemoteAccess counts only values above 0, so index 0 is
    * also treated as not remote.
    */
   private int remoteAccessPeerIndex;
   /**
    * Set only by the remote-access constructor and cleared by destroy.
    */
   private String proxyIpAddress;
   private TL1NetworkInterface proxyTL1TCPInterface;
   private com.actelis.tl1.TL1CommunicationInterface proxyTL1CommunicationInterface;
   private boolean isSDURemote;
   private IController controller;


   /**
    * Builds the pair model first and then registers for its TL1 byte counts. The connection
    * manager is created last, after the back-links to the common element are set.
    */
   VersionNetworkElement(NetworkElement newCommonNe, boolean newAutomaticConnection) {
      this.commonNetworkElement = newCommonNe;

      automaticConnection = newAutomaticConnection;
      this.key = newCommonNe.getKey();
      pairModel = new PairModel(this);
      pairModel.addTL1ActivityListener(this);
      tL1Worker = newCommonNe.getTL1Worker();
      currentControlDialog = null;
      currentModalDialog = null;
      remoteAccessPeerIndex = -1;
      // The controller receives this instance. The remote-access constructor replaces it with a
      // new one.
      this.controller= new Controller(this);
      // Makes this object reachable from the common element through both its version and
      // group-version links. destroy sets both links back to null.
      commonNetworkElement.setVerNetworkElement(this);
      commonNetworkElement.setGroupVerNetworkElement(this);
      connectionManager = new ConnectionManager(this);
      connectionManager.addConnectionStatusListener(this);
   }

   /**
    * Runs the automatic-connection constructor, then records the peer index and the proxy data.
    * The proxy IP is the key of the given pair's network element, and the proxy interfaces are
    * taken from that same element.
    */
   VersionNetworkElement(NetworkElement newCommonNe, int peerIndex, IPairModel pair) {
      this(newCommonNe, true);

      this.remoteAccessPeerIndex = peerIndex;
      this.proxyIpAddress = pair.getINetworkElement().getKey();
      this.proxyTL1TCPInterface = pair.getINetworkElement().getTl1NetworkInterface();
      this.controller= new Controller(this);
      com.actelis.tl1.TL1NEInterface proxyTL1NEInterface = pair.getPair().getTL1NEInterface();
      this.proxyTL1CommunicationInterface = proxyTL1NEInterface.getTL1CommunicationInterface();
   }

   // GETTERS and SETTERS

   private LoginDialogLogic getLoginDialogLogic() {
      return loginDialogLogic;
   }

   String getProxyIpAddress() {
      return this.proxyIpAddress;
   }

   public TL1CommunicationInterface getProxyTL1CommunicationInterface() {
      return proxyTL1CommunicationInterface;
   }

   public TL1NetworkInterface getProxyTL1TCPInterface() {
      return proxyTL1TCPInterface;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public int getRemoteAccessPeerIndex() {
      return remoteAccessPeerIndex;
   }

   @Override
   public boolean isRemoteAccess() {
      // Example: a peer index of 2 gives true. Both -1 (the default) and 0 give false.
      return remoteAccessPeerIndex > 0;
   }

   public IConnectionManager getConnectionManager() {
      return this.connectionManager;
   }

   public TL1Worker getTL1Worker() {
      return this.tL1Worker;
   }

   public IPairModel getPairModel() {
      return this.pairModel;

   }

   /**
    * Returns null when there is no pair model or no attached element.
    */
   public IMetaLightNE getAttached() {
      if (pairModel != null) {
         return pairModel.getAttached();
      } else
         return null;
   }

   public boolean hasPairModel() {
      if (pairModel == null) {
         return false;
      }
      return true;
   }

   public boolean isMetalightAttached() {
      // False when there is no pair model or nothing is attached.
      if (pairModel == null || pairModel.getAttached() == null) {
         return false;
      }
      return true;

   }

   public boolean hasTopFrame() {
      if (this.topFrame == null) {
         return false;
      }
      return true;
   }

   public boolean hasTopFrameMenu() {
      // False both when there is no top frame and when the top frame has no menu.
      if (getTopFrameMenu() == null) {
         return false;
      }

      return true;
   }

   public boolean hasTopFrameML40Cpe() {
      if (this.topFrameCpe == null) {
         return false;
      }
      return true;
   }

   /**
    * Uses the attached MetaLight element's text when one exists, and the key otherwise.
    */
   public String toString() {
      if (getMetaLightNE() != null)
         return getMetaLightNE().toString();
      return key;
   }

   public IMetaLightNE getMetaLightNE() {
      // Reads the attached element through the pair, not through the pair model's own getAttached.
      return getPairModel().getPair().getAttached();
   }

   public synchronized TopFrame getTopFrame() {
      return topFrame;
   }
   
   
   public TopFrameMenu getTopFrameMenu() {
      if (topFrame == null) {
         return null;
      }
      return topFrame.getMenu();
   }

   public boolean isPeriodicRefreshSelected() {
      // False whenever no top frame menu exists, so the menu is only asked when it is present.
      return hasTopFrameMenu() && getTopFrameMenu().getPeriodicRefresh();
   }


   /**
    * Returns the top frame menu as a JMenuBar. The result is null without a top frame.
    */
   public JMenuBar getMenu() {
      return getTopFrameMenu();
   }

   public String getSeverity() {
      return this.severity;
   }

   public void setSeverity(String newSeverity) {
      severity = newSeverity;
   }

      @Override
   public String getTid() {
	   // Returns the TID only when the pair model, the attached element and its interface all
	   // exist. Otherwise it returns "", which getTitle treats as "no TID".
	   if (pairModel != null && pairModel.getAttached() != null && pairModel.getAttached().getInterface() != null)
		   return pairModel.getAttached().getTID();
	   return "";
   }

   // Disconnects, closes the SSH/TCP interface and exits the application
   void exit() {
      // Disconnects first, then closes the network interface only when it is an SSH or TCP
      // interface. Any exception here, including a missing attached element, is swallowed so the
      // exit below still runs.
      pairModel.disconnect(true);

      try {
         if (pairModel.getAttached().getInterface().getTL1NetworkInterface() instanceof com.actelis.tl1.TL1SSHInterface
                         || pairModel.getAttached().getInterface().getTL1NetworkInterface() instanceof TL1TCPInterface) {
            pairModel.getAttached().getInterface().getTL1NetworkInterface().close();
         }
      } catch (Exception e) {
         /* do nothing */
      }

      // Ends the JVM with status 0, so nothing after this call runs.
      System.exit(0);
   }

   public boolean getAutomaticConnection() {
      return this.automaticConnection;
   }

   public void setAutomaticConnection(boolean connect) {
      this.automaticConnection = connect;
   }

   public com.actelis.pcgui.TopFrame getCommonTopFrame() {
      return commonNetworkElement.getTopFrame();
   }

   public com.actelis.guipackage.linkstree.LinksTreePanel getCommonLinksTreePanel() {
      return getCommonTopFrame().getLinksTreePanel();
   }


   public com.actelis.pcgui.Controller getCommonController() {
      return getCommonTopFrame().getController();
   }

   public com.actelis.pcgui.ConnectionParameters getCommonConnectionParameters() {
      return commonNetworkElement.getConnectionParameters();
   }

   public com.actelis.pcgui.ConnectionManager getCommonConnectionManager() {
      return commonNetworkElement.getConnectionManager();
   }

   public void setCommonNetworkElementProductNeModel(String neModel, String chassis) {
      commonNetworkElement.setNeModel(neModel);
      commonNetworkElement.setChassis(chassis);
   }

   
   public void setCommonConnectionParameters(com.actelis.pcgui.ConnectionParameters cp) {
      commonNetworkElement.setConnectionParameters(cp);
   }

   public String getCommonRunningVersion() {
      // The running version comes from the common element's login logic, not from this instance's
      // loginDialogLogic.
      return commonNetworkElement.getLoginDialogLogic().getRunningVersion();
   }

   /**
    * The event names the common element as its source, so the links tree can find the matching
    * node.
    */
   public void commonTreeChanged(com.actelis.guipackage.linkstree.TreeChangeEventType eventType) {
      // A missing links tree panel is only printed.
      com.actelis.guipackage.linkstree.TreeChangeEvent event = new com.actelis.guipackage.linkstree.TreeChangeEvent(
                      eventType, commonNetworkElement);
      try {

         getCommonTopFrame().getLinksTreePanel().treeChanged(event);
      } catch (NullPointerException e) {
         e.printStackTrace();
      }
   }

   public NetworkElement getCommmonNetworkElement() {
      return this.commonNetworkElement;
   }

   public void commonConnectToDevice(String newIPToConnect, String tid) {

      // Requests the connection with this element's key as the source, the new IP and an empty
      // last argument.
      commonNetworkElement.connectToDevice(key, newIPToConnect, "");
   }

   public void commonConnectToDevice(String newIPToConnect, boolean isSDU) {
      // Same as the other overload, but the source key passed on is empty.
      commonNetworkElement.connectToDevice("", newIPToConnect, "");
   }

   public void commonConnectToRemoteDevice(String tidToConnect, int peerIndex, String tl1Ver, String tid) {
      // Does nothing while no MetaLight element is attached. Otherwise it connects through the
      // pair model with this key as the source.
      if (pairModel.getAttached() == null) {
         return;
      }
      commonNetworkElement.connectToRemoteDevice(pairModel, key, tidToConnect, peerIndex, tl1Ver, "");
   }

   public void commonConnectTo3RdPartyDevice(String newIPToConnect) {
      commonNetworkElement.connectToDevice(key, newIPToConnect, "");
   }

   public void commonLoginDialog(String ipToLogin) {

      getCommonLinksTreePanel().connectToElementWithIP(key, ipToLogin);
   }

   public void commonChangeIP(String oldIP, String newIP) {
      getCommonLinksTreePanel().changeIP(oldIP, newIP);
   }

   public void commonChangeIP(String tid, String oldIP, String newIP) {
      getCommonLinksTreePanel().changeIP(tid, oldIP, newIP);
   }
   
   public void commonChangeML40CpeIP(String oldIP, String newIP) {
      getCommonLinksTreePanel().changeIP(oldIP, newIP);
   }
   
   public void commonChangeML40CpeIP(String tid, String oldIP, String newIP) {
      getCommonLinksTreePanel().changeML40CpeIP(tid, oldIP, newIP);
   }

   public void commonChangeURL(String oldURL, String newURL, String parentKey, String ip) {
      getCommonLinksTreePanel().changeURL(oldURL, newURL, parentKey, ip);
   }
   
   public void commonSetNewIpFromEmpty(String tid, String newIP ) {
	   getCommonLinksTreePanel().setNewIpFromEmpty(tid, newIP);
   }
   
   public void commonRemoveNodeByIP(String ipToRemove) {
      getCommonLinksTreePanel().removeNodeByIP(ipToRemove);
   }
   
   public void commonRemoveNodeByIPAndPort(String ipToRemove, String port) {
      getCommonLinksTreePanel().removeNodeByIPAndPort(ipToRemove, port);
   }
   
   public void commonRemove3RdPartyNodeByIP(String tid, String ipToRemove) {
      getCommonLinksTreePanel().removeNode3RdPartyByIP(tid, ipToRemove);
   }
   
   public void commonRemoveML40CpeNodeByIP(String tid, String ipToRemove) {
      getCommonLinksTreePanel().removeNodeML40CpeByIP(tid, ipToRemove);
   }

   public void removeNodeIfTcpConnection(boolean remove) {
      // Acts only for TCP connections. It stops periodic refresh before disconnecting so no
      // refresh runs against a closed link. It removes the tree node whose IP equals this key only
      // when remove is true.
      if (pairModel.getPair().isTCPConnection()) {
         DebugUtil.println(key + " removeNodeIfTcpConnection ");
         connectionManager.getEventTimer().stopPeriodicRefreshTimer();
         pairModel.disconnect(false);

         if(remove)
            getCommonLinksTreePanel().removeNodeByIP(key);
      }
   }

   public void commonConnectTo3RdPartyDevice(String tidToConnect, String newIPToConnect, String urlToConnect, int peerIndex) {
      commonNetworkElement.connectTo3RDPartyDevice(tidToConnect, key, newIPToConnect, urlToConnect);
   }
   
   public void commonConnectToML40CpeDevice(String hslToConnect, String newIPToConnect, String tid, int peerIndex) {
      // The HSL value is passed both as the first and the last argument. This key is the source
      // and the new IP is the target.
      commonNetworkElement.connectToML40CpeDevice(hslToConnect, key, newIPToConnect, hslToConnect);
   }

   public void removeNodeIfTcpConnection() {
      // Disconnects a TCP connection but keeps the node in the links tree.
      this.removeNodeIfTcpConnection(false);
   }

   void commonRepaintTopFrame() {
      this.getCommonTopFrame().repaint();
   }

   public boolean commonIsIPTryingToConnect(String ip) {
      return getCommonLinksTreePanel().isIPTryingToConnect(ip);
   }

   public boolean commonIsIPLoggedIn(String ip) {
      // A null pointer during the lookup, such as a missing links tree panel, is logged and
      // reported as not logged in.
      try {
         return getCommonLinksTreePanel().isIPLinkLoggedIn(ip);
      } catch (NullPointerException exp) {
         DebugUtil.printStackTrace(exp, 2);
         return false;
      }
   }
   
   public boolean commonIPAlreadyExists(String sourceIP, String ipToCheck) {
      return getCommonLinksTreePanel().isIPAlreadyExists(sourceIP, ipToCheck);
   }

   public void commonTopFrameRefresh() {
      getCommonTopFrame().refresh();
   }

   // Checks if the CO element has an STU-C HSL; true when no HSL site is set
   public boolean isFirstElementCO() {
      // The result starts true, so a missing CO or a CO with no site set on any HSL gives true.
      // Each HSL with a site sets false, unless the site is STU_C, which sets true and stops the
      // scan. Example: sites [none, X, STU_C] give false then true. Sites [X, none] give false.
      boolean result = true;
      IMetaLightNE ne = pairModel.getCO();

      if (ne != null) {
         // Indices run from the first HSL index up to and including the HSL count.
         for (int i = ne.getFirstIndexOfHSL(); i <= ne.getHSLCount(); i++) {
            if (ne.getIHSL(i).getSite() != null) {
               result = false;
               if (ne.getIHSL(i).getSite().getValue().equals(Site.STU_C.getValue())) {
                  result = true;
                  break;
               }
            }
         }
      }
      return result;
   }

   // Refreshes the detected CPEs list of the attached element
   public void childStatusChanged() {
      // The refresh runs only when the attached element has a detected CPEs list.
      if (pairModel != null && pairModel.getAttached() != null && pairModel.getAttached().getIDetectedCPEsList() != null) {
         pairModel.getAttached().getIDetectedCPEsList().refresh();
      }
   }

   // UTILITIES

   // This should be called after a connection is established and the model of ME is ready
   public void load() {
      DebugUtil.println(key + " loading");

      // A new top frame is built when none exists or when the wizard selection mode is on.
      // Otherwise the existing frame is only initialised again.
      if (topFrame == null || WizardManager.getInstance().getWizardSelectionMode()) {
         topFrame = new TopFrame(this);
      }
      topFrame.init();
      // In wizard mode tab 1 of the common top frame is disabled. Outside it, the tab is enabled
      // only when the common frame's first element version has this key.
      if (topFrame.isWizardMode()) {
         GlobalResources.getComTopFrame().setTabEnabled(1, false);
      } else {
         if (GlobalResources.getComTopFrame().getFirstElementNetworkVersion() != null
                         && GlobalResources.getComTopFrame().getFirstElementNetworkVersion().getKey().equals(getKey())) {
            GlobalResources.getComTopFrame().setTabEnabled(1, true);
         } else {
            GlobalResources.getComTopFrame().setTabEnabled(1, false);
         }
      }
      // The root status is calculated only after the top frame has been initialised.
      pairModel.calculateRootStatus();

   }
   
   public JPanel loadML40Cpe() {
      DebugUtil.println(key + " loading ML40 cpe");

      // Uses the same rebuild rule as load. The CPE view is returned so the caller can place it.
      if (topFrameCpe == null || WizardManager.getInstance().getWizardSelectionMode()) {
    	  topFrameCpe = new DetectedML42CPEView(this);
      }
      topFrameCpe.initValues();
      return topFrameCpe;
   }

   // This should be called after a connection is terminated (or cancelled)
   public void unload() {
      // Calling this with no top frame does nothing.
      if (this.hasTopFrame()) {
         this.topFrame.destroy();
         this.topFrame = null;
      }
   }
   
   public void unloadML40Cpe() {
      // Has no effect when no CPE view exists. Otherwise the view is destroyed and the field
      // cleared.
      if (this.hasTopFrameML40Cpe()) {
         this.topFrameCpe.destroy();
         this.topFrameCpe = null;
      }
   }

   public JPanel getConfigScreenPanel() {
      // This getter and the panel getters below return null when there is no top frame.
      if (hasTopFrame()) {
         return topFrame.getConfigScreenPanel();
      } else
         return null;
   }
   public JPanel getPairTreePanel() {
      if (hasTopFrame()) {
         return topFrame.getTreePanel();
      } else
         return null;
   }

   public JPanel getAlarmsPanel() {
      if (hasTopFrame()) {
         return topFrame.getAlarmStatusPanel();
      } else
         return null;
   }

   public JPanel getStatusbar() {
      if (hasTopFrame()) {
         return topFrame.getStatusBar();
      } else
         return null;

   }
   
   public IWizardPanel getWizardPanel(){
      if (hasTopFrame()) {
         return topFrame.getWizardPanel();
      } else
         return null;
   }

   // CONNECT / LOGIN

   @Override
   public void connectionStatusChanged(com.actelis.tl1.ConnectionStatusEvent event) {
      // On a new LOGGED_IN status the version and the minor build are stored, each followed by its
      // own save. The tree and alarm models get the event before the local handling, so they
      // update before any unload. The old status is checked first: LOGGED_IN to NETWORK_OK takes
      // the disconnect path, and NETWORK_OK to LOGGED_IN takes the connect path.
      DebugUtil.println(key + " VersionNetworkElement connectionStatusChanged .. " + event);
      if (event.getNewStatus().equals(com.actelis.mlenum.NEConnectionStatus.LOGGED_IN)) {
         Persistency.setProperty(LAST_CONNECT_VERSION_NAME, pairModel.getAttached().getMLVersion().toString());
         Persistency.save();
         Persistency.setProperty(LAST_CONNECT_MINOR_BUILD,
                         pairModel.getAttached().getIProductSupport().getMinorVersion());
         Persistency.save();
      }
      ((PairTreeModel) pairModel.getPairTreeModel()).connectionStatusChanged(event);
      ((PairModel) pairModel).getAlarmStatusModel().connectionStatusChanged(event);
      // Go to disconnect only if it was connected
      if (event.getOldStatus() == com.actelis.mlenum.NEConnectionStatus.LOGGED_IN) {
         handleDisconnect(event);
		    // After the disconnect, tab 1 is disabled only when the selected links-tree node is a
		    // Link whose IP equals this key.
		    DefaultMutableTreeNode node = getCommonLinksTreePanel().getSelectedNode();
		    if (node.getUserObject() instanceof Link && ((Link)node.getUserObject()).getIP().equals(this.getKey())) {
		       loadTabbedPanel(false);
		    }
      } else if (event.getNewStatus() == com.actelis.mlenum.NEConnectionStatus.LOGGED_IN) {
         handleConnect(event);
      }
   }

	/**
	 * Changes tab 1's enabled state only when the common top frame exists and tab 1 is not
	 * currently showing.
	 */
	public void loadTabbedPanel(boolean toLoad) {
	   if (GlobalResources.getComTopFrame() != null) {
         if (!GlobalResources.getComTopFrame().getTabbedPanel().getComponentAt(1).isShowing()) {
            GlobalResources.getComTopFrame().setTabEnabled(1, toLoad);
         }
      }
	}

   private void handleConnect(com.actelis.tl1.ConnectionStatusEvent event) {
      DebugUtil.println(key + " VersionNetworkElement handleConnect .. ");

      // Remote-access elements skip this step. A direct element asks its detected CPEs list to
      // connect remotely, if that list exists.
      if (!this.isRemoteAccess()) {
         if (getMetaLightNE() != null && getMetaLightNE().getIDetectedCPEsList() != null) {
            getMetaLightNE().getIDetectedCPEsList().connectRemotly();
         }

      }
   }

   private void handleDisconnect(com.actelis.tl1.ConnectionStatusEvent event) {
      DebugUtil.println(key + " VersionNetworkElement handleDisconnect .. "+event);

      // Pending worker tasks are dropped before the top frame is destroyed, so none run against
      // the unloaded views.
      if (tL1Worker != null)
         tL1Worker.removeAllTasks();


      this.unload();
   }

   public IUpgradeAgent getUpgradeAgent() {
      // Reaches the attached element through the pair. It has no null checks, so it needs an
      // attached element.
      return this.getPairModel().getPair().getAttached().getUpgradeAgent();
   }

   public boolean isSsh() {
      // Asks the attached element's product support whether SSH is supported. It needs an attached
      // element.
      return pairModel.getAttached().getIProductSupport().isSupported(SupportItem.SSH);
   }

   
   public void navigateToSwRealease(){
      // TL1 version 6.1 and up navigates to SWReleaseMainModel. Older versions navigate to
      // SWReleaseModel. Both paths need a top frame.
      if (getPairModel().getAttached().getIProductSupport().isTl1VerSupport_6_1andUp()){
         topFrame.navigate(((PairTreeModel) getPairModel().getPairTreeModel()).getConfigScreenModel((MetaLightNE) getPairModel()
                  .getAttached(), SWReleaseMainModel.class), true);
      }
      else{   
         topFrame.navigate(((PairTreeModel) getPairModel().getPairTreeModel()).getConfigScreenModel((MetaLightNE) getPairModel()
                  .getAttached(), SWReleaseModel.class), true);
      }
   }
   
   public void navigateToHSLList(){
      // Navigates the top frame to the HSL list model of the attached element, so it needs both.
      topFrame.navigate(((PairTreeModel) getPairModel().getPairTreeModel()).getConfigScreenModel((MetaLightNE) getPairModel()
               .getAttached(), HSLListModel.class), true);
   }

   public void nodeDisconnected() {
      DebugUtil.println(key + " VersionNetworkElement nodeDisconnected .. ");

      // Leaves wizard mode if either the common top frame or this element's frame is in it. Then
      // it clears popups and the process window, and unregisters from the connection manager. It
      // clears the global CO SDU2 key when that key is this element's key, and finally calls
      // destroy.
      if ((getCommonTopFrame() != null && getCommonTopFrame().isWizardMode())
                      || (hasTopFrame() && getTopFrame().isWizardMode())) {
         exitWizardMode();
      }

      PopupDialogFromModel.destoryPopupAlert();
      ProcessWindow.reset();
      if (connectionManager != null)
         connectionManager.removeConnectionStatusListener(this);
      if (key.equals(GlobalResources.getCOSDU2key()))
         GlobalResources.setCOSDU2key(null);

      destroy();
   }

   // Handles a request to disconnect
   public void initiatedDisconnect() {
	      DebugUtil.println(key + " HEY !!!! VersionNetworkElement disconnect .. ");

      // Returns without disconnecting when there is no first-element key and the CO SDU2 key
      // belongs to another element. Example: first element null, CO SDU2 "A", this key "B" gives
      // an early return.
      if( ( GlobalResources.getFirstElemntkey()==null && GlobalResources.getCOSDU2key()!=null 
                      && !GlobalResources.getCOSDU2key().equals(getKey()))
                      ) {
         return;
      }
      // When this element is the first element or the CO SDU2 element, the physical tab is
      // selected before disconnecting.
      if ((GlobalResources.getFirstElemntkey()!=null &&GlobalResources.getFirstElemntkey().equals(key))) {
         selectPhysicalTab(false);
      }
      if ((GlobalResources.getCOSDU2key()!=null && GlobalResources.getCOSDU2key().equals(key))) {
         selectPhysicalTab(false);
      }
      

      // Queued tasks are cleared before the disconnect so none run against the closing connection.
      tL1Worker.removeAllTasks();      
      connectionManager.disconnect();

      try {
         // Blocks the calling thread for one second after the disconnect. An interrupt only ends
         // the pause early.
         Thread.sleep(1000l);
      } catch (InterruptedException ex) {
         //ignore
      }
   }
   

   public void configure3RdParty() {
      // Through doInvokeDialog this argument becomes
      // "com.zalvaLix.pcgui.detectedCpes.view.DetectedCPE3RDPartyConfigureContent".
      doInvokeDialog(new String[] { "pcgui.detectedCpes.view.DetectedCPE3RDPartyConfigureContent" });
   }

   
   public void configureML40Cpe() {
      // Expands the same way to
      // "com.zalvaLix.pcgui.detectedCpes.view.DetectedML42CPEConfigureContent".
      doInvokeDialog(new String[] { "pcgui.detectedCpes.view.DetectedML42CPEConfigureContent" });
   }

   public void initiatedSDUDisconnect(){
      if (pairModel != null && pairModel.getAttached() != null &&
                      pairModel.getAttached().getIProductSupport().isSupportedDualSDU()) {
      }
   }
   
   public void removeAllChildren(){
      if (pairModel != null && pairModel.getAttached() != null &&
                      pairModel.getAttached().getIProductSupport().isSupportedDualSDU()) {
      }

   }

   public void changeIP(String newIP) {
      // The text is turned into an IPAddress before the main overload runs.
      this.changeIP(new IPAddress(newIP));
   }

   public void changeIP(IPAddress newIP) {
      DebugUtil.println(key + " changing to -" + newIP.toString() + "-");
      // Stops periodic refresh and disconnects before the address changes. The common connection
      // manager then gets a fresh IPAddress built from the new address's text.
      connectionManager.getEventTimer().stopPeriodicRefreshTimer();

      pairModel.disconnect(true);
      pairModel.setIPAddress(newIP);

      getCommonConnectionManager().changeIP(new IPAddress(newIP.toString()));
   }

   public void changeURL(String newURL) {
      getCommonConnectionManager().changeURL(newURL);
   }

   /**
    * A session timeout of 5 minutes gives 5 * 60 * 1000 = 300000.
    */
   public int getTimeOutMillis() {
      // The arithmetic is int. Timeouts above 35791 minutes exceed the int range, since 35791 *
      // 60000 is about 2^31.
      return pairModel.getAttached().getISession().getTimeOutMinutes() * 60 * 1000;
   }

   void checkTl1VerMismatch(final boolean showMessage) {
      // Acts only when a pair exists and reports a TL1 version mismatch. The check runs on the
      // Swing event thread through invokeAndWait, so the caller waits for the answer. With
      // showMessage false the session stays connected. With true, answering no disconnects the
      // pair. Errors from invokeAndWait are ignored.
      if (pairModel.getPair() != null && pairModel.getPair().isTl1VerMismatch()) {
         try {
            SwingUtilities.invokeAndWait(new Runnable() {

               @Override
               public void run() {
                  boolean isContinue = true;
                  if (showMessage) {
                     isContinue = MessageDialog.showQuestionDialog(topFrame, GlobalResources
                                     .getLocalString("LoginDialog.Attached.UnsupportedTL1Ver"), GlobalResources
                                     .getLocalString("WarningDialog.Title"));
                  }
                  if (!isContinue) {
                     pairModel.getPair().disconnect(true);
                  }

               }

            });
         } catch (InvocationTargetException ex) {
            /* ignore */
         } catch (InterruptedException ex) {
            /* ignore */
         }
      }
	}

   public void disposeCurrentDialogs() {
      // Each dialog's dispose failure is only logged. Both references are cleared either way.
      try {
         if (currentControlDialog != null)
            currentControlDialog.dispose();
      } catch (Exception exp) {
         DebugUtil.printStackTrace(exp, 2);
      }

      currentControlDialog = null;
      try {
         if (currentModalDialog != null)
            currentModalDialog.dispose();
      } catch (Exception exp) {
         DebugUtil.printStackTrace(exp, 2);
      }
      currentModalDialog = null;
   }

   void setModalDialog(ModalDialog newModalDialog) {
      currentModalDialog = newModalDialog;
   }

   void setControlDialog(ControlDialog newControlDialog) {
      currentControlDialog = newControlDialog;
   }

	@Override
	public void connectAndLogin(com.actelis.pcgui.ConnectionParameters cp) {
		// A serial connection is closed before a new login starts.
		if(pairModel!=null && pairModel.getPair()!=null && pairModel.getPair().isSerialConnection()) {
			pairModel.getPair().closeConnection();
		}
		loginDialogLogic = new LoginDialogLogic(VersionNetworkElement.this);

		// Unbind the refresh handler and commonTopFrame.refresh now since they won't have
		// anything to refresh in a short while...
		tL1Worker.setRefreshHandler(null);
		commonTopFrameRefresh();
		// A null cp makes the login logic create the pair on its own. Otherwise the given
		// parameters are used.
		MetaLightPair metaLightPair = (cp == null) ? loginDialogLogic.createMetaLightPair() : loginDialogLogic
						.createMetaLightPair(cp);
		// A missing pair or TL1 interface counts as a failed login. Only the menu availability is
		// rechecked, and only when a non-wizard top frame exists.
		if (metaLightPair == null || metaLightPair.getTL1NEInterface() == null) {
			if (topFrame != null && !topFrame.isWizardMode()) {
				((TopFrameMenu) topFrame.getJMenuBar()).checkAvailability();
			}
		} else {
         // For an expired user the password dialog blocks until it closes. Then the session is
         // disconnected and reported to the common manager, and the user is told to log in again.
         // The refresh handler stays unbound on this path.
         if (metaLightPair.isNeUserExpired()) {
            EditPasswordDialog editPasswordDialog = new EditPasswordDialog(metaLightPair);
            editPasswordDialog.showDialogAndWait();
            connectionManager.disconnect();
            reportDisconnectByUserToCom();
            MessageDialog.showNotificationDialog("Please login again with the new password");
            return;
         }
          DebugUtil.println("This is the pairModel in connectAndLogin " + pairModel);
		    tL1Worker.setRefreshHandler((PairModel) pairModel);
			// Read-only means logged in with privilege R. The notice is shown only for logins that
			// the user started, not for automatic connections.
			boolean isReadOnly = metaLightPair.getAttachedStatus() == NEConnectionStatus.LOGGED_IN
							&& metaLightPair.getAttached().getISession().getPrivilege() == UserPrivilege.R;
			if (isReadOnly && !automaticConnection) {
				String tid = metaLightPair.getAttached().getTID();
				String uname = metaLightPair.getAttached().getISession().getUID();
				MessageDialog.showNotificationDialog(topFrame, MessageFormat.format(GlobalResources
								.getLocalString("ConnectionManager.LoginROFormat"), uname, VersionSupport
								.getMetaASSISTVersion(), tid));
			}
		}
	}


   @Override
	public String getTitle() {
		// Example: TID "NODE1" and key "host" give "<NODE1> (host)". An empty or null TID gives
		// only the key.
		String tid = getTid();
		if (tid != null && !tid.equals("")) {
			return "<" + tid + ">" + " (" + key + ")";
		}
		return key;
	}


   private void reportDisconnectByUserToCom() {
	      // A synthetic LOGGED_IN to NETWORK_OK event with this TID tells the common connection
	      // manager that the session ended.
	      ConnectionStatusEvent comEvent = new ConnectionStatusEvent(getTid(), NEConnectionStatus.LOGGED_IN, NEConnectionStatus.NETWORK_OK);
	      getCommonConnectionManager().connectionStatusChanged(comEvent);
	   }
   
   public boolean isCurrentViewBelongsToModel(ConfigScreenModel checkedModel ){
      // False when there is no top frame or no current view. A current view with a null model
      // counts as belonging. Otherwise the result is whether the models are equal.
      if(topFrame == null){
         return false;
      }
      if(topFrame.getConfigScreenPanel().getCurrentConfigView()==null){
         return false;
      }
      if(topFrame.getConfigScreenPanel().getCurrentConfigView().getModel()!=null && 
          !topFrame.getConfigScreenPanel().getCurrentConfigView().getModel().equals(checkedModel))
         return false;
      return true;
   }

   public void performEdit(IMultiDialogModel multiDialogModel) throws GroupException {
      DebugUtil.println(key + " performEdit " + multiDialogModel);
      try {
         // Any exception becomes a GroupException. A TL1ErrorException keeps its error
         // description, and other exceptions give one with no message. The original exception is
         // not attached.
         multiDialogModel.initAndPerformEdit( pairModel.getAttached());
      } catch (Exception ex) {
         ex.printStackTrace();
         if (ex instanceof TL1ErrorException) {
            throw new GroupException(((TL1ErrorException) ex).getTL1Error().getErrorDescription());
         } else {
            throw new GroupException();
         }
      }
   }
   
   @Override
   public void performEdit(IMetaLightNE metaLight,IMultiDialogModel multiDialogModel) throws GroupException {
      DebugUtil.println(key + " performEdit " + multiDialogModel);
      try {
         multiDialogModel.initAndPerformEditIMetalighNE( metaLight );
      } catch (Exception ex) {
         if (ex instanceof TL1ErrorException) {
            throw new GroupException(((TL1ErrorException) ex).getTL1Error().getErrorDescription());
         } else {
            throw new GroupException();
         }
      }
   }

   public void editAllSelected(IMultiDialogModel multiDialogModel){
       getCommonLinksTreePanel().performEditAllSelected (multiDialogModel);
   }
   
   public boolean isSelectedNodesSameNEModel(IMultiDialogModel multiDialogModel){
	      return getCommonLinksTreePanel().isSelectedNodesSameNEModel( multiDialogModel);
	   }

   @Override
   public void delete(IMetaLightNE metaLight,IMultiDialogModel multiDialogModel) throws GroupException {
      DebugUtil.println(key + " delete " + multiDialogModel);
      try {
         multiDialogModel.delete(metaLight);
      } catch (Exception ex) {
         ex.printStackTrace();
         if (ex instanceof TL1ErrorException) {
            throw new GroupException(((TL1ErrorException) ex).getTL1Error().getErrorDescription());
         } else {
            throw new GroupException();
         }
      }
   }

   /**
    * The action commits against this element. Failures are converted to GroupException the same
    * way as in performEdit.
    */
   public void performAction(IMultiAction action) throws GroupException {
      DebugUtil.println(key + " performAction " + action);
      try {
         action.commit(this);
      } catch (Exception ex) {
         if (ex instanceof TL1ErrorException) {
            throw new GroupException(((TL1ErrorException) ex).getTL1Error().getErrorDescription());
         } else {
            throw new GroupException();
         }
      }
   }

   public void actionOnAllSelected(IMultiAction action){
       getCommonLinksTreePanel().performActionOnAllSelected (action);
   }

   /**
    * Prefixes the first argument with VERSION_CLASS_PREFIX in the caller's array, so "pcgui.x"
    * becomes "com.zalvaLix.pcgui.x". Passing the same array twice prefixes it twice. An empty
    * array is passed on untouched.
    */
   public void doInvokeDialog(String[] args, Component src) {
      if (args.length >= 1) {
         args[0] = VERSION_CLASS_PREFIX + args[0];
      }
      // Uses the top frame's controller for the multi-element call, so a top frame must exist.
      topFrame.getController().doInvokeDialogMultiNetworkElements( args, src);
   }
   
   /**
    * Applies the same prefixing to the caller's array, but invokes the dialog through this
    * element's own controller with a null source.
    */
   public void doInvokeDialog(String[] args) {
	      if (args.length >= 1) {
	         args[0] = VERSION_CLASS_PREFIX + args[0];
	      }
	      this.getIController().doInvokeDialog( args, null);
	   }

   /**
    * Changes the permission of the view in the multi menu, if the top frame exists.
    */
   private void changeAccessInMultiMenu(boolean enabled, String viewTypeName){
      if(topFrame != null){
         getTopFrameMenu().changeAccessInMultiMenu(enabled, viewTypeName);
      }
   }

   public void enterView(String viewTypeName) {
      // Enables the view's entry in the multi menu. exitView disables it. Both do nothing without
      // a top frame.
      changeAccessInMultiMenu(true, viewTypeName);
   }

   public void exitView(String viewTypeName) {
      changeAccessInMultiMenu(false, viewTypeName);
   }
   @Override
   public void incomingTL1Activity(int bytes) {
      // Byte counts from the pair model are passed on to the common element.
      commonNetworkElement.incomingTL1Activity(bytes);
   }

   @Override
   public void outgoingTL1Activity(int bytes) {
      commonNetworkElement.outgoingTL1Activity(bytes);
   }
   public void mouseClicked() {
      if (connectionManager != null) {
         // Any mouse click resets the connection manager's timeouter.
         connectionManager.resetTimeOuter();
      }
   }

   @Override
   public IMetaLightNE getCO() {
      // This method and the two below all scan the whole links tree through getCOVersion. getCO
      // and getCOMetaLightNE return the same value.
      IVersionNetworkElement verNE = getCOVersion();
      if (verNE!=null)
         return verNE.getAttached();
      return null;
   }
   
   public String getCOkey() {
      IVersionNetworkElement verNE = getCOVersion();
      if (verNE!=null)
         return verNE.getKey();
      return null;
   }

   public IMetaLightNE getCOMetaLightNE() {
      IVersionNetworkElement verNE = getCOVersion();
      if (verNE!=null)
         return verNE.getAttached();
      return null;
   }
   
   /**
    * Walks every element in the common links tree and looks for an HSL whose site is STU_C. Without
    * a match, or on any exception during the walk, the result is null.
    */
   public IVersionNetworkElement getCOVersion() {
      IMetaLightNE ne;
      IVersionNetworkElement ver = null;
      try {
         DefaultMutableTreeNode[] linkObj = GlobalResources.getComTopFrame().getLinksTreePanel().getAllElementsOnTree();
         for (int j = 0; j < linkObj.length; j++) {
            if (linkObj[j].getUserObject() instanceof Link) {
               Link link = (Link) linkObj[j].getUserObject();
               // The element is looked up in NeMng by the link's name. Links with no element, no
               // version element or no attached MetaLight element are skipped.
               NetworkElement networkElement = NeMng.getInstance().getNe(link.getName());
               if (networkElement == null) {
                  continue;
               }
               ver = networkElement.getVerNetworkElement();
               if (ver == null) {
                  continue;
               }                 
               ne = ver.getAttached();
               if (ne == null) {
                  continue;
               }
               // The HSL scan runs up to and including the HSL count.
               for (int i = ne.getFirstIndexOfHSL(); i <= ne.getHSLCount(); i++) {
                  if (ne.getIHSL(i).getSite() == null) {
                     continue;
                  }
                  else {
                     if (ne.getIHSL(i).getSite().getValue().equals(Site.STU_C.getValue())) {

                        // The result is the version element of the matching element's pair.
                        ver = ne.getPair().getNetworkElement();
                        return ver;
                     }
                     else
                        continue;
                  }
               }
            } 
         }
         return null;
      } catch (Exception e) {
         return null;
      }
   }
   
   public boolean isCoNetworkElement(){
      boolean isDualSDUWithHslsEnabled = false;
      // True as soon as any HSL has site STU_C. For a dual SDU with no enabled HSL, the result is
      // also true. Examples: a dual SDU with every HSL disabled gives true, and a dual SDU with
      // one enabled non-STU_C HSL gives false. An exception during the scan gives false.
      MetaLightNE ne =  (MetaLightNE) getPairModel().getAttached();
      try {
         for (int i = ne.getFirstIndexOfHSL(); i <= ne.getHSLCount(); i++) {
            if (ne.getHSL(i).getSite() != null && ne.getHSL(i).getSite().getValue().equals(Site.STU_C.getValue())){
               return true;
            }
            if(ne.getSystemParams().isDualSDU() && ne.getHSL(i).isEnabled() ){
               isDualSDUWithHslsEnabled=true; 
            }
         }
      }      
      catch (Exception e) {
         return false;
      }               
      // This check is outside the try, so an exception here reaches the caller.
      if (ne.getSystemParams().isDualSDU() && !isDualSDUWithHslsEnabled){
         //CO view
         return true;
      }
      return false;
   }
   
   public void selectPhysicalTab(boolean enableLogic) {
      // Always delegates to the common top frame's physical-tab selection.
      GlobalResources.getComTopFrame().selectPhysicalTab();
   }   
   
   public void selectLogicalTab() {
     // Index 1 is the same tab that load, setWizardMode and loadTabbedPanel enable or disable.
     GlobalResources.getComTopFrame().getTabbedPanel().setSelectedIndex(1);
   }
   public boolean isLogicalTabShowing(){
      // False when the common top frame or its tabbed panel is missing.
      if(GlobalResources.getComTopFrame() == null)
         return false;
      if(GlobalResources.getComTopFrame().getTabbedPanel() == null)
         return false;
     return GlobalResources.getComTopFrame().getTabbedPanel().getComponentAt(1).isShowing();
   }

   public void navigateBackFromLogicalTree(){
      topFrame.getTreePanel().navigateBackFromLogicalTree();
   }

   @SuppressWarnings({  "unchecked" })
   public void clearSelectionLogicalTree(){
      // Clears the selection in the shared multi-element tree, not in this element's own tree.
      JTree tree = GlobalResources.getCommonMultiNeTreePanel().getTree();
      tree.clearSelection();
   }
   public void createLogicTree(boolean toSelectedNode) {
   }
   public void destroyLogicTree() {
   }
 
   public void selectStatisticsTab(int tabIndex) {
      // Nothing happens without the common top frame.
      if(GlobalResources.getComTopFrame() != null){
      GlobalResources.getComTopFrame().getTabbedPanel().setSelectedIndex(tabIndex);
      }
   }

   public void navigateConnectivityTab() {
   }

   public void navigate(DefaultTreeModel treeModel, IMetaLightNE ne, Object key, boolean physicalPane, boolean closeOtherBranches) {
      // The key is resolved to a config screen model through the pair tree model. The navigation
      // then needs a top frame.
      ConfigScreenModel model = ((PairTreeModel)treeModel).getConfigScreenModel((MetaLightNE)ne,key);
      getTopFrame().navigate(model,physicalPane,closeOtherBranches);      
   }

public void destroy() {
	// Teardown order matters here. The listener is removed before the connection manager is
	// destroyed, and the worker's tasks are cleared before it stops. A repeat call finds the
	// guarded fields null and skips those steps.
	if (this.topFrame != null) {
		topFrame.destroy();
		topFrame = null;
	}
	if (connectionManager != null) {
		connectionManager.removeConnectionStatusListener(this);
		connectionManager.destroy();
		connectionManager = null;
	}
	if(tL1Worker != null) {
		tL1Worker.removeAllTasks();
		tL1Worker.stopWorking(true);
		tL1Worker = null;
	}
	if (pairModel != null) {
		pairModel.removeTL1ActivityListener(this);
		pairModel.destroy();
		pairModel = null;
	}
	if(loginDialogLogic != null) {
		loginDialogLogic.destroy();
		loginDialogLogic = null;
	}
	severity = null;
	if (currentControlDialog != null) {
		currentControlDialog.dispose();
		currentControlDialog = null;
	}
	if(currentModalDialog != null) {
		currentModalDialog.dispose();
		currentModalDialog = null;
	}
	if(proxyIpAddress != null) {
		proxyIpAddress = null;
	}
	proxyTL1TCPInterface = null;
	proxyTL1CommunicationInterface = null;
	if (commonNetworkElement != null) {
		// The common frame is asked to destroy its version element only when its current element
		// has this key. This must run before commonNetworkElement is cleared, because
		// getCommonTopFrame reads that field.
		if(getCommonTopFrame() != null &&
		getCommonTopFrame().getCurrentNetworkElement() != null &&
		getCommonTopFrame().getCurrentNetworkElement().getKey().equals(key)) {
			getCommonTopFrame().destroyVersionNetworkElement();
		}
		if (getCommonTopFrame() != null) {
			getCommonTopFrame().setModalMode(false);
		}
		// Unlinking both references means the common element no longer reaches this instance.
		commonNetworkElement.setVerNetworkElement(null);
		commonNetworkElement.setGroupVerNetworkElement(null);
		commonNetworkElement = null;
	}
	
}

public boolean isCO(){
   // Returns true in any of three cases. First, the current view's model class is exactly
   // NetworkPTPModel and a COMetaLightNE is attached. Second, the model lies under the CO's
   // SystemModel node in the pair tree. Third, the model class is exactly NetworkModel or
   // NetworkPTPModel with a COMetaLightNE attached. Subclasses of these models do not match.
   ConfigScreenPanel configScreenPanel = (ConfigScreenPanel)getConfigScreenPanel();
   if(configScreenPanel != null && configScreenPanel.getCurrentConfigView() != null && configScreenPanel.getCurrentConfigView().getModel() != null
       && configScreenPanel.getCurrentConfigView().getModel().getClass().equals(NetworkPTPModel.class) && hasPairModel() && getPairModel().getAttached() instanceof COMetaLightNE){
      return true;
   }
   if(configScreenPanel != null && configScreenPanel.getCurrentConfigView() != null && configScreenPanel.getCurrentConfigView().getModel() != null 
        &&   hasPairModel() && ((PairModel)getPairModel()).getCO() != null && ((PairTreeModel)pairModel.getPairTreeModel()).getConfigScreenModel(
       ((PairModel)getPairModel()).getCO() ,SystemModel.class ) != null && ((PairTreeModel)pairModel.getPairTreeModel()).getConfigScreenModel(
           ((PairModel)getPairModel()).getCO() ,SystemModel.class).isNodeDescendant(configScreenPanel.getCurrentConfigView().getModel() ) ){
      return true;
   }   
   if(configScreenPanel != null && configScreenPanel.getCurrentConfigView() != null && configScreenPanel.getCurrentConfigView().getModel() != null &&
       ( configScreenPanel.getCurrentConfigView().getModel().getClass().equals(NetworkModel.class) || configScreenPanel.getCurrentConfigView().getModel().getClass().equals(NetworkPTPModel.class))
       && hasPairModel() && getPairModel().getAttached() instanceof COMetaLightNE){
      return true;
   }
 
   return false;

}
public String getPeerFixedString(String strBeforeEdit,boolean changePeerString){
      String newString;
      // Converts text only when changePeerString is true and a top frame exists. Otherwise the
      // text comes back unchanged.
      if(changePeerString && this.hasTopFrame()){
         boolean isPTP=false;
         int index2=strBeforeEdit.toLowerCase().indexOf("local node");
         int index3=strBeforeEdit.toLowerCase().indexOf("local only");
         TopFrame frame=this.getTopFrame();
         // Text without "local node" or "local only" is returned unchanged, and so is text naming
         // a MetaLIGHT Node or equal to the peer ping label.
         if(notNeedConvertion(strBeforeEdit)){
            return strBeforeEdit;
         }
         if(strBeforeEdit.indexOf("MetaLIGHT Node")!=-1){
            return strBeforeEdit;
         }
         if(strBeforeEdit.equals(GlobalResources.getLocalString("PingDialogContent.Peer"))){
            return strBeforeEdit;
         }
         
         boolean isCO = false;
         // The text is also returned unchanged when the config panel has no title. On the
         // empty-network title it is returned unchanged unless a connected element is attached.
         if( frame.getConfigPanelTitle() == null ){
            return strBeforeEdit;
         }
         if (frame.getConfigPanelTitle().trim()
                      .equals(GlobalResources.getLocalString("NetworkView.TitleFormatEmpty"))) {
               if(this.hasPairModel() && this.isMetalightAttached() && this.getPairModel().getAttached().isConnected()) {
                  if(this.getPairModel().getAttached() instanceof COMetaLightNE) {
                     isCO = true;
                  }else {
                     isCO = false;
                  }
               }else {
                  return strBeforeEdit;
               }
         } else {
            isCO = this.isCO();
         }

         if(index2==-1 && index3==-1){
            newString=strBeforeEdit;
            if(notNeedConvertion(newString))
               return newString;
            return getPeerFixedString(newString,changePeerString);
         }
         else {
            // The match is found in lower case, but cutting and joining use the original text.
            // With isPTP false, "Local node" loses its first 5 characters and becomes "CO node".
            // "Peer (local only)" loses all 10 matched characters and becomes "Peer (CO)".
            if(index2!=-1){
               if(isPTP)
                  newString=strBeforeEdit.substring(0,index2)+(isCO?"CO":"RT")+strBeforeEdit.substring(index2+5,strBeforeEdit.length());
               else
                  newString=strBeforeEdit.substring(0,index2)+"CO"+strBeforeEdit.substring(index2+5,strBeforeEdit.length());
            }
            else {	
               if(isPTP)
                  newString=strBeforeEdit.substring(0,index3)+(isCO?"CO":"RT")+strBeforeEdit.substring(index3+10,strBeforeEdit.length());
               else
                  newString=strBeforeEdit.substring(0,index3)+"CO"+strBeforeEdit.substring(index3+10,strBeforeEdit.length());
            }
            if(notNeedConvertion(newString))
               return newString;
            // Recursion repeats the replacement until no phrase is left. Each pass shortens or
            // replaces one match.
            return getPeerFixedString(newString,changePeerString);
         }
      }
      else{
         return strBeforeEdit;
      }
}

   private final boolean notNeedConvertion(String strBeforeEdit){
      // True when neither phrase appears, ignoring case.
      int index2=strBeforeEdit.toLowerCase().indexOf("local node");
      int index3=strBeforeEdit.toLowerCase().indexOf("local only");
      if(index2==-1 && index3==-1){
         return true;
      }
      return false;
   }


   @Override
   public void setWizardModeEnabled(boolean isEnabled) {
      // Does nothing without a top frame.
      if(getTopFrame() != null) {
         getTopFrame().setWizardModeEnabled(isEnabled);
      }
      
   }

   public void exitWizardMode() {
      // With its own frame, wizard mode is turned off, the current view is refreshed from its
      // model, and the tree is made sensitive again. Runtime errors from those steps are printed.
      // Without a frame, the common links tree clicks the CO elements, or the root when this is
      // the first element.
      if (hasTopFrame()) {
         getTopFrame().setWizardModeEnabled(false);
         try{
            if(getConfigScreenPanel() != null && ((ConfigScreenPanel)getConfigScreenPanel()).getCurrentConfigView() != null)
               ((ConfigScreenPanel)getConfigScreenPanel()).getCurrentConfigView().refreshFromModel();
            if( getPairTreePanel() != null)
               ((PairTreePanel)getPairTreePanel()).setSensitive(true);
            if(getTopFrameMenu() != null )
               getTopFrameMenu().checkAvailability();
         }catch(RuntimeException exc){
            exc.printStackTrace();
         }
         
      } else {
         if (getCommonTopFrame() != null) {
        	 if(!this.getKey().equals(GlobalResources.getFirstElemntkey())) {
                getCommonTopFrame().getLinksTreePanel().sendMouseClickToCOElements();	        		 
        	 } else {
        		 getCommonTopFrame().getLinksTreePanel().sendMouseClickToRoot(); 
        	 }
             ((com.actelis.pcgui.TopFrameMenu)getCommonTopFrame().getJMenuBar()).checkAvailability();
        }
         
      }
      // Leaves the common frame's wizard mode and restores this element's menu. The menu is null
      // when no top frame exists.
      if (getCommonTopFrame() != null) {
         getCommonTopFrame().setWizardMode(false);
     }
      if (getCommonTopFrame() != null) {
          getCommonTopFrame().setJMenuBar(getMenu());
      }
   }
   public void setWizardMode(String wizardName) {
      // Mirrors exitWizardMode. Tab 1 is disabled in both branches, and the physical tab is
      // selected first if the logical one is showing. A missing config panel or view raises a
      // runtime error that is only printed.
      if (hasTopFrame()) {
         getTopFrame().setWizardModeEnabled(true);
      }
      try{
        if (isLogicalTabShowing()){
           selectPhysicalTab(false);
           getCommonTopFrame().setTabEnabled(1, false);
        } else {
           getCommonTopFrame().setTabEnabled(1, false);
        }
        ((ConfigScreenPanel)getConfigScreenPanel()).getCurrentConfigView().refreshFromModel();
      }catch(RuntimeException exc){
         exc.printStackTrace();
      }
      if (getCommonTopFrame() != null) {
         // The common frame enters wizard mode, moves the links tree to this key and drops its
         // menu bar.
         getCommonTopFrame().setWizardMode(true);
      getCommonTopFrame().getLinksTreePanel().navigateToElementInTree(getKey());
      getCommonTopFrame().setJMenuBar(null);
     }
      if (hasTopFrame()) {
      // The named wizard is placed in this element's wizard panel, and the pair tree becomes
      // insensitive while the wizard runs.
      getTopFrame().getWizardPanel().setWizard(wizardName, this);
      }
      if( getPairTreePanel() != null)
         ((PairTreePanel)getPairTreePanel()).setSensitive(false);
   }

   @Override
   public void disconnectConnectionManager() {
      // Needs the connection manager, which destroy sets to null.
      getConnectionManager().disconnect();
   }


   public void disconnectPeerConnectionManager(){
      
   }


   public String getDescriptionStringEnumartion(StringEnumeration stringEnum){
      return GlobalResources.getLocalString(stringEnum);
     }

   public String getDescriptionStringEnumartion(Object stringEnum){
      // StringEnumeration values are looked up as localized text. Any other object uses its own
      // toString, and a null argument throws a NullPointerException.
      if(stringEnum instanceof StringEnumeration){
         return  GlobalResources.getLocalString(stringEnum);
      }
      else 
         return stringEnum.toString();
     }
   
   public void commonAddDualSDUToTree(ConnectionParameters connectionParameters){
      // Adds a new link built from the given parameters to the common links tree.
      getCommonLinksTreePanel().addElementToTree(new Link(connectionParameters));
   }

public boolean isSDURemoteAccess() {
	return isSDURemote;
}

public int getRemoteAccessSDUIndex() {
	// Returns -1 when no MetaLight element is attached.
	if (isMetalightAttached())
		return getMetaLightNE().getSDUIndex();
	else 
		return -1;
}

@Override
public void commonConnectToRemoteDevice(String tidToConnect, int sduIndex, boolean sdu, String tl1Ver) {
	// SDU targets are connected by their SDU index
	if (tidToConnect.contains("SDU")) {
		// A TID containing "SDU" becomes the global CO SDU2 key. initiatedDisconnect and
		// nodeDisconnected later compare element keys against it. Both branches pass an empty
		// source key.
		GlobalResources.setCOSDU2key(tidToConnect);
		commonNetworkElement.connectToSDURemoteDevice(pairModel, "", tidToConnect, sduIndex);
	} else {
		commonNetworkElement.connectToRemoteDevice(pairModel, "", tidToConnect, sduIndex, tl1Ver, "");
	}
	
	}

   public void initiatedSDUConnect() {

      DebugUtil.println(key + " HEY !!!! VersionNetworkElement disconnect .. ");

      // Clears tasks and disconnects without the CO SDU2 checks or the one-second pause of
      // initiatedDisconnect. Only the first element selects the physical tab.
      if (key.equals(GlobalResources.getFirstElemntkey())) {
         selectPhysicalTab(false);
      }
      
      tL1Worker.removeAllTasks();      
      connectionManager.disconnect();
   }
   
   public void invokeDialog(String[] args, Component src) {
      // src must be a ConfigView, or the cast throws. The new dialog belongs to the common top
      // frame and no reference is kept here.
      ConfigView view = (ConfigView) src;
      new ControlDialog(getCommonTopFrame(), view, args, true);
   }

   @Override
   public IController getIController() {
      return controller;
   }
   
   public boolean isSupported3RdCPEParty(){
      // True only when the pair has an attached element that supports third-party CPEs.
      if(getPairModel()!=null && getPairModel().getPair()!=null && getPairModel().getPair().getAttached()!=null ){
         return getMetaLightNE().isSupported(SupportItem.CPE_3RD_PARTY);
      }
      return false;
   }

   public void performEditIMetalight(IMetaLightNE metaLight, IMultiDialogModel multiDialogModel) throws GroupException {
      DebugUtil.println(key + " performEdit " + multiDialogModel);
      try {
         // Works like the two-argument performEdit: TL1 errors keep their description, and other
         // failures give an empty GroupException.
         multiDialogModel.initAndPerformEditIMetalighNE(metaLight );
      } catch (Exception ex) {
         if (ex instanceof TL1ErrorException) {
            throw new GroupException(((TL1ErrorException) ex).getTL1Error().getErrorDescription());
         } else {
            throw new GroupException();
         }
      }
      
   }

   public void navigateAlarm(com.actelis.mlenum.CAid aid) {
      // Needs a top frame.
      getTopFrame().navigateAlarm(aid);
   }

   @Override
   public TL1NetworkInterface getTl1NetworkInterface() {
     // Reads from the login logic, which exists only after connectAndLogin has run.
     return loginDialogLogic.getTl1NetworkInterface();
     }

   public void setNEConnectionStatusCommon(NEConnectionStatus currStatus) {
      // Passes the connection status on to the common element.
      commonNetworkElement.setNEConnectionStatusCommon(currStatus);
   }

public void initiatedRemoteDisconnect() {
	// Disconnects without checking the global first-element and CO SDU2 keys, then waits one
	// second like initiatedDisconnect.
	tL1Worker.removeAllTasks();      
    connectionManager.disconnect();
    try {
       Thread.sleep(1000l);
    } catch (InterruptedException ex) {
       //ignore
    }
	
}
public void updateTitle(String title) {
}

public IVersionNetworkElement getLowestVersion() {
	// Falls back to this element when the links tree reports no lowest version. The panel is asked
	// twice.
	return getCommonLinksTreePanel().getLowestIVersionNetworkElement() == null ? this : getCommonLinksTreePanel().getLowestIVersionNetworkElement();
}

public void commonChangeTID(String oldIP, String newTID) {
}

public void checkMenusValidity() {
	// Needs a top frame menu.
	getTopFrameMenu().checkAvailability();
}

public void commonConnectToDevice(String newIPToConnect, String tid, String hslPeer) {
	// Delegates to the two-argument overload with the IP and TID.
	this.commonConnectToDevice(newIPToConnect, tid);
}

public void changeTid( String newTid) {
}

}
