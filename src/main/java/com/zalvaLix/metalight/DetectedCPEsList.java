package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.metalight.IDetectedCPEsList;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The CPEs the NE detected on its HSLs (RTRV-CPE). Connecting remotely opens each ML42 CPE as an
 * element under the NE's, reached through the NE.
 */
public class DetectedCPEsList implements IDetectedCPEsList
{
  private final MetaLightNE ne;
  private List cpes = new ArrayList();

  public DetectedCPEsList(MetaLightNE ne)
  {
    this.ne = ne;
  }

  public void refresh()
  {
    List read = new ArrayList();
    CLine[] lines = ne.retrieveAll("CPE");
    for (int i = 0; i < lines.length; i++) {
      DetectedCPE cpe = new DetectedCPE((CAid) lines[i].getPropertyValue(Property.ENTITY), ne);
      cpe.applyLine(lines[i]);
      read.add(cpe);
    }
    cpes = read;
  }

  public void connectRemotly()
  {
    VersionNetworkElement element = (VersionNetworkElement) ne.getPair().getNetworkElement();
    for (Object o : cpes) {
      DetectedCPE cpe = (DetectedCPE) o;
      if (cpe.isML42()) {
        element.commonConnectToML40CpeDevice(cpe.getAid().toString(), cpe.getIpAddress(), cpe.getTid(),
            cpe.getAid().getIndexes()[0]);
      }
    }
  }

  /** The ML42 CPEs, or the third-party ones. */
  public DetectedCPE[] getCPEs(boolean ml42)
  {
    List found = new ArrayList();
    for (Object o : cpes) {
      if (((DetectedCPE) o).isML42() == ml42) {
        found.add(o);
      }
    }
    return (DetectedCPE[]) found.toArray(new DetectedCPE[0]);
  }

  /** The CPE of the IP address; null when none has it. */
  public DetectedCPE getCPE(String ipAddress)
  {
    for (Object o : cpes) {
      if (ipAddress.equals(((DetectedCPE) o).getIpAddress())) {
        return (DetectedCPE) o;
      }
    }
    return null;
  }
}
