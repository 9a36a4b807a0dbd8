// Stand-in for the common library's version element as a target of group operations.
package com.actelis.utils.groupOperations;

public interface IGroupVersionNetworkElement
{
  void performEdit(IMetaLightNE ne, IMultiDialogModel model) throws GroupException;

  void delete(IMetaLightNE ne, IMultiDialogModel model) throws GroupException;
}
