// Stand-in for the common library's holder of an alarm list.
package com.actelis.metalight;

public interface AlarmsContainer
{
}
