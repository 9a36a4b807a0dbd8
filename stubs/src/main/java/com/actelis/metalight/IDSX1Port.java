// Stand-in for the common library's view of a DSx1 (T1/E1) port of a CES port.
package com.actelis.metalight;

import com.actelis.mlenum.StringEnumeration;

public interface IDSX1Port extends IAgentEntity
{
  String getSST();

  Boolean getMaintenance();

  boolean isEnabled();

  boolean isLoopback();

  Object getFMT();

  StringEnumeration getLineCode();

  StringEnumeration getLineMode();

  String getChannels();

  String getChannelsAsString();

  StringEnumeration getLboLong();

  Object getLboShort();

  Integer getECID();

  boolean isUsedInClock();

  boolean isDSX1PortE1();

  boolean isDSX1PortT1();

  StringEnumeration getLoopbackType();
}
