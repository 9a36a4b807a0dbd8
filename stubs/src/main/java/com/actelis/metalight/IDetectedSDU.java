// Stand-in for the common library's view of a CO's second SDU, detected and reached through the CO.
package com.actelis.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.pcgui.ConnectionParameters;

public interface IDetectedSDU
{
  int getDetectedSDUIndex();

  void setSDULogInActive(boolean active);

  String getDetectedSDUName();

  String getDetectedSDUIp();

  String getDetectedSDUIdentifier();

  BoolYN getDetectedSDUModem();

  StringEnumeration getDetectedSDUModemRole();

  ConnectionParameters getConnectionParameters();
}
