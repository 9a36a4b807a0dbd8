// Stand-in for the common library's view of a service's bandwidth statistics (a service monitor's source).
package com.actelis.metalight;

public interface IBWStatisticsServ
{
}
