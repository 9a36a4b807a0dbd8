package com.zalvaLix.pcgui;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1ErrorException;
import com.actelis.tl1.TL1NetworkInterface;
import com.actelis.tl1.TL1TCPInterface;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.model.PairModel;
import java.awt.GridLayout;
import java.io.IOException;
import java.text.MessageFormat;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The login of a version element: opens the TL1 session to the address of the connection
 * parameters (asking for what they lack: address, user, password), logs in and builds the pair.
 * A remote element logs in to its TID through its proxy's session.
 */
public class LoginDialogLogic
{
  private final VersionNetworkElement networkElement;
  private TL1NetworkInterface tl1NetworkInterface;

  public LoginDialogLogic(VersionNetworkElement networkElement)
  {
    this.networkElement = networkElement;
  }

  /** Asks for the address, user and password, then logs in; null when cancelled or refused. */
  public MetaLightPair createMetaLightPair()
  {
    return createMetaLightPair(new ConnectionParameters("", null, null));
  }

  /** Logs in with the parameters, asking for what they lack; null when cancelled or refused. */
  public MetaLightPair createMetaLightPair(ConnectionParameters cp)
  {
    if (cp.getIp_address().isEmpty() || cp.getUser() == null || cp.getPassword() == null) {
      cp = ask(cp);
      if (cp == null) {
        return null;
      }
      networkElement.setCommonConnectionParameters(cp);
    }
    TL1CommunicationInterface communication;
    if (networkElement.isRemoteAccess()) {
      tl1NetworkInterface = networkElement.getProxyTL1TCPInterface();
      communication = networkElement.getProxyTL1CommunicationInterface();
    }
    else if (!cp.getIp_address().matches(".+:\\d+")) {
      MessageDialog.showErrorDialog(MessageFormat.format(GlobalResources.getLocalString("LoginDialog.NoConnection"),
          cp.getIp_address(), GlobalResources.getLocalString("LoginDialog.Address")));
      return null;
    }
    else {
      tl1NetworkInterface = new TL1TCPInterface(cp.getHost(), cp.getPort());
      communication = new TL1CommunicationInterface(tl1NetworkInterface);
    }
    MetaLightPair pair = new MetaLightPair(communication, networkElement);
    ((ConnectionManager) networkElement.getConnectionManager()).setCommunication(communication);
    ((PairModel) networkElement.getPairModel()).setPair(pair);
    try {
      if (!networkElement.isRemoteAccess()) {
        communication.connect();
      }
      pair.login(networkElement.isRemoteAccess() ? cp.getName() : "", cp.getUser(), cp.getPassword());
      if (networkElement.isRemoteAccess()) {
        // the proxy's session was logged in already: only this element's status changes
        ((ConnectionManager) networkElement.getConnectionManager()).connectionStatusChanged(new ConnectionStatusEvent(
            communication, NEConnectionStatus.NETWORK_OK, NEConnectionStatus.LOGGED_IN));
      }
    }
    catch (IOException e) {
      MessageDialog.showErrorDialog(MessageFormat.format(GlobalResources.getLocalString("LoginDialog.NoConnection"),
          cp.getIp_address(), e.getMessage()));
      return null;
    }
    catch (TL1ErrorException e) {
      pair.closeConnection();
      MessageDialog.showErrorDialog(MessageFormat.format(GlobalResources.getLocalString("LoginDialog.Refused"),
          cp.getUser(), e.getTL1Error().getErrorDescription()));
      return null;
    }
    networkElement.setCommonNetworkElementProductNeModel(pair.getAttached().getSystemParams().getModel(), null);
    networkElement.checkTl1VerMismatch(true);
    return pair;
  }

  /** The address, user and password the user gives, starting from the parameters' (whose name, the element's key, stays); null when cancelled. */
  private static ConnectionParameters ask(ConnectionParameters cp)
  {
    JTextField address = new JTextField(cp.getIp_address(), 20);
    JTextField user = new JTextField(cp.getUser() == null ? "" : cp.getUser());
    JPasswordField password = new JPasswordField(cp.getPassword() == null ? "" : cp.getPassword());
    JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
    form.add(new JLabel(GlobalResources.getLocalString("LoginDialog.Address")));
    form.add(address);
    form.add(new JLabel(GlobalResources.getLocalString("LoginDialog.User")));
    form.add(user);
    form.add(new JLabel(GlobalResources.getLocalString("LoginDialog.Password")));
    form.add(password);
    if (MessageDialog.show(null, form, GlobalResources.getLocalString("LoginDialog.Title"), JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
      return null;
    }
    ConnectionParameters asked = new ConnectionParameters(address.getText().trim(), user.getText().trim(),
        new String(password.getPassword()));
    asked.setName(cp.getName());
    return asked;
  }

  public TL1NetworkInterface getTl1NetworkInterface()
  {
    return tl1NetworkInterface;
  }

  public void destroy()
  {
    tl1NetworkInterface = null;
  }
}
