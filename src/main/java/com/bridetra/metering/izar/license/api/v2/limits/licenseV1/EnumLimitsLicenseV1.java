/*
 * Lists the four limit descriptors used for version-1 licenses, each tied to its uid string, and
 * offers them as ILicLimitDesc values.
 */
package com.bridetra.metering.izar.license.api.v2.limits.licenseV1;

import com.bridetra.metering.izar.license.api.v2.api.ILicLimitDesc;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum EnumLimitsLicenseV1 implements ILicLimitDesc {
	NUMBER_LIMIT("NumberLimit"),
	NUMBER_LIMIT2("NumberLimit2"),
	NUMBER_LIMIT3("NumberLimit3"),
	NUMBER_LIMIT4("NumberLimit4");

	/**
	 * Returns a fresh mutable list in declaration order on each call.
	 */
	public static List<ILicLimitDesc> getLimitList() {
		final LinkedList<ILicLimitDesc> list = new LinkedList<ILicLimitDesc>();
		Collections.addAll(list, EnumLimitsLicenseV1.values());
		return list;
	}

	private final String uid;

	EnumLimitsLicenseV1(final String uid) {
		this.uid = uid;
	}

	@Override
	public final String getUid() {
		return uid;
	}

}
