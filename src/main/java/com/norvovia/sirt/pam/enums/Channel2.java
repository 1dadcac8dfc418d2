package com.norvovia.sirt.pam.enums;

/**
 * Radio channel a PAM message is sent on. ZERO is the default channel and adds nothing to the
 * message; any other channel appends a channel frame: 0x43, the channel code and a 4-byte channel
 * parameter.
 */
public enum Channel2 {
    ZERO(0, 0),
    ONE(1, 1);

    private final int code;
    private final int parameter;

    Channel2(int code, int parameter) {
        this.code = code;
        this.parameter = parameter;
    }

    public int getCode() {
        return code;
    }

    public int getParameter() {
        return parameter;
    }
}
