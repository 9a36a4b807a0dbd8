// Stand-in for the common library's failure of a group operation on one NE.
package com.actelis.utils.groupOperations;

public class GroupException extends Exception
{
  public GroupException()
  {
    super();
  }

  public GroupException(String message)
  {
    super(message);
  }
}
