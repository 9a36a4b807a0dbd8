/*
 * A CO-side NE that, after the common load, also reads all connections in one RTRV and keeps them
 * by AID.
 */
package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.tl1.TL1NEInterface;
import com.zalvaLix.formatter.Property;
import java.util.HashMap;
import java.util.Map;

/**
 * The CO of a pair: an NE whose Ethernet ports have connections (RTRV-CONN).
 */
public class COMetaLightNE extends MetaLightNE
{
  private final Map connections = new HashMap();

  public COMetaLightNE(MetaLightPair pair, TL1NEInterface tl1)
  {
    super(pair, tl1);
  }

  public void load()
  {
    // The common load runs first. Each CONN line then builds a Connection from its own first field
    // and applies that same line, so no RTRV is sent per connection, and a repeated AID replaces
    // the earlier entry.
    super.load();
    CLine[] lines = retrieveAll("CONN");
    for (int i = 0; i < lines.length; i++) {
      Connection connection = new Connection((CEthAid) lines[i].getPropertyValue(Property.ENTITY), this);
      connection.applyLine(lines[i]);
      connections.put(connection.getAid(), connection);
    }
  }

  protected HSL createHSL(CAid aid)
  {
    return new COHSL(aid, this);
  }

  public Connection getConnection(CEthAid aid)
  {
    // Returns null for an AID with no connection or before load.
    return (Connection) connections.get(aid);
  }
}
