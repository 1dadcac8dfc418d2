package com.evnevan.device.module.common.re;

public abstract class AbstractContextLifetime {

  /**
   * Calculates the lifetime value based on the lifetime-dimension values.
   *
   * The lifetime is reduced or increased by 10 percent depending on the given values,
   * otherwise it is returned unchanged.
   *
   * @param lifetime the lifetime-value from the ram-variable (only value bits)
   * @param lifetimemonths the lifetime-months value
   * @param lifetimebattery the lifetime-battery value
   */
  public final long calculateLifetime(long lifetime, long lifetimemonths, long lifetimebattery) {
    long result;
    double multiplikator;

    // Only one of the two values may be non-zero for a change. For example, 100 with months 0 and
    // battery 5 gives 90, and 100 with months 3 and battery 0 gives 110.
    if ((lifetimemonths == 0) && (lifetimebattery != 0)) {
      // 10% reduction
      multiplikator = 0.9;

    } else if ((lifetimemonths != 0) && (lifetimebattery == 0)) {
      // 10% more
      multiplikator = 1.1;
    } else {
      return lifetime;
    }

    // The cast truncates, so 15 with factor 1.1 gives 16 and 15 with factor 0.9 gives 13.
    result = (long) (lifetime * multiplikator);

    return result;
  }

}
