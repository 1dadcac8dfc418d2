package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Devicebase device configuration vector: Layer 2 communication layers.
 */

public enum EnumCommunicationLayer {

  /**
   * None
   */
  NONE("none"),

  /**
   * M-Bus Techem layer
   */
  TECHEM("techem"),

  /**
   * M-Bus wired optohead layer
   */
  WIRED_OPTO_HEAD("wbtoh"),


  /**
   * Modem layer
   */
  MODEM("modem"),

  /**
   * Hydrometer optohead layer
   */
  HYD_OPTO_HEAD("hybtoh");

  /**
   * Lua string.
   */
  private final String luaString;

  /**
   * Set Lua string.
   *
   * @param luaString
   *            Lua string
   */
  private EnumCommunicationLayer(String luaString) {
    this.luaString = luaString;
  }

  /**
   * Get communication layer by given Lua code name.
   *
   * @param codeName
   *            Lua code name
   * @return Communication layer, or null if none matches
   */
  public static EnumCommunicationLayer getFromCode(String codeName) {
    // Matches the Lua string, not the constant name, and ignores case. For example, "WBTOH" gives
    // WIRED_OPTO_HEAD.
    for (EnumCommunicationLayer layer : values()) {
      if (layer.luaString.equalsIgnoreCase(codeName))
        return layer;
    }
    // An unknown or null code yields null rather than NONE, so callers must check.
    return null;
  }

  /**
   * Communication layer name used in the Lua configuration.
   *
   * @return Name
   */
  public final String toLuaString() {
    return this.luaString;
  }
}
