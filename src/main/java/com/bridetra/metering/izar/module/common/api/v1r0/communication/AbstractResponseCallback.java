/*
 * Delivers responses to a typed callback: a non-null value of the expected type is cast and passed
 * to onResponse, while null or mistyped input becomes an IOException sent to onError.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import java.io.IOException;

public abstract class AbstractResponseCallback<T> {

	private final Class<T> responseType;

	public AbstractResponseCallback(Class<T> responseType) {
		this.responseType = responseType;
	}

	public abstract void onResponse(T response);

	public abstract void onError(IOException error);

	/**
	 * The default passes the raw bytes on unchanged, so they reach onResponse only when T accepts
	 * byte[]; override to decode them first.
	 */
	public void onUncastedResponse(byte[] response) {
		notifyResponse(response);
	}

	public final void notifyRawResponse(byte[] response) {
		if (response == null) {
			onNotSupported();
		} else {
			onUncastedResponse(response);
		}
	}

	public final void notifyResponse(Object response) {
		if (response != null && responseType.isInstance(response)) {
			onResponse(responseType.cast(response));
		} else {
			onNotSupported();
		}
	}

	public final void onNotSupported() {
		onError(new IOException("Type not supported"));
	}
}
