/*
 * Cancel request for the transaction whose UUID the base class holds. force starts true and
 * changes only through setForce.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandCancel extends 
IzarTransactionRelatedRequest
{
    private boolean force = true;
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public 
    IzarCommandCancel(String transactionUuid)
    {
        super(transactionUuid);
    }

}
