/*
 * Holds LoRa frame details: a manufacturer code, a device EUI and a list of device error
 * descriptions. Setting the EUI also fills the inherited meter id and device number. Setting the
 * error list recomputes the error flags and the inherited alarm and error markers.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

public final class LoraFrameDesc extends AbstractFrameDescLora
{
	@Getter
	@Setter
	private String manufacturerCode;

	@Getter
	private EUI64 devEui;

	public void setDevEui(EUI64 devEui)
	{
		this.devEui = devEui;
		if (devEui != null)
		{
			setMeterId(new IzarEui64(devEui));
			// Characters 8 to 15 of the device id become the device number, so the id must be at
			// least 16 characters long. A null EUI leaves the meter id and number as they were.
			setMeterDeviceNumber(devEui.getDeviceId().substring(8, 16));
		}
	}

	private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

	private final List<DeviceErrorDesc> errorDescs = new LinkedList<DeviceErrorDesc>();

	@Getter
	private HexString deviceAddr;

	@Override
	public void setErrorDescs(List<DeviceErrorDesc> probDescs)
	{
		// Both collections are cleared first, so each call replaces the previous state. A null
		// list counts as empty.
		errorDescs.clear();
		errorFlags.clear();

		EnumSeverity maxSeverity = EnumSeverity.INFO;
		if (probDescs != null)
		{
			errorDescs.addAll(probDescs);
			for (DeviceErrorDesc probDesc : probDescs)
			{
				errorFlags.addAll(probDesc.getErrorFlags());
				EnumSeverity currentSeverity = probDesc.getSeverity();
				// Only ALARM and ERROR raise maxSeverity, and ALARM is never lowered. [ERROR,
				// ALARM] sets both alarm and error, [ERROR] sets error only, and an empty list
				// sets neither.
				if (currentSeverity == EnumSeverity.ALARM)
				{
					maxSeverity = EnumSeverity.ALARM;
					continue;
				}
				if (currentSeverity == EnumSeverity.ERROR && maxSeverity != EnumSeverity.ALARM)
				{
					maxSeverity = EnumSeverity.ERROR;
				}
			}
		}
		setWithAlarm(maxSeverity == EnumSeverity.ALARM);
		setWithError(maxSeverity != EnumSeverity.INFO);

	}

	@Override
	public Set<EnumErrorFlag> getErrorFlags()
	{
		// This is a read-only view over the live set, so it reflects later setErrorDescs calls.
		return Collections.unmodifiableSet(errorFlags);
	}

	@Override
	public List<DeviceErrorDesc> getErrorDesc()
	{
		return Collections.unmodifiableList(errorDescs);
	}

}
