package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * Adds role and counter, both fixed at construction, plus an optional from/to range.
 */
public class IzarPassword extends IzarEnhancedKey
{
    private Long from;
    // own key version, kept apart from the one stored in IzarEnhancedKey
    private Integer keyVersion;
    private final String role;
    private Long to;
    private final Integer counter;
    
    /**
     * @param code
     * @param role
     * @param counter
     */
    public IzarPassword(final HexString code, final String role, final Integer counter)
    {
        // Only from, to and the key version can change after construction.
        super(code);
        this.role = role;
        this.counter = counter;
    }
    
    /**
     * @return the counter
     */
    public Integer getCounter()
    {
        return counter;
    }
    
    /**
     * @return the from
     */
    public Long getFrom()
    {
        return from;
    }
    
    /**
     * @return the keyVersion
     */
    @Override
    public Integer getKeyVersion()
    {
        // Together with setKeyVersion, this override bypasses the superclass field, which
        // therefore stays null for a password.
        return keyVersion;
    }
    
    /**
     * @return the role
     */
    public String getRole()
    {
        return role;
    }
    
    /**
     * @return the to
     */
    public Long getTo()
    {
        return to;
    }
    
    /**
     * @param from the from to set
     */
    public void setFrom(final Long from)
    {
        this.from = from;
    }
    
    /**
     * @param keyVersion the keyVersion to set
     */
    @Override
    public void setKeyVersion(final Integer keyVersion)
    {
        this.keyVersion = keyVersion;
    }
    
    /**
     * @param to the to to set
     */
    public void setTo(final Long to)
    {
        this.to = to;
    }
}
