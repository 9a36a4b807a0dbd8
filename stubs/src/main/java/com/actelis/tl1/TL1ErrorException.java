// Stand-in for the common library's TL1 error (unchecked): the NE's DENY response.
package com.actelis.tl1;

import com.actelis.formatter.TL1Response;

public class TL1ErrorException extends RuntimeException
{
  private final TL1Response error;

  public TL1ErrorException(TL1Response error)
  {
    super(error.getErrorCodeText() + " " + error.getErrorDescription());
    this.error = error;
  }

  public TL1Response getTL1Error()
  {
    return error;
  }
}
