/*
 * Reply to a status request. It pairs the base-class transaction UUID with one
 * IzarTransactionStatus, fixed at construction.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandStatusResponse extends 
IzarTransactionRelatedRequest
{
    private final IzarTransactionStatus status;

    public 
    IzarCommandStatusResponse(String transactionUuid, IzarTransactionStatus status){
        super(transactionUuid);
        this.status = status;
    }

    public IzarTransactionStatus 
    getStatus(){
        return status;
    }
}
