package com.bridetra.metering.izar.license.api.v2.api;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.v2.api.jws.Limits;

import java.time.LocalDate;
import java.util.Collection;

/**
 * Query view of one license: features, limits, additional info and expiration dates, plus
 * signature validation.
 */
public interface ILicDesc {

	/**
	 * Returns the value of an additional info of the license. Use
	 * {@link #hasAddInfo(ILicAddInfoDesc)} to check for its presence.
	 *
	 * @return the value of the additional info.
	 */
	Object getAddInfoValue(final ILicAddInfoDesc addInfoDesc);

	LocalDate getExpirationDate();

	LocalDate getExpirationDateForFeature(final ILicFeatureDesc featureDesc);

	long getExpirationDateInSeconds();

	String getHardwareUID();

	String getLicensee();

	Long getLimitDefaultValue(final ILicLimitDesc limitDesc);

	/**
	 * Returns the value of the license limit.
	 *
	 * @return the limit value.
	 */
	Long getLimitValue(final ILicLimitDesc limitDesc);

	/**
	 * Limits are looked up per feature, not across the whole license.
	 */
	Collection<Limits> getLimitsOfFeature(final ILicFeatureDesc featureDesc);

	String getTicketNumber();

	boolean hasAddInfo(final ILicAddInfoDesc addInfoDesc);

	boolean hasFeature(final ILicFeatureDesc featureDesc);

	/**
	 * Checks a feature of the older V1 enum directly rather than a v2 feature description.
	 */
	boolean hasFeatureCompatV1(final Feature featureEnumV1);

	boolean hasLimit(final ILicLimitDesc limitDesc);

	boolean isValid();

	void parseLicenseFeatures(final Collection<ILicFeatureDesc> features);

	boolean validate(final String publicKey);

}
