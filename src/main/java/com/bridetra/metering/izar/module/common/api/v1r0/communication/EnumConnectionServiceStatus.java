package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Possible connection states from a connection service.
 */

public enum EnumConnectionServiceStatus {

  /** Unknown */
  UNKNOWN(0, null),

  /** Not reserved */
  NOT_RESERVED(10, "1"),

  /** Reserved */
  RESERVED(20, "2"),

  /** Externally reserved */
  EXTERNAL_RESERVED(30, null),

  /** Error */
  ERROR(40, "0");

  /**
   * @see #compareWeight(EnumConnectionServiceStatus, EnumConnectionServiceStatus)
   */
  private final int weight;

  /**
   * Weight.
   *
   * @param weight
   *            Weight
   * @param csiValue
   *            CSI value
   */
  EnumConnectionServiceStatus(int weight, String csiValue) {
    // Weights must stay distinct, because searchByWeight returns the first match.
    this.weight = weight;
    this.csiValue = csiValue;
  }

  /**
   * The higher weight will win the comparison.
   *
   * @param status1
   *            Connection service status x
   * @param status2
   *            Connection service status y
   * @return Winner
   */
  public static final EnumConnectionServiceStatus compareWeight(EnumConnectionServiceStatus status1, EnumConnectionServiceStatus status2) {
    // A null argument throws unless both are null. Order is UNKNOWN 0 < NOT_RESERVED 10 < RESERVED
    // 20 < EXTERNAL_RESERVED 30 < ERROR 40. For example, RESERVED against ERROR gives ERROR.
    if (status1 == status2)
      return status1;
    if (status1.weight < status2.weight)
      return status2;

    return status1;
  }

  /**
   * Get state by CSI value.
   *
   * @param csiValue
   *            CSI value
   * @return State
   */
  public static EnumConnectionServiceStatus getEnumFromCSIValue(String csiValue) {
    // Null or unmatched input gives UNKNOWN. EXTERNAL_RESERVED has no CSI value, so it is never
    // returned here.
    EnumConnectionServiceStatus status = EnumConnectionServiceStatus.UNKNOWN;
    if (csiValue != null) {
      for (EnumConnectionServiceStatus connectionServiceStatus : values()) {
        if (csiValue.equals(connectionServiceStatus.csiValue)) {
          status = connectionServiceStatus;
          break;
        }
      }
    }
    return status;
  }

  /**
   * Search for an enumeration entry with the passed weight.
   *
   * @param weight
   *            Weight
   * @return Connection service status
   */
  public static final EnumConnectionServiceStatus searchByWeight(int weight) {
    for (EnumConnectionServiceStatus serviceStatus : EnumConnectionServiceStatus.values()) {
      if (weight == serviceStatus.weight)
        return serviceStatus;
    }

    // Any weight other than 0, 10, 20, 30 or 40 gives UNKNOWN.
    return EnumConnectionServiceStatus.UNKNOWN;
  }

  /**
   * CSI value.
   */
  private final String csiValue;
}
