package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

/**
 * Enum class which states when Control Snapshots are created, as named by the class of
 * {@link ProfileDefaults}: {@link #EVERY_READOUT}.
 */
public enum EnumControlSnaphsotCreation {

  EVERY_READOUT;

}
