// Stand-in for the common library's multi-agent of the NEs' VLANs (a type only: this version registers none).
package com.actelis.metalight;

public abstract class VLANMultiAgent implements IMultiAgent
{
}
