/*
 * Exception for failures while setting up profile storage; both constructors fix the code to
 * INITIALIZATION, so callers choose only whether to attach a cause.
 */
package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;

public class ProfileStorageInitializationException extends GeneralRuntimeException {

  private static final long serialVersionUID = 4546644207656402783L;

  /**
   * Constructor
   */
  public ProfileStorageInitializationException() {
    // Without a cause, the INITIALIZATION code alone describes the failure.
    super(EnumProfileErrorMessage.INITIALIZATION);
  }

  /**
   * Constructor
   * 
   * @param e
   *          underlying exception
   */
  public ProfileStorageInitializationException(Throwable e) {
    super(EnumProfileErrorMessage.INITIALIZATION, e);
  }
}
