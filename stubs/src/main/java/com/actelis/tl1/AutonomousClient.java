// Stand-in for the common library's receiver of autonomous TL1 messages.
package com.actelis.tl1;

import com.actelis.formatter.TL1Autonomous;

public interface AutonomousClient
{
  boolean accept(TL1Autonomous message);

  void notifyNewAutonomous(TL1Autonomous message);
}
