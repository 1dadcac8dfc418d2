/*
 * Meter data package marked as an alarm: it reports tertiary type ADP, always returns true for
 * high priority, and passes its package info unchanged to the parent.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

public class IzarAlarmDataPackage extends IzarMeterDataPackage {

	public IzarAlarmDataPackage(final IzarDataPackageInfo datapackageInfo) {
		super(datapackageInfo);
	}

	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.ADP;
	}

	@Override
	public boolean isHighPriority() {
		return true;
	}
}
