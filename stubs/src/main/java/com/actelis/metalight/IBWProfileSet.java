// Stand-in for the common library's view of an NE's bandwidth profiles.
package com.actelis.metalight;

public interface IBWProfileSet
{
  IBWProfile getBWProfile(String bwProfileId);
}
