// Stand-in for the common library's TL1 transport over SSH; no SSH is offered here, so it is never
// created and only named by instanceof checks.
package com.actelis.tl1;

public abstract class TL1SSHInterface extends TL1NetworkInterface
{
}
