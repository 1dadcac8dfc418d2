package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContext;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContextParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A parameter that is also a context. Context comes first: Name 0, NLSKey 1, ListensOnContext 2
 * (opposite of Parameter.ListenedBy); Parameter's own features follow one id later than in
 * Parameter's numbering (Type 3 ... Writeable 13).
 */
public class ContextParameterImpl extends ParameterImpl implements IContextParameter {

	protected EList<IParameter> listensOnContext;

	protected ContextParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.CONTEXT_PARAMETER;
	}

	@Override
	protected int toOwnId(final int baseId) {
		return baseId >= 2 ? baseId + 1 : baseId;
	}

	@Override
	protected int toBaseId(final int ownId) {
		if (ownId == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			return -1;
		}
		return ownId > 2 ? ownId - 1 : ownId;
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == IContext.class) {
			return baseFeatureID;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public List<IParameter> getListensOnContext() {
		if (listensOnContext == null) {
			listensOnContext = new EObjectWithInverseResolvingEList.ManyInverse<IParameter>(IParameter.class, this,
					DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT, DeviceModelPackageImpl.PARAMETER__LISTENED_BY);
		}
		return listensOnContext;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getListensOnContext()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			return ((InternalEList<?>) getListensOnContext()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			return getListensOnContext();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			getListensOnContext().clear();
			getListensOnContext().addAll((Collection<? extends IParameter>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			getListensOnContext().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		if (featureID == DeviceModelPackageImpl.CONTEXT_PARAMETER__LISTENS_ON_CONTEXT) {
			return listensOnContext != null && !listensOnContext.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
