/*
 * Exception for failed profile storage operations that carries an EnumProfileErrorMessage code;
 * both constructors pass their arguments straight to GeneralException.
 */
package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;

public class ProfileStorageException extends GeneralException {

  private static final long serialVersionUID = 4546644307656402783L;

  /**
   * Constructor
   * 
   * @param errorCode
   *          error code
   */
  public ProfileStorageException(EnumProfileErrorMessage errorCode) {
    super(errorCode);
  }

  /**
   * Constructor
   * 
   * @param errorCode
   *          errorcode
   * @param e
   *          underlying exception
   */
  public ProfileStorageException(EnumProfileErrorMessage errorCode, Throwable e) {
    // The underlying failure is kept as the cause, so callers get both the profile error code and
    // the original exception.
    super(errorCode, e);
  }
}
