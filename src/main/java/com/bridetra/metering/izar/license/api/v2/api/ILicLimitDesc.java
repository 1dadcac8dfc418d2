/*
 * Describes a license limit, identified only by its uid string.
 */
package com.bridetra.metering.izar.license.api.v2.api;

public interface ILicLimitDesc {

	String getUid();

}
