package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Physical layer possible for communication.<br>
 */

public enum EnumPhysicalLayer {

  /** Bluetooth */
  BLUETOOTH("btspp"),

  /** USB devices */
  USB("usbhid"),
  /** NFC devices */
  NFC("nfc"),
  /** Ethernet */
  ETHERNET("tcpip"),

  /** COM port */
  SERIAL("com"),

  /** Modem on COM port */
  SERIAL_MODEM("com"),

  /** Special layer for connecting to a native library */
  NATIVE("native");

  /** Lua string */
  private final String luaString;

  /**
   * Initialize Lua string.
   *
   * @param luaString
   *            Lua string
   */
  private EnumPhysicalLayer(String luaString) {
    this.luaString = luaString;
  }

  /**
   * Get physical layer by given enumeration name; defaults to {@link #BLUETOOTH}.
   *
   * @param codeName
   *            Code name
   * @return Physical layer
   */
  public static EnumPhysicalLayer getFromCode(String codeName) {
    // Matches the constant name, not the Lua string. SERIAL and SERIAL_MODEM share "com", and only
    // the name tells them apart. Null or unknown names give BLUETOOTH.
    EnumPhysicalLayer result = BLUETOOTH;
    
    for (EnumPhysicalLayer value : values()) {
      if (value.name().equalsIgnoreCase(codeName)) {
        result = value;
        break;
      }
    }
    
    return result;
  }

  /**
   * Physical layer name used by the Lua-configuration.
   *
   * @return Lua-configuration string
   */
  public final String toLuaString() {
    return this.luaString;
  }

  @Override
  public final String toString() {
    // Returns an empty string for every constant. Use name() or toLuaString() to identify one.
    return "";
  }
}
