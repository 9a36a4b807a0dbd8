// Stand-in for the common library's version helper: the product version of a model and revision.
package com.actelis.util;

import com.actelis.version.MLVersion;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MLVersionUtil
{
  private static final Pattern MAJOR = Pattern.compile("\\d+(\\.\\d+)?");

  /** The version of the model at the revision's major version, e.g. "ML658-6.1" for "6.1." or "6.1.2". */
  public static MLVersion getMLVersion(String model, String revision)
  {
    Matcher major = MAJOR.matcher(revision);
    if (!major.lookingAt()) {
      throw new IllegalArgumentException("Invalid revision: " + revision);
    }
    return new MLVersion(model, major.group());
  }
}
