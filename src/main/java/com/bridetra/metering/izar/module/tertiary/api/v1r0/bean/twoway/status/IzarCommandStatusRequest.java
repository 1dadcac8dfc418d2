/*
 * Asks for the status of one transaction, identified solely by its UUID.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandStatusRequest extends 
IzarTransactionRelatedRequest
{


    public 
    IzarCommandStatusRequest(String transactionUuid)
    {
        super(transactionUuid);
    }
}
