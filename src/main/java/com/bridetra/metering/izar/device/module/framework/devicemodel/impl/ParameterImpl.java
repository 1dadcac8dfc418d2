package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContext;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Device parameter. In Parameter's numbering: DefaultGroup 6 (the containing group, opposite of
 * DefaultParameterGroup.Parameters), DefaultParameter 7, WritesRam 8, ReadsRam 9, ListenedBy 10
 * (opposite of Context.ListensOnContext), InProfile 11 (true when not set), Writeable 12.
 */
public abstract class ParameterImpl extends DefaultParameterImpl implements IParameter {

	protected static final String DEFAULT_PARAMETER_EDEFAULT = null;
	protected static final boolean IN_PROFILE_EDEFAULT = true;
	protected static final boolean WRITEABLE_EDEFAULT = false;

	protected String defaultParameter = DEFAULT_PARAMETER_EDEFAULT;
	protected EList<IRAMPosition> writesRam;
	protected EList<IRAMPosition> readsRam;
	protected EList<IContext> listenedBy;
	protected boolean inProfile = IN_PROFILE_EDEFAULT;
	protected boolean writeable = WRITEABLE_EDEFAULT;

	protected ParameterImpl() {
		super();
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == IParameter.class) {
			return toOwnId(baseFeatureID);
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public IDefaultParameterGroup getDefaultGroup() {
		if (eContainerFeatureID() != toOwnId(6)) return null;
		return (IDefaultParameterGroup) eInternalContainer();
	}

	public NotificationChain basicSetDefaultGroup(final IDefaultParameterGroup newDefaultGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDefaultGroup, toOwnId(6), msgs);
		return msgs;
	}

	@Override
	public void setDefaultGroup(final IDefaultParameterGroup newDefaultGroup) {
		if (newDefaultGroup != eInternalContainer() || (eContainerFeatureID() != toOwnId(6) && newDefaultGroup != null)) {
			if (EcoreUtil.isAncestor(this, newDefaultGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDefaultGroup != null)
				msgs = ((InternalEObject) newDefaultGroup).eInverseAdd(this, DeviceModelPackageImpl.DEFAULT_PARAMETER_GROUP__PARAMETERS, IDefaultParameterGroup.class, msgs);
			msgs = basicSetDefaultGroup(newDefaultGroup, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(6), newDefaultGroup, newDefaultGroup));
		}
	}

	@Override
	public String getDefaultParameter() {
		return defaultParameter;
	}

	@Override
	public void setDefaultParameter(final String newDefaultParameter) {
		final String old = defaultParameter;
		defaultParameter = newDefaultParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(7), old, defaultParameter));
	}

	@Override
	public List<IRAMPosition> getWritesRam() {
		if (writesRam == null) {
			writesRam = new EObjectResolvingEList<IRAMPosition>(IRAMPosition.class, this, toOwnId(8));
		}
		return writesRam;
	}

	@Override
	public List<IRAMPosition> getReadsRam() {
		if (readsRam == null) {
			readsRam = new EObjectResolvingEList<IRAMPosition>(IRAMPosition.class, this, toOwnId(9));
		}
		return readsRam;
	}

	@Override
	public List<IContext> getListenedBy() {
		if (listenedBy == null) {
			listenedBy = new EObjectWithInverseResolvingEList.ManyInverse<IContext>(IContext.class, this, toOwnId(10),
					DeviceModelPackageImpl.CONTEXT__LISTENS_ON_CONTEXT);
		}
		return listenedBy;
	}

	@Override
	public boolean isInProfile() {
		return inProfile;
	}

	@Override
	public void setInProfile(final boolean newInProfile) {
		final boolean old = inProfile;
		inProfile = newInProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(11), old, inProfile));
	}

	@Override
	public boolean isWriteable() {
		return writeable;
	}

	@Override
	public void setWriteable(final boolean newWriteable) {
		final boolean old = writeable;
		writeable = newWriteable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(12), old, writeable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (toBaseId(featureID)) {
			case 6:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDefaultGroup((IDefaultParameterGroup) otherEnd, msgs);
			case 10:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getListenedBy()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (toBaseId(featureID)) {
			case 6:
				return basicSetDefaultGroup(null, msgs);
			case 10:
				return ((InternalEList<?>) getListenedBy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		if (toBaseId(eContainerFeatureID()) == 6) {
			return eInternalContainer().eInverseRemove(this, DeviceModelPackageImpl.DEFAULT_PARAMETER_GROUP__PARAMETERS, IDefaultParameterGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (toBaseId(featureID)) {
			case 6:
				return getDefaultGroup();
			case 7:
				return getDefaultParameter();
			case 8:
				return getWritesRam();
			case 9:
				return getReadsRam();
			case 10:
				return getListenedBy();
			case 11:
				return isInProfile();
			case 12:
				return isWriteable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (toBaseId(featureID)) {
			case 6:
				setDefaultGroup((IDefaultParameterGroup) newValue);
				return;
			case 7:
				setDefaultParameter((String) newValue);
				return;
			case 8:
				getWritesRam().clear();
				getWritesRam().addAll((Collection<? extends IRAMPosition>) newValue);
				return;
			case 9:
				getReadsRam().clear();
				getReadsRam().addAll((Collection<? extends IRAMPosition>) newValue);
				return;
			case 10:
				getListenedBy().clear();
				getListenedBy().addAll((Collection<? extends IContext>) newValue);
				return;
			case 11:
				setInProfile((Boolean) newValue);
				return;
			case 12:
				setWriteable((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (toBaseId(featureID)) {
			case 6:
				setDefaultGroup(null);
				return;
			case 7:
				setDefaultParameter(DEFAULT_PARAMETER_EDEFAULT);
				return;
			case 8:
				getWritesRam().clear();
				return;
			case 9:
				getReadsRam().clear();
				return;
			case 10:
				getListenedBy().clear();
				return;
			case 11:
				setInProfile(IN_PROFILE_EDEFAULT);
				return;
			case 12:
				setWriteable(WRITEABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (toBaseId(featureID)) {
			case 6:
				return getDefaultGroup() != null;
			case 7:
				return DEFAULT_PARAMETER_EDEFAULT == null ? defaultParameter != null : !DEFAULT_PARAMETER_EDEFAULT.equals(defaultParameter);
			case 8:
				return writesRam != null && !writesRam.isEmpty();
			case 9:
				return readsRam != null && !readsRam.isEmpty();
			case 10:
				return listenedBy != null && !listenedBy.isEmpty();
			case 11:
				return inProfile != IN_PROFILE_EDEFAULT;
			case 12:
				return writeable != WRITEABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (DefaultParameter: " + defaultParameter + ", InProfile: " + inProfile
				+ ", Writeable: " + writeable + ')';
	}
}
