package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

/**
 * Bean representing a default set of deletion mode and log deletion mode for the number of Profiles and Snaphsots.
 * The defaults referenced by this class are:
 * <ul>
 * <li>Snapshot deletion : {@link EnumControlSnaphsotAutoDeletion#BY_MAX_COUNT}
 * <li>Snapshot creation : {@link EnumControlSnaphsotCreation#EVERY_READOUT}
 * <li>Log deletion : {@link EnumControlLogAutoDeletion#BY_MAX_COUNT}
 * </ul>
 */
public final class ProfileDefaults {

  static {
    EnumControlSnaphsotAutoDeletion snapshotDeletion = EnumControlSnaphsotAutoDeletion.BY_MAX_COUNT;
    EnumControlSnaphsotCreation snapshotCreation = EnumControlSnaphsotCreation.EVERY_READOUT;
    EnumControlLogAutoDeletion logDeletion = EnumControlLogAutoDeletion.BY_MAX_COUNT;
  }

}
