/*
 * Contract for an additional-info descriptor: a key plus its description.
 */
package com.bridetra.metering.izar.license.api.v2.api;

public interface ILicAddInfoDesc {

	String getDescription();

	String getKey();

}
