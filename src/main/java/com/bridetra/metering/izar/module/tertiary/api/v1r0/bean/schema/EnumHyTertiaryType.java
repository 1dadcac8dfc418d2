/*
 * Gives each tertiary type constant one fixed EnumChannel and resolves names case-insensitively,
 * falling back to UNKNOWN.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

import java.util.Locale;

public enum EnumHyTertiaryType
{
    AAP(EnumChannel.DATA_CONTROL),
    
    ACP(EnumChannel.DATA_CONTROL),
    
    ADP(EnumChannel.DATA),
    
    CDP(EnumChannel.CONTROL),
    
    CPP(EnumChannel.DATA),
    
    DCP(EnumChannel.CONTROL),
    
    DPP(EnumChannel.DATA),
    
    DDP(EnumChannel.DATA),
    
    DSP(EnumChannel.DATA),
    
    EDN(EnumChannel.CONTROL),
    
    ELP(EnumChannel.CONTROL),
    
    LDP(EnumChannel.CONTROL),
    
    MDP(EnumChannel.DATA),
    
    MIR(EnumChannel.DATA),
    
    MIP(EnumChannel.DATA),
    
    PDP(EnumChannel.CONTROL),
    
    RDP(EnumChannel.CONTROL),
    
    RPP(EnumChannel.DATA),
    
    TDP(EnumChannel.CONTROL),
    
    TPP(EnumChannel.DATA),
    
    XDP(EnumChannel.DATA_CONTROL),
    
    XPP(EnumChannel.DATA_CONTROL),
    
    UNKNOWN(EnumChannel.UNKNOWN);
    
    /**
     *
     * @param name
     * @return Device-Service oder Unknown, wenn nicht vorhanden.
     */
    public static EnumHyTertiaryType of(final String name)
    {
        try
        {
            // Upper-casing with Locale.ENGLISH keeps matching independent of the default locale;
            // for example, "adp" resolves to ADP. A null name throws NullPointerException here,
            // and the catch below does not handle that.
            return valueOf(name.toUpperCase(Locale.ENGLISH));
        }
        catch (final IllegalArgumentException e)
        {
            // Any name with no matching constant, such as "xyz", ends here instead of passing
            // valueOf's exception on.
            return UNKNOWN;
        }
    }
    
    /**
     * Set once per constant by the constructor; UNKNOWN carries EnumChannel.UNKNOWN.
     */
    private final EnumChannel channel;
    
    /**
     * @param channel
     */
    private EnumHyTertiaryType(final EnumChannel channel)
    {
        this.channel = channel;
    }
    
    /**
     *
     * @return Datenaustauschkanal des Device-Service.
     */
    public final EnumChannel getChannel()
    {
        return channel;
    }
}
