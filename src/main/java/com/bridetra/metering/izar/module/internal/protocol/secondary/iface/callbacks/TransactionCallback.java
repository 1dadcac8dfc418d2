/*
 * Delivers transaction results as a string through onCtoAck and an IzarCommandTransactionResult
 * through onCtr, and is stored as the registry's transaction callback.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;

public interface TransactionCallback {
	void onCtoAck(String ctoAck);
	void onCtr(IzarCommandTransactionResult ctr);
}
