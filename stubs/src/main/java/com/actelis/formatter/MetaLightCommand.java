// Stand-in for the common library's command builder: a verb and the AID it acts on; the modifier
// is the AID's type unless one is given.
package com.actelis.formatter;

import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaLightCommand
{
  private final String code;
  private final String aid;
  private String positional = "";
  private final Map parameters = new LinkedHashMap();

  public MetaLightCommand(CommandVerb verb, CAid aid)
  {
    this(verb, aid.getAIDType().toString(), aid.toString());
  }

  public MetaLightCommand(CommandVerb verb, Object modifier, String aid)
  {
    this.code = verb + "-" + modifier;
    this.aid = (aid == null) ? "" : aid;
  }

  public MetaLightCommand setPositional(String positional)
  {
    this.positional = positional;
    return this;
  }

  public MetaLightCommand addParameter(String keyword, Object value)
  {
    parameters.put(keyword, value);
    return this;
  }

  public TL1Command createTL1Command()
  {
    return new TL1Command(code, aid, positional, new LinkedHashMap(parameters));
  }
}
