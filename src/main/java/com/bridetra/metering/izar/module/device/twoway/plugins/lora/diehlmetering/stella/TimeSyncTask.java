/*
 * Describes the Stella timeSync task, which takes no parameters and requires key type b. Unlike
 * the other Stella tasks here, neither the class nor its methods are final, so a subclass may
 * override them.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

/***
 * Synchronise the device clock
 */
public class TimeSyncTask extends StellaTask {
	/**
	 * The list starts empty and is returned by reference through getParameters.
	 */
	private final List<Parameter> parameters = new ArrayList<>();

	static {
		LoggerFactory.getLogger(TimeSyncTask.class);
	}

	public TimeSyncTask(String securityTaskName) {
		super("timeSync", securityTaskName);
	}

	@Override
	public ParameterInfo getParameterInfo() {
		// A new, empty description on each call, since the user has nothing to set for this task.
		return new ParameterInfo();
	}

	@Override
	public List<Parameter> getParameters() {
		return parameters;
	}

	@Override
	public String getRequiredKeyType() {
		return IzarKeyType.b.name();
	}
}
