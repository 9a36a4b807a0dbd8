// Stand-in for the common library's edit made on every selected element.
package com.actelis.utils.groupOperations;

public interface IMultiDialogModel
{
  void initAndPerformEdit(IMetaLightNE ne) throws Exception;

  void initAndPerformEditIMetalighNE(IMetaLightNE ne) throws Exception;

  void delete(IMetaLightNE ne) throws Exception;
}
