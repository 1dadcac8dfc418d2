package com.bridetra.metering.izar.license.api.v2.api.jws;

import java.io.Serializable;

/**
 * A named limit granted by a licence feature: its value and the default that applies when the
 * value is not set.
 */
public class Limits implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private Long value;
	private Long defaultValue;

	public String getName() {
		return name;
	}

	public Long getValue() {
		return value;
	}

	public Long getDefaultValue() {
		return defaultValue;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setValue(final Long value) {
		this.value = value;
	}

	public void setDefaultValue(final Long defaultValue) {
		this.defaultValue = defaultValue;
	}
}
