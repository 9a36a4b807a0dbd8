package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.NEModel;
import com.actelis.tl1.TL1NEInterface;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.version.SupportItem;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.version.ProductSupport;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One NE of a pair, reached through its TL1 interface: its system parameters, product support
 * and the entities it manages, read when it is loaded.
 */
public class MetaLightNE implements IMetaLightNE
{
  private final MetaLightPair pair;
  private final TL1NEInterface tl1;
  private final SystemParams systemParams = new SystemParams(this);
  private final DetectedEthsList detectedEthsList = new DetectedEthsList(this);
  private final Map entities = new LinkedHashMap();
  private final List ethernetPorts = new ArrayList();
  private ProductSupport productSupport;

  public MetaLightNE(MetaLightPair pair, TL1NEInterface tl1)
  {
    this.pair = pair;
    this.tl1 = tl1;
  }

  /** Reads the system parameters, then creates the entities from the NE's lines. */
  public void load()
  {
    systemParams.refresh();
    productSupport = new ProductSupport(NEModel.valueOf(systemParams.getModel()),
        systemParams.getMajorVersion(), systemParams.getMinorVersion(), null, null);
    CLine[] lines = retrieveAll("ETH");
    for (int i = 0; i < lines.length; i++) {
      EthernetPort port = new EthernetPort((CEthAid) lines[i].getPropertyValue(Property.ENTITY), this);
      port.applyLine(lines[i]);
      ethernetPorts.add(port);
      entities.put(port.getAid(), port);
    }
    lines = retrieveAll("EQPT");
    for (int i = 0; i < lines.length; i++) {
      CAid aid = (CAid) lines[i].getPropertyValue(Property.ENTITY);
      if (aid.getPrefix().equals(AIDPrefix.SFP)) {
        SFP sfp = new SFP(aid, this);
        sfp.applyLine(lines[i]);
        entities.put(aid, sfp);
      }
    }
  }

  /** Every line of the modifier's entities (RTRV-modifier:TID:ALL). */
  protected CLine[] retrieveAll(String modifier)
  {
    return tl1.executeCommand(new MetaLightCommand(CommandVerb.RTRV, modifier, "ALL").createTL1Command()).getLines();
  }

  public MetaLightPair getPair()
  {
    return pair;
  }

  public TL1NEInterface getInterface()
  {
    return tl1;
  }

  public String getTID()
  {
    return tl1.getTID();
  }

  public SystemParams getSystemParams()
  {
    return systemParams;
  }

  public ProductSupport getProductSupport()
  {
    return productSupport;
  }

  public boolean isSupported(SupportItem item)
  {
    return productSupport.isSupported(item);
  }

  public Object getEntity(CAid aid)
  {
    return entities.get(aid);
  }

  public int getEthPortCount()
  {
    return ethernetPorts.size();
  }

  public EthernetPort getEthernetPort(int index)
  {
    return (EthernetPort) ethernetPorts.get(index);
  }

  public EthernetPort getEthernetPort(CEthAid aid)
  {
    return (EthernetPort) entities.get(aid);
  }

  public int getFirstGigaEth()
  {
    return systemParams.getFirstGigaEth();
  }

  /** The first gigabit port takes SFP 1: the SFP of port n is n less this offset. */
  public int getFirstSfpOffset()
  {
    return getFirstGigaEth() - 1;
  }

  public int getSDUIndex()
  {
    return systemParams.getSDUIndex();
  }

  public SFP getSFP(int sduIndex, int sfpIndex)
  {
    return (SFP) entities.get(CAid.valueOf(CAid.class.getPackage(), "SFP-" + sduIndex + "-" + sfpIndex));
  }

  public DetectedEthsList getDetectedEthsList()
  {
    return detectedEthsList;
  }

  public void destroy()
  {
    for (int i = 0; i < ethernetPorts.size(); i++) {
      getEthernetPort(i).destroy();
    }
  }

  public String toString()
  {
    return getTID();
  }
}
