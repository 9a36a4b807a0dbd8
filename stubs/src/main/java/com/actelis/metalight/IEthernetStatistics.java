// Stand-in for the common library's view of a port's Ethernet statistics.
package com.actelis.metalight;

public interface IEthernetStatistics extends IAgentEntity
{
}
