/*
 * Lists key algorithm and size constants and resolves exact constant names to them.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security;

public enum EnumKeyType
{
    RSA_2048, RSA_4096, DSA_1024, DSA_2048, ECDSA_256, ECDSA_384, ECDSA_512, ECIES_256, ECIES_384, ECIES_512;
    
    /**
     * Falls back to {@link #RSA_2048} when no constant matches.
     */
    public static EnumKeyType getFromCode(final String code)
    {
        EnumKeyType type = RSA_2048;
        for (final EnumKeyType t : EnumKeyType.values())
        {
            // The match is exact and case-sensitive, so "rsa_4096" or null falls through to
            // RSA_2048.
            if (t.name().equals(code))
            {
                type = t;
                break;
            }
        }
        return type;
    }
}
