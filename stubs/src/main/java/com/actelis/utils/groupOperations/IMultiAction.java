// Stand-in for the common library's action run on every selected element.
package com.actelis.utils.groupOperations;

public interface IMultiAction
{
  void commit(IGroupVersionNetworkElement element) throws Exception;
}
