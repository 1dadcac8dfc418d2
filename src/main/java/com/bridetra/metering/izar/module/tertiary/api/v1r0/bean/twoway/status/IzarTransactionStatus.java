package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

/**
 * List of internal status of transactions.
 */
public enum 
IzarTransactionStatus
{
    /**
     * Constant order fixes ordinal(); reordering changes any ordinal-based comparison or storage.
     */
    UNKNOWN, PENDING, ACTIVE, HANDSHAKE
}
