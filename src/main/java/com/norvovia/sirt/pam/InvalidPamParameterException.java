/*
 * PamCommandException raised for an invalid parameter; its message comes from a fixed prefix and
 * the text passed to Z0_2.q.
 */
package com.norvovia.sirt.pam;

import androidx.compose.ui.layout.Z0_2;

public final class InvalidPamParameterException extends PamCommandException {

    public InvalidPamParameterException(String message) {
        super(Z0_2.q("Invalid PAM command parameter: ", message));
    }
}
