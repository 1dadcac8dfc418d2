/*
 * Shared base for the acknowledgement, cancel and status messages. It stores the transaction UUID
 * without checks and offers no setter.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public abstract class 
IzarTransactionRelatedRequest 
{
    private final String transactionUuid;

    public 
    IzarTransactionRelatedRequest(String transactionUuid)
    {
        this.transactionUuid = transactionUuid;
    }

    public String 
    getTransactionUuid()
    {
        return transactionUuid;
    }
}
