package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Operation of a setup copy: backup to or restore from a host.
 */
public class SetupCopyOperation extends StringEnumeration
{
	public static final SetupCopyOperation BACKUP = new SetupCopyOperation("BACKUP");
	public static final SetupCopyOperation RESTORE = new SetupCopyOperation("RESTORE");
	private SetupCopyOperation(String value)
	{
		super(value);
	}
	public static SetupCopyOperation valueOf(String value)
	{
		return (SetupCopyOperation)getByValue(value, SetupCopyOperation.class);
	}
}
