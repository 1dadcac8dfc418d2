/*
 * Identifies a parameter by its tab, group and parameter names and carries their translated names
 * alongside. Lombok's @Data generates a constructor for all six final fields, along with getters,
 * equals, hashCode and toString.
 */
package com.bridetra.metering.izar.module.internal.iface.device;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class ParameterIdentifier {

  private final String tabName;
  private final String groupName;
  private final String parameterName;

  // translated names do not take part in equality
  @EqualsAndHashCode.Exclude
  private final String tabTranslatedName;
  @EqualsAndHashCode.Exclude
  private final String groupTranslatedName;
  @EqualsAndHashCode.Exclude
  private final String parameterTranslatedName;

  /**
   * Lombok uses this public method instead of generating its own, so any ParameterIdentifier,
   * including a subclass instance, may compare equal.
   */
  public boolean canEqual(final Object pOther) {
    return pOther instanceof ParameterIdentifier;
  }

}
