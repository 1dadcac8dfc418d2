/*
 * Delivers four kinds of status report, each through its own method: BatteryStatus, TrxStatistics,
 * DeviceVersions or DutyCycleInfo. The callback registry holds one implementation as its status
 * callback, and the field stays null until it is set.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DutyCycleInfo;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.TrxStatistics;

public interface StatusCallback {
	void onBatteryStatus(final BatteryStatus batStatus);
	void onTrxSatistics(final TrxStatistics trxStats);
	void onDeviceVersions(DeviceVersions deviceVersions);
	void onDutyCycleInfo(DutyCycleInfo dutyCycleInfo);
}
