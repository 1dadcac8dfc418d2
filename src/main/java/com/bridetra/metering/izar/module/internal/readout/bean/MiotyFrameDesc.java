/*
 * Holds mioty frame details: endpoint and base station EUIs, packet counters, a bidirectional
 * flag, an optional embedded M-Bus frame, the MPF byte and device error descriptions. Setting the
 * endpoint EUI also sets the inherited meter id. Setting the error list recomputes flags and the
 * inherited alarm and error markers with the same severity rules as LoraFrameDesc.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

public final class MiotyFrameDesc extends AbstractFrameDescMioty
{
	@Getter
	@Setter
	private String manufacturerCode;

	@Getter
	@Setter
	private boolean biDi;

	@Getter
	@Setter
	private int packetCntRx;

	@Getter
	@Setter
	private int packetCntTx;

	@Getter
	@Setter
	private EUI64 bsEui;

	@Getter
	private EUI64 epEui;

	public void setEpEui(EUI64 epEui)
	{
		// A null endpoint EUI leaves the meter id unchanged.
		this.epEui = epEui;
		if (epEui != null)
		{
			setMeterId(new IzarEui64(epEui));
		}
	}

	@Getter
	@Setter
	private EmbeddedFrame embeddedMBusFrame;

	@Getter
	@Setter
	private Integer mpfByte;

	private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

	private final List<DeviceErrorDesc> errorDescs = new LinkedList<DeviceErrorDesc>();

	@Override
	public Set<EnumErrorFlag> getErrorFlags()
	{
		return Collections.unmodifiableSet(errorFlags);
	}

	@Override
	public void setErrorDescs(List<DeviceErrorDesc> probDescs)
	{
		errorDescs.clear();
		errorFlags.clear();
		// Unlike LoraFrameDesc, a null list is not accepted: addAll throws NullPointerException
		// after both collections have been cleared.
		errorDescs.addAll(probDescs);
		EnumSeverity maxSeverity = EnumSeverity.INFO;
		for (DeviceErrorDesc probDesc : probDescs)
		{
			errorFlags.addAll(probDesc.getErrorFlags());
			EnumSeverity currentSeverity = probDesc.getSeverity();
			// ALARM wins over ERROR, and any other severity leaves maxSeverity unchanged. Whenever
			// alarm is set, error is set too.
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
		setWithAlarm(maxSeverity == EnumSeverity.ALARM);
		setWithError(maxSeverity != EnumSeverity.INFO);
	}

	@Override
	public List<DeviceErrorDesc> getErrorDesc()
	{
		return Collections.unmodifiableList(errorDescs);
	}

	@Override
	public boolean hasEmbeddedMBusFrame()
	{
		// True exactly when an embedded frame has been set.
		return embeddedMBusFrame != null;
	}

}
