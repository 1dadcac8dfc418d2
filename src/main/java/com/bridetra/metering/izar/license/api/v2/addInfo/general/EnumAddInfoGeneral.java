/*
 * Defines the general additional-info entries a license can carry, each pairing a lookup key with
 * a readable description, and exposes them as ILicAddInfoDesc values; it holds one entry.
 */
package com.bridetra.metering.izar.license.api.v2.addInfo.general;

import com.bridetra.metering.izar.license.api.v2.api.ILicAddInfoDesc;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum EnumAddInfoGeneral implements ILicAddInfoDesc {
	DEMO_LICENSE("demo-license", "This info clarifies whether the generated license is a demo license.");

	/**
	 * Builds a new mutable list in declaration order on each call, so callers may add other
	 * descriptors to it without touching the enum.
	 */
	public static List<ILicAddInfoDesc> getAddInfoList() {
		final LinkedList<ILicAddInfoDesc> list = new LinkedList<ILicAddInfoDesc>();
		Collections.addAll(list, EnumAddInfoGeneral.values());
		return list;
	}

	private final String description;
	private final String key;

	EnumAddInfoGeneral(final String key, final String description) {
		this.key = key;
		this.description = description;
	}


	@Override
	public final String getDescription() {
		return description;
	}

	@Override
	public final String getKey() {
		return key;
	}
}
