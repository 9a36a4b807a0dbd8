// Stand-in for the common library's agent of an NE's software upgrade.
package com.actelis.upgrade.interfaces;

public interface IUpgradeAgent
{
}
