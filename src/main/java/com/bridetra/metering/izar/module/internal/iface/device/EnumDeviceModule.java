/*
 * Maps each device module constant to a fixed package-name string and offers a reverse lookup from
 * a package name back to its constant. The lookup scans the constants in declaration order and
 * compares with exact, case-sensitive string equality. It returns null when no constant matches.
 */
package com.bridetra.metering.izar.module.internal.iface.device;

import lombok.Getter;

/**
 * Definition of device component.
 */
public enum EnumDeviceModule {
  TEST_DEVICE("com.bridetra.test.testdevice"),

  DUMMY_DEVICE("com.evnevan.device.module.dummydevice"),

  IZAR_RADIO_RC_PULSE("com.evnevan.device.module.izar.rc.pulse"),
  IZAR_RADIO_RC_PULSE_G4("com.evnevan.device.module.izar.rc.pulse.g4"),
  IZAR_RADIO_RC_PULSE_G5("com.evnevan.device.module.izar.rc.pulse.g5"),
  IZAR_MBUS_COMPACT_I("com.evnevan.device.module.izar.mci"),
  IZAR_RECEIVER_RDC_PREMIUM("com.evnevan.device.module.rdc.premium"),
  AERIUS("com.evnevan.device.module.aerius"),

  CORONA_ER("com.evnevan.device.module.corona.er"),

  HYDRUS("com.evnevan.device.module.hydrus"),
  HYDRUS_R4("com.evnevan.device.module.hydrus.r4"),
  HYDRUS_V2("com.evnevan.device.module.hydrus.v2"),
  HYDRUS_V2MC("com.evnevan.device.module.hydrus.v2mc"),

  IR_SUBMETERING("com.evnevan.device.module.izar.is"),
  IR_SEGMENT("com.evnevan.device.module.izar.rs"),
  IR_EXTEND("com.evnevan.device.module.izar.radio.extend"),
  IR_R_ECHELON_V2("com.evnevan.device.module.izar.rec.mbus.ev2"),
  IR_T_EXT_LBUS("com.evnevan.device.module.izar.re.lbus"),
  IR_T_EXT_MBUS("com.evnevan.device.module.izar.re.mbus"),
  IR_T_EXT_MBUS_OMS("com.evnevan.device.module.izar.re.mbus.om"),
  IR_T_EXT_SCR("com.evnevan.device.module.izar.re.scr"),
  IR_T_EXT_SCR_OMS("com.evnevan.device.module.izar.re.scr.om"),
  IR_T_EXT_ST("com.evnevan.device.module.izar.re.st.rd"),
  IR_T_EHZ("com.evnevan.device.module.izar.ra.ehz"),
  IR_T_EMSPATVAG("com.evnevan.device.module.izar.ri.emspatvag"),
  ACM_ECO_NORRIVIA("com.evnevan.device.module.izar.re.acm.eco"),

  RAY("com.evnevan.device.module.ray"),
  RAY_6("com.evnevan.device.module.ray6"),

  SHARKY_731("com.evnevan.device.module.sharky.typ731"),
  SHARKY_775_R4("com.evnevan.device.module.sharky.typ775.r4"),
  SHARKY_775("com.evnevan.device.module.sharky.typ775"),

  STELLA("com.evnevan.device.module.izar.stella"),
  GX_SM4("com.evnevan.device.module.gx.sm4");

  /**
   * Lombok generates getPackageName; the value is set once in the constructor and never changes.
   */
  @Getter
  private final String packageName;

  private EnumDeviceModule(final String pPackageName) {
    packageName = pPackageName;
  }

  public static final EnumDeviceModule findByPackageName(final String pPackageName) {
    // Every constant is checked in declaration order and the first exact match wins. The names
    // shown are all distinct, so at most one constant can match.
    for (final EnumDeviceModule moduleEnum : EnumDeviceModule.values()) {
      // The receiver is always a non-null literal, so a null argument simply compares false and
      // the method returns null without throwing. Because equality is exact rather than a prefix
      // test, "com.evnevan.device.module.ray6" gives RAY_6 and never RAY, and
      // "com.evnevan.device.module.izar.re.mbus" gives IR_T_EXT_MBUS, not the ".om" variant.
      if (moduleEnum.getPackageName().equals(pPackageName)) {
        return moduleEnum;
      }
    }

    // Returned both for unknown names and for null input, so callers must check for null before
    // using the result.
    return null;
  }
}
