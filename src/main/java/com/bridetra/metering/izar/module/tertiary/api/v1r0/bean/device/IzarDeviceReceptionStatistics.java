/*
 * Accumulates uplink statistics for one device as an ordered list of semantic meter data entries;
 * IzarReceptionStatistics stores one of these per device id.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;

import java.util.ArrayList;
import java.util.List;

public class IzarDeviceReceptionStatistics extends IzarBaseType {
	
	private final List<IzarSemanticMeterData> uplinkStatistics;
	
	public IzarDeviceReceptionStatistics() {
		uplinkStatistics = new ArrayList<IzarSemanticMeterData>();
	}
	
	public void addUplinkStatistics(IzarSemanticMeterData statistics) {
		uplinkStatistics.add(statistics);
	}

	/**
	 * Returns the live backing list, so callers can also add or remove entries directly.
	 */
	public List<IzarSemanticMeterData> getUplinkStatistics() {
		return uplinkStatistics;
	}
}
