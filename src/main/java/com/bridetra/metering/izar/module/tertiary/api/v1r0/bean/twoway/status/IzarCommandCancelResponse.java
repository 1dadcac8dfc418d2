/*
 * Reply to a cancel request. It pairs the base-class transaction UUID with one CancelResult
 * (SUCCESS, ERROR_ID_NOT_FOUND or DENIED), fixed at construction with no setter.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandCancelResponse extends 
IzarTransactionRelatedRequest
{
    public enum 
    CancelResult
    {
        SUCCESS,
        ERROR_ID_NOT_FOUND,
        DENIED
    }

    private final CancelResult cancelResult;

    public 
    IzarCommandCancelResponse(String transactionUuid, CancelResult cancelResult)
    {
        super(transactionUuid);
        this.cancelResult = cancelResult;
    }

    public CancelResult 
    getCancelResult()
    {
        return cancelResult;
    }
}
