package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ISimpleParameter;

import org.eclipse.emf.ecore.EClass;

/**
 * A plain parameter: all of Parameter's features in Parameter's numbering.
 */
public class SimpleParameterImpl extends ParameterImpl implements ISimpleParameter {

	protected SimpleParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.SIMPLE_PARAMETER;
	}
}
