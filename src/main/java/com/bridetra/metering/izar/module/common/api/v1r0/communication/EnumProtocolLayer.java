package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Devicebase device configuration vector: Layer 3 protocols.
 */

public enum EnumProtocolLayer {

  /**
   * BTR protocol
   */
  BTR("btr"),

  /**
   * BTR protocol with RDC motion sensor.
   */
  BTR_RDC_MOTION("btr-rdc-motion"),

  /**
   * MDC protocol
   */
  MDC("mdc"),

  /**
   * Prios IrDA protocol
   */
  PRIOS("priosirda"),

  /**
   * HyGroup IrDA protocol
   */
  HY_GROUP_IRDA("hyirda"),

  /**
   * M-Bus protocol
   */
  MBUS("mbus"),

  /**
   * IZAR CENTER protocol.
   * 
   * @see #MBUS
   */
  IZAR_CENTER("izarcenter"),

  /**
   * ASN.1
   */
  ASN1("asn1"),

  /**
   * UDP protocol.
   */
  UDP("udp"),

  /** Unknown */
  UNKNOWN("unknown");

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
  private EnumProtocolLayer(String luaString) {
    // This enum has no lookup from a Lua string. The Lua strings are all distinct, and UNKNOWN
    // maps to "unknown".
    this.luaString = luaString;
  }

  /**
   * Protocol name compatible with the Lua configuration.
   * 
   * @return Protocol name
   */
  public final String toLuaString() {
    return this.luaString;
  }
}
