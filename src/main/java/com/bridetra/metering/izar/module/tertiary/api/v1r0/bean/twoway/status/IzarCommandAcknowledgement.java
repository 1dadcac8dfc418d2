/*
 * Acknowledgement carrying nothing beyond the transaction UUID held by its base class.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandAcknowledgement extends 
IzarTransactionRelatedRequest
{
    public 
    IzarCommandAcknowledgement(String transactionUuid)
    {
        super(transactionUuid);
    }
}
