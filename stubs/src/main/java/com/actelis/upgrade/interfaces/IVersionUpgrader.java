// Stand-in for the common library's version element as seen by the upgrade tool.
package com.actelis.upgrade.interfaces;

public interface IVersionUpgrader
{
}
