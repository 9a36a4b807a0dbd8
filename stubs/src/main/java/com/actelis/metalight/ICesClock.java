// Stand-in for the common library's view of an NE's CES clock and its sources.
package com.actelis.metalight;

import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;
import java.util.Date;

public interface ICesClock
{
  void refresh();

  void addAgentChangeListener(AgentChangeListener l);

  void removeAgentChangeListener(AgentChangeListener l);

  CAid getPrimarySource();

  CAid getSecondarySource();

  Object getClkSrcQuality();

  Object getSelected();

  Boolean getPrimaryOK();

  Boolean getSecondaryOK();

  Boolean getClkLock();

  Object getReferenceType(CAid aid);

  Integer getAcqfrq();

  Integer getApsthfrqJump();

  Integer getApsthfrqoFFSet();

  Object getSWReason();

  Object getStatus();

  Date getSwitchDate();

  Long getTime();

  StringEnumeration getTimingReference(CAid aid);
}
