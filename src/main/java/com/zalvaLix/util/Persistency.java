/*
 * Keeps user settings in a properties file in the home directory. The file is read once when the
 * class loads and written back whole by save. setProperty changes only the copy in memory, so a
 * change is lost unless save follows.
 */
package com.zalvaLix.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Settings kept between runs, in .zalvaLix-pcgui.properties in the user's home directory.
 */
public class Persistency
{
  private static final Path FILE = Path.of(System.getProperty("user.home"), ".zalvaLix-pcgui.properties");
  /**
   * Loaded once at class initialization; a missing file gives an empty set.
   */
  private static final Properties properties = load();

  private static Properties load()
  {
    Properties p = new Properties();
    if (Files.exists(FILE)) {
      try (InputStream in = Files.newInputStream(FILE)) {
        p.load(in);
      }
      catch (IOException e) {
        // Level 2 means a read failure is printed only when debugging, and loading goes on with
        // whatever was read.
        DebugUtil.printStackTrace(e, 2);
      }
    }
    return p;
  }

  public static void setProperty(String key, String value)
  {
    properties.setProperty(key, value);
  }

  /** Writes the settings; a failure is only printed. */
  public static synchronized void save()
  {
    // newOutputStream replaces the file's contents, so every property in memory is written back
    // each time.
    try (OutputStream out = Files.newOutputStream(FILE)) {
      properties.store(out, "craft GUI version part");
    }
    catch (IOException e) {
      // Level 1 means a write failure is always printed, though never rethrown.
      DebugUtil.printStackTrace(e, 1);
    }
  }
}
