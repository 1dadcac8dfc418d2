package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.INLSLabel;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;

import org.eclipse.emf.ecore.EClass;

/**
 * A translated label: only Service's Name and NLSKey; the key is the label key of the name.
 */
public class NLSLabelImpl extends ServiceImpl implements INLSLabel {

	protected NLSLabelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.NLS_LABEL;
	}

	@Override
	public String getNLSKey() {
		return DeviceModelNameParser.getNLSLabelKeyName(getName());
	}
}
