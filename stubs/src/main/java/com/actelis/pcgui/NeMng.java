// Stand-in for the common shell's registry of network elements: it registers an element per
// address, creates its version element by reflection (as a host loads a version part) and connects it.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.Link;
import com.actelis.pcgui.model.IPairModel;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

public class NeMng
{
  /** The version part's element class. */
  private static final String VERSION_ELEMENT = "com.zalvaLix.pcgui.VersionNetworkElement";
  private static final NeMng instance = new NeMng();

  private final Map nes = new LinkedHashMap();
  private TopFrame topFrame;

  public static NeMng getInstance()
  {
    return instance;
  }

  public TopFrame getTopFrame()
  {
    return topFrame;
  }

  public void setTopFrame(TopFrame frame)
  {
    topFrame = frame;
  }

  public synchronized NetworkElement getNe(String key)
  {
    return (NetworkElement) nes.get(key);
  }

  public synchronized NetworkElement[] getNes()
  {
    return (NetworkElement[]) nes.values().toArray(new NetworkElement[0]);
  }

  public synchronized void remove(String key)
  {
    nes.remove(key);
  }

  /**
   * An element for the parameters, keyed by their address (null parameters: the version's login
   * dialog asks for them), shown in the links tree and connected.
   */
  public NetworkElement connect(ConnectionParameters cp, boolean automatic)
  {
    String key = (cp == null) ? "" : cp.getIp_address();
    NetworkElement ne = register(key, cp);
    create(ne, new Class[] {NetworkElement.class, boolean.class}, new Object[] {ne, automatic});
    ne.connect();
    return ne;
  }

  /** The NE of the TID reached through the pair's session, as its own element of the key. */
  public NetworkElement connectRemote(IPairModel pair, String key, String tid, int peerIndex, ConnectionParameters from)
  {
    ConnectionParameters cp = new ConnectionParameters(key, from.getUser(), from.getPassword());
    cp.setName(tid);
    NetworkElement ne = register(key, cp);
    create(ne, new Class[] {NetworkElement.class, int.class, IPairModel.class}, new Object[] {ne, peerIndex, pair});
    ne.connect();
    return ne;
  }

  /** A CPE the parent's NE detected, as an element under it, once. */
  public void connectML40Cpe(NetworkElement parent, String ip)
  {
    if (getNe(ip) == null) {
      NetworkElement ne = register(ip, new ConnectionParameters(ip, null, null));
      create(ne, new Class[] {NetworkElement.class, boolean.class}, new Object[] {ne, true});
      ne.setParent(parent);
    }
  }

  private NetworkElement register(String key, ConnectionParameters cp)
  {
    NetworkElement ne = new NetworkElement(key, cp, topFrame);
    synchronized (this) {
      nes.put(key, ne);
    }
    topFrame.getLinksTreePanel().addElementToTree(new Link(new ConnectionParameters(key, null, null)));
    return ne;
  }

  /** The version element registers itself with the element in its constructor. */
  private static IVersionNetworkElement create(NetworkElement ne, Class[] types, Object[] args)
  {
    try {
      Constructor ctor = Class.forName(VERSION_ELEMENT).getDeclaredConstructor(types);
      ctor.setAccessible(true);
      return (IVersionNetworkElement) ctor.newInstance(args);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The version part cannot be loaded: " + e, e);
    }
  }
}
