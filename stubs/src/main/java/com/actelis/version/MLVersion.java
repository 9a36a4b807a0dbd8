// Stand-in for the common library's product version of an NE: its model and software revision.
package com.actelis.version;

public class MLVersion
{
  private final String model;
  private final String revision;

  public MLVersion(String model, String revision)
  {
    this.model = model;
    this.revision = revision;
  }

  public String getRevision()
  {
    return revision;
  }

  /** "MODEL-revision", e.g. "ML658-6.1" (DetectedSDU splits it at the last '-'). */
  public String toString()
  {
    return model + "-" + revision;
  }
}
