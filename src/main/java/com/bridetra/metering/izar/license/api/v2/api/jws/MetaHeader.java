/*
 * Serializable holder for license metadata: who created the license and when, the licensee, a
 * ticket number and the license version, all set and read through plain accessors.
 */
package com.bridetra.metering.izar.license.api.v2.api.jws;

import java.io.Serializable;

public class MetaHeader implements Serializable {
	private static final long serialVersionUID = 1385385793624794806L;
	/**
	 * Creation time is kept as a raw string; nothing here parses it or checks its format.
	 */
	private String createdAt;
	private String createdBy;
	private String licTicketNumber;
	/**
	 * Boxed, so it is null when unset rather than zero.
	 */
	private Long licVersion;
	private String licensee;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getLicTicketNumber() {
		return licTicketNumber;
	}

	public Long getLicVersion() {
		return licVersion;
	}

	public String getLicensee() {
		return licensee;
	}

	public void setCreatedAt(final String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedBy(final String createdBy) {
		this.createdBy = createdBy;
	}

	public void setLicTicketNumber(final String licTicketNumber) {
		this.licTicketNumber = licTicketNumber;
	}

	public void setLicVersion(final Long licVersion) {
		this.licVersion = licVersion;
	}

	public void setLicensee(final String licensee) {
		this.licensee = licensee;
	}
}
