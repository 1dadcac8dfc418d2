/*
 * Serializable root data holder for a version-2 license payload, grouping product and hardware
 * identity, a meta header, license-wide limits, additional info entries and per-feature data.
 * Fields are plain references that are set and returned without copying, and any of them is null
 * until its setter runs.
 */
package com.bridetra.metering.izar.license.api.v2.api.jws;

import java.io.Serializable;
import java.util.Set;

public class LicenseObject implements Serializable {
	/**
	 * Fixed serial id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2266821631106647861L;
	private Set<AdditionalInfo> additionalInfo;
	private Set<Feature> features;
	private String hardwareUID;
	private Set<Limits> limits;
	private MetaHeader metaHeader;
	private String product;

	public Set<AdditionalInfo> getAdditionalInfo() {
		return additionalInfo;
	}

	public Set<Feature> getFeatures() {
		return features;
	}

	public String getHardwareUID() {
		return hardwareUID;
	}

	public Set<Limits> getLimits() {
		return limits;
	}

	public MetaHeader getMetaHeader() {
		return metaHeader;
	}

	public String getProduct() {
		return product;
	}

	public void setAdditionalInfo(final Set<AdditionalInfo> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setFeatures(final Set<Feature> features) {
		this.features = features;
	}

	public void setHardwareUID(final String hardwareUID) {
		this.hardwareUID = hardwareUID;
	}

	public void setLimits(final Set<Limits> limits) {
		this.limits = limits;
	}

	public void setMetaHeader(final MetaHeader metaHeader) {
		this.metaHeader = metaHeader;
	}

	public void setProduct(final String product) {
		this.product = product;
	}

}
