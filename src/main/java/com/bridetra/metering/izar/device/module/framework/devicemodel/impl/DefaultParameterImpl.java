package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ArrayType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * Typing shared by all parameters: Type (2), PossibleValues (3), Array (4) and Unit (5, "EMPTY"
 * when not set), after Service's Name and NLSKey. The NLS key is the parameter label key of the
 * name. Subclasses whose own features come before these (ContextParameter) map the ids with
 * {@link #toOwnId(int)} and {@link #toBaseId(int)}.
 */
public abstract class DefaultParameterImpl extends ServiceImpl implements IDefaultParameter {

	protected static final ParameterType TYPE_EDEFAULT = ParameterType.HEX_STRING;
	protected static final ArrayType ARRAY_EDEFAULT = ArrayType.NO_ARRAY;
	protected static final String UNIT_EDEFAULT = "EMPTY";

	protected ParameterType type = TYPE_EDEFAULT;
	protected EList<String> possibleValues;
	protected ArrayType array = ARRAY_EDEFAULT;
	protected String unit = UNIT_EDEFAULT;

	protected DefaultParameterImpl() {
		super();
	}

	/** Id of a feature of Parameter/DefaultParameter (as numbered for Parameter) in this class. */
	protected int toOwnId(final int baseId) {
		return baseId;
	}

	/** The Parameter/DefaultParameter numbering of one of this class's feature ids; -1 if it is none. */
	protected int toBaseId(final int ownId) {
		return ownId;
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == IDefaultParameter.class) {
			return toOwnId(baseFeatureID);
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String getNLSKey() {
		return DeviceModelNameParser.getParameterLabelKeyName(getName());
	}

	@Override
	public ParameterType getType() {
		return type;
	}

	@Override
	public void setType(final ParameterType newType) {
		final ParameterType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(2), oldType, type));
	}

	@Override
	public List<String> getPossibleValues() {
		if (possibleValues == null) {
			possibleValues = new EDataTypeUniqueEList<String>(String.class, this, toOwnId(3));
		}
		return possibleValues;
	}

	@Override
	public ArrayType getArray() {
		return array;
	}

	@Override
	public void setArray(final ArrayType newArray) {
		final ArrayType oldArray = array;
		array = newArray == null ? ARRAY_EDEFAULT : newArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(4), oldArray, array));
	}

	@Override
	public String getUnit() {
		return unit;
	}

	@Override
	public void setUnit(final String newUnit) {
		final String oldUnit = unit;
		unit = newUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, toOwnId(5), oldUnit, unit));
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (toBaseId(featureID)) {
			case 2:
				return getType();
			case 3:
				return getPossibleValues();
			case 4:
				return getArray();
			case 5:
				return getUnit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (toBaseId(featureID)) {
			case 2:
				setType((ParameterType) newValue);
				return;
			case 3:
				getPossibleValues().clear();
				getPossibleValues().addAll((Collection<? extends String>) newValue);
				return;
			case 4:
				setArray((ArrayType) newValue);
				return;
			case 5:
				setUnit((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (toBaseId(featureID)) {
			case 2:
				setType(TYPE_EDEFAULT);
				return;
			case 3:
				getPossibleValues().clear();
				return;
			case 4:
				setArray(ARRAY_EDEFAULT);
				return;
			case 5:
				setUnit(UNIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (toBaseId(featureID)) {
			case 2:
				return type != TYPE_EDEFAULT;
			case 3:
				return possibleValues != null && !possibleValues.isEmpty();
			case 4:
				return array != ARRAY_EDEFAULT;
			case 5:
				return UNIT_EDEFAULT == null ? unit != null : !UNIT_EDEFAULT.equals(unit);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (Type: " + type + ", PossibleValues: " + possibleValues + ", Array: " + array
				+ ", Unit: " + unit + ')';
	}
}
