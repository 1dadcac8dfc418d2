/*
 * Common base for PAM command errors, passing the message unchanged to CommonException.
 */
package com.norvovia.sirt.pam.exception;

import com.norvovia.common.exceptions.CommonException;

public class PamException extends CommonException {
    public PamException(String message) {
        super(message);
    }

}
