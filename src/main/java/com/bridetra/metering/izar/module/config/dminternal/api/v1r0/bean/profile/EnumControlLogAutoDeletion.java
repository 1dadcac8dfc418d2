package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

/**
 * Enum class which states which types of Control Logs deletion are provided by the class of {@link ProfileDefaults}
 * <ul>
 * <li>{@link #OFF}
 * <li>{@link #BY_TIME}
 * <li>{@link #BY_MAX_COUNT}
 * </ul>
 */
public enum EnumControlLogAutoDeletion {

  /**
   * The order of the constants fixes their ordinal() values, with OFF first.
   */
  OFF, BY_TIME, BY_MAX_COUNT;

}
