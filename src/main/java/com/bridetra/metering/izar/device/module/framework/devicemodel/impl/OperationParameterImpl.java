package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Parameter of an operation; feature 6 lists the operation parameters it listens on (not
 * contained, no opposite).
 */
public class OperationParameterImpl extends DefaultParameterImpl implements IOperationParameter {

	protected EList<IOperationParameter> listensOnOperationParameter;

	protected OperationParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.OPERATION_PARAMETER;
	}

	@Override
	public List<IOperationParameter> getListensOnOperationParameter() {
		if (listensOnOperationParameter == null) {
			listensOnOperationParameter = new EObjectResolvingEList<IOperationParameter>(IOperationParameter.class, this, 6);
		}
		return listensOnOperationParameter;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		if (featureID == 6) {
			return getListensOnOperationParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == 6) {
			getListensOnOperationParameter().clear();
			getListensOnOperationParameter().addAll((Collection<? extends IOperationParameter>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 6) {
			getListensOnOperationParameter().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		if (featureID == 6) {
			return listensOnOperationParameter != null && !listensOnOperationParameter.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
