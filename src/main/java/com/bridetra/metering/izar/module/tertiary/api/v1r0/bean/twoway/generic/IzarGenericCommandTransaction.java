/*
 * Builds a generic command transaction. Its UUID and protocolMediaType are fixed at construction.
 * HexString commands are appended one by one through addPlainAplCommand and kept in insertion
 * order. The physical encoding and the shared IzarBasicCommandTransactionInfo are attached later
 * through their setters.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.generic;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.IzarBasicCommandTransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class 
IzarGenericCommandTransaction
{
    /**
     * Created empty and never replaced. Duplicate and null entries are kept as given.
     */
    private final List<HexString> commands = new ArrayList<>();
    private final String transactionUuid;
    private final String protocolMediaType;

    /**
     * Both stay null until setPhysical or setGeneric runs.
     */
    private EnumTransmissionEncoding physical;
    private IzarBasicCommandTransactionInfo generic;

    public 
    IzarGenericCommandTransaction(final String transactionUuid, final String protocolMediaType)
    {
        this.transactionUuid = transactionUuid;
        this.protocolMediaType = protocolMediaType;
    }

    public void 
    addPlainAplCommand(HexString command)
    {
        commands.add(command);
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing it changes this transaction
     * directly.
     */
    public List<HexString> 
    getCommands()
    {
        return commands;
    }

    public IzarBasicCommandTransactionInfo 
    getGeneric()
    {
        return generic;
    }

    public EnumTransmissionEncoding 
    getPhysical()
    {
        return physical;
    }

    public String 
    getProtocolMediaType()
    {
        return protocolMediaType;
    }

    public String 
    getTransactionUuid()
    {
        return transactionUuid;
    }

    public void 
    setGeneric(IzarBasicCommandTransactionInfo generic)
    {
        this.generic = generic;
    }

    public void 
    setPhysical(EnumTransmissionEncoding physical)
    {
        this.physical = physical;
    }
}
