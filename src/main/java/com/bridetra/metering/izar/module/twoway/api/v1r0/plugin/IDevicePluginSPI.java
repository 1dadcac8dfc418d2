/*
 * Generic plugin contract. A plugin is given a device nomenclature, a transmission encoding and a
 * map of extra info, and it returns the tasks it supports, typed by its security context and
 * protocol data.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;

import java.util.List;
import java.util.Map;

public interface IDevicePluginSPI<S extends ITwoWaySecurityContext, P extends ITwoWayProtocolSpecifica>
{
	public final static String INFO_FW_VERSION = "FW-Version";

	/**
	 * Any checks on a null or empty map are left to each implementation.
	 */
	List<ITask<S, P>> getSupportedTasks(String nomenclatura, EnumTransmissionEncoding encoding, Map<String, String> infos);
}
