/*
 * Describes a licensable feature by type byte, bit mask and label.
 */
package com.bridetra.metering.izar.license.api;

import java.util.BitSet;

public interface ILicenseFeature {

	public byte getType();

	public BitSet getMask();

	public long[] getMaskAsLonArray();

	public String getLabel();

}
