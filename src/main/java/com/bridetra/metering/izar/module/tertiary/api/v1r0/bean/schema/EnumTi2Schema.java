/*
 * Enumerates schema versions, each pairing a version string with an interface status. of resolves
 * an exact version string to its constant, and versionEquals compares a string against this
 * constant's version regardless of case.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

public enum EnumTi2Schema implements IDataSchema<EnumTi2Schema> {
  VERSION_BIN("1.0", EnumInterfaceStatus.LEGACY),
  VERSION_1R3("1.3", EnumInterfaceStatus.LEGACY),
  /**
   * Constants marked DROPPED can still be returned by of when their version string is passed in.
   */
  @Deprecated VERSION_2R0("2.0", EnumInterfaceStatus.DROPPED),
  VERSION_2R1("2.1", EnumInterfaceStatus.RELEASE),
  @Deprecated VERSION_2R2("2.2", EnumInterfaceStatus.DROPPED),
  VERSION_2R3("2.3", EnumInterfaceStatus.RELEASE),
  VERSION_2R4("2.4", EnumInterfaceStatus.RELEASE),
  VERSION_2R5("2.5", EnumInterfaceStatus.RELEASE),
  VERSION_3R0("3.0", EnumInterfaceStatus.DRAFT);
  
  private final String version;
  private final EnumInterfaceStatus status;

  @Override
  public final EnumTi2Schema getEnum() {
    return this; 
  }

  private EnumTi2Schema(String version, EnumInterfaceStatus status) {
    this.version = version;
    this.status = status;
  }

  /**
   * The match is exact and case-sensitive; only the listed strings resolve, so "1.0" or "2.10"
   * returns null. A null argument throws NullPointerException from the String switch.
   */
  public static EnumTi2Schema of(String s) {
    switch (s)
    {
      case "1.3":
        return VERSION_1R3;
      case "2.0":
        return VERSION_2R0;
      case "2.1":
        return VERSION_2R1;
      case "2.2":
        return VERSION_2R2;
      case "2.3":
        return VERSION_2R3;
      case "2.4":
        return VERSION_2R4;
      case "2.5":
        return VERSION_2R5;
      case "3.0":
        return VERSION_3R0;
    }
    return null;
  }
  
  public final EnumInterfaceStatus getStatus(){
      return this.status;
  }

  public final String getVersion() {
    return this.version;
  }

    /**
     * For example, VERSION_2R1.versionEquals("2.1") is true, and a null argument gives false.
     */
    public final boolean versionEquals(String version) {
        return getVersion().equalsIgnoreCase(version);
    }

}
