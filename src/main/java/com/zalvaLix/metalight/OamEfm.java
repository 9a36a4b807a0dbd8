/*
 * Models the OAM EFM settings of one Ethernet port as a configurable entity read and written under
 * the OAM modifier. The getters return the fields as last filled. setEnabled hands the new value
 * to addSetCall instead of assigning the field. performOamEfmLoopback sends OPR-LPBK-OAM for the
 * port's AID and then rereads the entity.
 */
package com.zalvaLix.metalight;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.metalight.IOamEfm;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.OamEfmMode;
import java.util.Map;

/**
 * OAM EFM of an Ethernet port (RTRV-OAM): enabled, EFM mode, time-out and loopback status;
 * OPR-LPBK-OAM runs a loopback.
 */
public class OamEfm extends ConfigurableAgentEntity implements IOamEfm
{
  /**
   * Each Property is followed by the name of the field it pairs with, so these names must match
   * the fields below; setEnabled also looks up "oamEnabled" by name.
   */
  private static final Map properties = properties(OamEfm.class, new Object[] {
      new Property("OAMEFM", BoolYN.class), "oamEnabled",
      new Property("EFMMODE", OamEfmMode.class), "efmMode",
      new Property("TMOUT", Integer.class), "timeOut",
      new Property("LPBK", BoolYN.class), "loopbackStatus"});

  private BoolYN oamEnabled;
  private OamEfmMode efmMode;
  private Integer timeOut;
  private BoolYN loopbackStatus;

  public OamEfm(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "OAM";
  }

  public Map getProperties()
  {
    return properties;
  }

  public BoolYN getEnabled()
  {
    return oamEnabled;
  }

  /**
   * The field is found by its name and passed with the value to addSetCall; oamEnabled itself is
   * not assigned here.
   */
  public void setEnabled(BoolYN enabled)
  {
    addSetCall(getField("oamEnabled"), enabled);
  }

  public OamEfmMode getEfmMode()
  {
    return efmMode;
  }

  public Integer getTimeOut()
  {
    return timeOut;
  }

  public BoolYN getLoopbackStatus()
  {
    return loopbackStatus;
  }

  public void performOamEfmLoopback()
  {
    execute(new MetaLightCommand(CommandVerb.OPR, "LPBK-OAM", getAid().toString()).createTL1Command());
    // Rereads after the command so the values, LPBK among them, follow the loopback just run.
    refresh();
  }

  public void clearProperties()
  {
    // Clearing goes through the same applyLine path as a read line, with no line given.
    applyLine(null);
  }
}
