// Stand-in for the common library's version element as a target of group operations.
package com.actelis.utils.groupOperations;

public interface IGroupVersionNetworkElement
{
  void performEdit(IMetaLightNE ne, IMultiDialogModel model) throws GroupException;

  void delete(IMetaLightNE ne, IMultiDialogModel model) throws GroupException;

  /** The edit on this element's own NE. */
  void performEdit(IMultiDialogModel model) throws GroupException;

  void performEditIMetalight(IMetaLightNE ne, IMultiDialogModel model) throws GroupException;

  void performAction(IMultiAction action) throws GroupException;

  /** The edit on every element selected in the links tree. */
  void editAllSelected(IMultiDialogModel model);

  boolean isSelectedNodesSameNEModel(IMultiDialogModel model);

  void actionOnAllSelected(IMultiAction action);
}
