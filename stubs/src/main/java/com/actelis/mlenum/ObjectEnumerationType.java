// Stand-in for the common library's enumeration root type (the common library can't be had here).
package com.actelis.mlenum;

public interface ObjectEnumerationType
{
}
