/*
 * Defines the data security levels; each constant carries four fixed flags that callers read
 * through the getters rather than parsing the constant name.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

public enum EnumDataSecurityLevel {
    NONE(false, false, false, false),
    CIPHERED_SYM_PSK_128B(true, false, false, false),
    CIPHERED_ASYM_128B(true, false, false, false),
    CIPHERED_ASYM_128B_SIGNED_2048(true, false, true, false),
    CIPHERED_ASYM_256B(true, true, false, false),
    CIPHERED_ASYM_256B_SIGNED_2048(true, true, true, false),
    CIPHERED_ASYM_256B_SIGNED_4096(true, true, true, true);

    /**
     * Every constant except NONE sets encrypted; encryptedHigh is set only with encrypted, and
     * signedHigh only with signed, so a high flag never appears alone.
     */
    private final boolean encrypted;
    private final boolean encryptedHigh;
    private final boolean signed;
    private final boolean signedHigh;

    EnumDataSecurityLevel(boolean encrypted, boolean encryptedHigh, boolean signed, boolean signedHigh) {
        this.encrypted = encrypted;
        this.encryptedHigh = encryptedHigh;
        this.signed = signed;
        this.signedHigh = signedHigh;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final boolean isEncryptedHigh() {
        return encryptedHigh;
    }

    public final boolean isSigned() {
        return signed;
    }

    public final boolean isSignedHigh() {
        return signedHigh;
    }
}
