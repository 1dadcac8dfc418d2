/*
 * A data package that bundles three independent diagnostic parts: channel statistics, reception
 * statistics and system diagnostics. Each part starts null and is attached by its setter after
 * construction, so readers must handle a package where any part is missing. The package info goes
 * to the IzarDataPackage base, and the type is reported as DDP.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

public class IzarDiagnosticPackage extends IzarDataPackage {
	
	private IzarChannelStatistics channelStatistics;
	private IzarReceptionStatistics receptionStatistics;
	private IzarSystemDiagnostics systemDiagnostics;
	
	public IzarDiagnosticPackage(IzarDataPackageInfo info) {
		super(info);
	}

	public IzarChannelStatistics getChannelStatistics() {
		return channelStatistics;
	}

	public IzarReceptionStatistics getReceptionStatistics() {
		return receptionStatistics;
	}

	/**
	 * Fixed type tag, returned whichever parts are set.
	 */
	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.DDP;
	}

	public IzarSystemDiagnostics getSystemDiagnostics() {
		return systemDiagnostics;
	}

	public void setChannelStatistics(IzarChannelStatistics channelStatistics) {
		this.channelStatistics = channelStatistics;
	}

	public void setReceptionStatistics(IzarReceptionStatistics receptionStatistics) {
		this.receptionStatistics = receptionStatistics;
	}

	public void setSystemDiagnostics(IzarSystemDiagnostics systemDiagnostics) {
		this.systemDiagnostics = systemDiagnostics;
	}
}
