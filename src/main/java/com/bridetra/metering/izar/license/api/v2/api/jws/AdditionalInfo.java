package com.bridetra.metering.izar.license.api.v2.api.jws;

import java.io.Serializable;

/**
 * A keyed extra value of a licence, e.g. whether it is a demo licence.
 */
public class AdditionalInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String key;
	private Object value;

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public void setValue(final Object value) {
		this.value = value;
	}
}
