/*
 * Describes one received device: its identifiers, status, last timestamp, gateway, labels and
 * per-module records, with Lombok-generated accessors.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReceivedDevice {
	private String							deviceUid;
	private EnumReceivedDeviceStatus		status;
	private long							tsLast;
	private String							gwUid;
	private String							label;
	private String							model;
	private String							type;
	private String							typeStr;
	private String							manu;
	private String							manuStr;

	/**
	 * Final, so Lombok generates only a getter; callers add modules through getModules() instead
	 * of replacing the list.
	 */
	private final List<ReceivedDeviceModule>	modules	= new LinkedList<>();
}
