/*
 * Lists key usages and resolves a name to one by exact match.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security;

public enum EnumKeyUsage
{
    SIGN, CIPHER, CIPHER_SIGN;
    
    /**
     * Falls back to {@link #CIPHER_SIGN} when no constant matches.
     */
    public static EnumKeyUsage getFromCode(final String code)
    {
        EnumKeyUsage usage = CIPHER_SIGN;
        for (final EnumKeyUsage k : EnumKeyUsage.values())
        {
            // The equals check is case-sensitive, so null, "sign" or any unknown code yields
            // CIPHER_SIGN.
            if (k.name().equals(code))
            {
                usage = k;
                break;
            }
        }
        return usage;
    }
}
