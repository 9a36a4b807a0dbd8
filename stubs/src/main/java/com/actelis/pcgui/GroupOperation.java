// Stand-in for the common shell's group operation on the selected elements: its edit sets the NE's
// system name (ED-SYS), its delete removes a user (DLT-USER), its action clears the Ethernet counters.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CommandVerb;
import com.actelis.utils.groupOperations.IGroupVersionNetworkElement;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.utils.groupOperations.IMultiAction;
import com.actelis.utils.groupOperations.IMultiDialogModel;

public class GroupOperation implements IMultiDialogModel, IMultiAction
{
  /** The system name to set, or the user to delete. */
  private final String value;

  public GroupOperation(String value)
  {
    this.value = value;
  }

  public void initAndPerformEdit(IMetaLightNE ne)
  {
    ne.getInterface().executeCommand(new MetaLightCommand(CommandVerb.ED, "SYS", "").addParameter("NAME", value)
        .createTL1Command());
    ne.getISystemParams().refresh();
  }

  public void initAndPerformEditIMetalighNE(IMetaLightNE ne)
  {
    initAndPerformEdit(ne);
  }

  public void delete(IMetaLightNE ne)
  {
    ne.getInterface().executeCommand(new MetaLightCommand(CommandVerb.DLT, "USER", value).createTL1Command());
  }

  public void commit(IGroupVersionNetworkElement element)
  {
    ((IVersionNetworkElement) element).getAttached().clearEthernetStatistics();
  }
}
