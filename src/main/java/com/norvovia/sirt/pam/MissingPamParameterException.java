package com.norvovia.sirt.pam;

import androidx.compose.ui.layout.Z0_2;

/**
 * PamCommandException raised for a missing parameter; its message comes from a fixed prefix and
 * the text passed to Z0_2.q.
 */
public final class MissingPamParameterException extends PamCommandException {

    public MissingPamParameterException(String format) {
        super(Z0_2.q("Missing PAM command parameter: ", format));
    }
}
