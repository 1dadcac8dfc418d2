package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

/**
 * The key code is fixed at construction. All metadata fields start null and are set afterwards.
 */
public class IzarEnhancedKey extends IzarBaseType
{
    
    public static enum Protocol
    {
        GENERIC, M_BUS;
    }
    
    private IzarKeyType izarKeyType;
    private Integer keyId;
    /**
     * IzarPassword overrides both keyVersion accessors, so for a password this field is never
     * written through them and stays null.
     */
    private Integer keyVersion;
    /**
     * keyType is a free String, not EnumKeyType. EnumKeyType.getFromCode would turn an unmatched
     * value into RSA_2048.
     */
    private String keyType;
    private Protocol protocol;
    private final HexString code;
    
    /**
     * @param code
     */
    public IzarEnhancedKey(final HexString code)
    {
        // No null check is made on code.
        this.code = code;
    }
    
    public HexString getCode()
    {
        return code;
    }
    
    /**
     * @return the izarKeyType
     */
    public IzarKeyType getIzarKeyType()
    {
        return izarKeyType;
    }
    
    /**
     * @return the keyId
     */
    public Integer getKeyId()
    {
        return keyId;
    }
    
    /**
     * @return the keyType
     */
    public String getKeyType()
    {
        return keyType;
    }
    
    /**
     * @return the keyVersion
     */
    public Integer getKeyVersion()
    {
        return keyVersion;
    }
    
    /**
     * @return the protocol
     */
    public Protocol getProtocol()
    {
        return protocol;
    }
    
    /**
     * @param izarKeyType the izarKeyType to set
     */
    public void setIzarKeyType(final IzarKeyType izarKeyType)
    {
        this.izarKeyType = izarKeyType;
    }
    
    /**
     * @param keyId the keyId to set
     */
    public void setKeyId(final Integer keyId)
    {
        this.keyId = keyId;
    }
    
    /**
     * @param keyType the keyType to set
     */
    public void setKeyType(final String keyType)
    {
        this.keyType = keyType;
    }
    
    /**
     * @param keyVersion the keyVersion to set
     */
    public void setKeyVersion(final Integer keyVersion)
    {
        this.keyVersion = keyVersion;
    }
    
    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(final Protocol protocol)
    {
        this.protocol = protocol;
    }
    
}
