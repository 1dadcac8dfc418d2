package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

/**
 * Enum class of the possible error messages of the Profile handling methods
 * <ul>
 * <li>{@link #INITIALIZATION}:
 * Raised during the initialization phase of the storage system
 * <li>{@link #CANNOT_IMPORT_SNAPSHOT}
 * <li>{@link #IMPORT_FAILED}
 * <li>{@link #EXPORT_FAILED}
 * <li>{@link #SAVE_FAILED}
 * <li>{@link #ALREADY_EXISTS}
 * </ul>
 */
public enum EnumProfileErrorMessage implements IEnumErrorCode<EnumProfileErrorMessage> {
  /**
   * INITIALIZATION is always used by ProfileStorageInitializationException;
   * ProfileStorageException accepts any of these codes from its caller.
   */
  INITIALIZATION, CANNOT_IMPORT_SNAPSHOT, IMPORT_FAILED, EXPORT_FAILED, SAVE_FAILED, ALREADY_EXISTS;
}
