/*
 * Describes a license feature by uid, with its limit descriptors and its version-1 counterpart.
 */
package com.bridetra.metering.izar.license.api.v2.api;

import com.bridetra.metering.izar.license.api.Feature;

import java.util.Collection;

public interface ILicFeatureDesc {

	Feature getCompatibilityFeature4LicenseV1();

	Collection<ILicLimitDesc> getLimitDescs();

	String getUid();

}
