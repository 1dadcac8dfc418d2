package com.bridetra.metering.izar.module.readout.text.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides information about the library versions.
 */
public final class IzarLibraryVersion {

  private final static String MODULE_PREFIX = "module.";

  private final static Logger LOG = Logger.getLogger(IzarLibraryVersion.class.getName());

  /**
   * Loaded once at class initialisation; readVersion can be called again to reload.
   */
  public static final IzarLibraryVersion INSTANCE = new IzarLibraryVersion();

  public static final class ModuleVersion {
    private final String name;
    private final String version;

    /**
     * Constructor
     * @param name
     *            The name of the module
     * @param version
     *            The version of the module
     */
    public ModuleVersion(String name, String version) {
      super();
      this.name = name;
      this.version = version;
    }

    /**
     * Returns the name of the module
     * @return The name of the module.
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the version of the module
     * @return The version of the module
     */
    public String getVersion() {
      return version;
    }

  }

  private final Properties props;

  private IzarLibraryVersion() {
    props = new Properties();
    readVersion();
  }

  /**
   * Returns the information about the version of the libraries
   * @return
   * List of ModuleVersion records, each of them encapsulating
   * the module name and version.
   */
  public List<ModuleVersion> getModules() {
    LinkedList<ModuleVersion> modules = new LinkedList<ModuleVersion>();

    // Only keys with the "module." prefix are listed, prefix removed: "module.readout=1.2" gives
    // name "readout", version "1.2". Order follows the property set, so it is not fixed.
    for (String key : props.stringPropertyNames()) {
      if (key.startsWith(MODULE_PREFIX)) {
        modules.add(new ModuleVersion(key.substring(MODULE_PREFIX.length()), props.getProperty(key)));
      }
    }

    return modules;
  }

  /**
   * returns the version number
   * @return
   * The version number associated with this build or <code>null</code>
   */
  public String getVersion() {
    // null when the version file is missing or lacks "app.version".
    return props.getProperty("app.version");
  }

  /**
   * Reads the version information from the classpath
   */
  public void readVersion() {
    try (InputStream is = IzarLibraryVersion.class
        .getResourceAsStream("/com/bridetra/metering/izar/module/readout/api/version.properties")) {

      // Cleared first so a reload drops old keys. A missing resource gives a null stream, load
      // fails, the generic catch logs it and props stays empty.
      props.clear();
      props.load(is);
    } catch (IOException e) {
      LOG.log(Level.WARNING, "Unable to read the version file", e);
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Unable to read the version file", e);
    }

  }

}
