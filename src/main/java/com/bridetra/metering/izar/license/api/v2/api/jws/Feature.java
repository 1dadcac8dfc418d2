/*
 * Serializable data holder for one feature inside a version-2 license payload: its name, its
 * description, its expiry date kept as an unparsed string, and its own set of limits. Setters
 * store the given references as they are, and getters return them without copying.
 */
package com.bridetra.metering.izar.license.api.v2.api.jws;

import java.io.Serializable;
import java.util.Set;

public class Feature implements Serializable {
	private static final long serialVersionUID = 5021849883651050025L;
	private String description;
	private String expirationDate;
	private Set<Limits> limits;
	private String name;

	public String getDescription() {
		return description;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public Set<Limits> getLimits() {
		return limits;
	}

	public String getName() {
		return name;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setExpirationDate(final String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setLimits(final Set<Limits> limits) {
		this.limits = limits;
	}

	public void setName(final String name) {
		this.name = name;
	}

}
