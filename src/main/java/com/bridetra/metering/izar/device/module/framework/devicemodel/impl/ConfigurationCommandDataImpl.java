package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommandData;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Configuration Command Data</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.ConfigurationCommandDataImpl#getName <em>Name</em>}</li>
 * <li>
 * {@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.ConfigurationCommandDataImpl#getReadRoles
 * <em>Read Roles</em>}
 * </li>
 * <li>
 * {@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.ConfigurationCommandDataImpl#getWriteRoles
 * <em>Write Roles</em>}
 * </li>
 * <li>
 * {@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.ConfigurationCommandDataImpl#getCommand
 * <em>Command</em>}
 * </li>
 * </ul>
 * 
 * @generated
 */
public class ConfigurationCommandDataImpl extends EObjectImpl implements IConfigurationCommandData {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommand() <em>Command</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCommand()
	 * @generated
	 * @ordered
	 */
	protected EList<IConfigurationCommand> command;

	/**
	 * The cached value of the '{@link #getReadRoles() <em>Read Roles</em>}' attribute list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getReadRoles()
	 * @generated
	 * @ordered
	 */
	protected EList<EnumUserRole> readRoles;

	/**
	 * The cached value of the '{@link #getWriteRoles() <em>Write Roles</em>}' attribute list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getWriteRoles()
	 * @generated
	 * @ordered
	 */
	protected EList<EnumUserRole> writeRoles;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0: // name
			return this.getName();
		case 1: // read roles
			return this.getReadRoles();
		case 2: // write roles
			return this.getWriteRoles();
		case 3: // command
			return this.getCommand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3: // command
			return ((InternalEList<?>) this.getCommand()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0: // name
			return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
		case 1: // read roles
			return this.isSetReadRoles();
		case 2: // write roles
			return this.isSetWriteRoles();
		case 3: // command
			return this.command != null && !this.command.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0: // name
			this.setName((String) newValue);
			return;
		case 1: // read roles
			this.getReadRoles().clear();
			this.getReadRoles().addAll((Collection<? extends EnumUserRole>) newValue);
			return;
		case 2: // write roles
			this.getWriteRoles().clear();
			this.getWriteRoles().addAll((Collection<? extends EnumUserRole>) newValue);
			return;
		case 3: // command
			this.getCommand().clear();
			this.getCommand().addAll((Collection<? extends IConfigurationCommand>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.CONFIGURATION_COMMAND_DATA;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0: // name
			this.setName(NAME_EDEFAULT);
			return;
		case 1: // read roles
			this.unsetReadRoles();
			return;
		case 2: // write roles
			this.unsetWriteRoles();
			return;
		case 3: // command
			this.getCommand().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IConfigurationCommand> getCommand() {
		if (this.command == null) {
			this.command = new EObjectContainmentEList.Resolving<IConfigurationCommand>(IConfigurationCommand.class, this, 3);
		}
		return this.command;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<EnumUserRole> getReadRoles() {
		if (this.readRoles == null) {
			this.readRoles = new EDataTypeUniqueEList.Unsettable<EnumUserRole>(EnumUserRole.class, this, 1);
		}
		return this.readRoles;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<EnumUserRole> getWriteRoles() {
		if (this.writeRoles == null) {
			this.writeRoles = new EDataTypeUniqueEList.Unsettable<EnumUserRole>(EnumUserRole.class, this, 2);
		}
		return this.writeRoles;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetReadRoles() {
		return this.readRoles != null && ((InternalEList.Unsettable<EnumUserRole>) this.readRoles).isSet();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetWriteRoles() {
		return this.writeRoles != null && ((InternalEList.Unsettable<EnumUserRole>) this.writeRoles).isSet();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (this.eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", ReadRoles: "); //$NON-NLS-1$
		result.append(this.readRoles);
		result.append(", WriteRoles: "); //$NON-NLS-1$
		result.append(this.writeRoles);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetReadRoles() {
		if (this.readRoles != null) {
			((InternalEList.Unsettable<EnumUserRole>) this.readRoles).unset();
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetWriteRoles() {
		if (this.writeRoles != null) {
			((InternalEList.Unsettable<EnumUserRole>) this.writeRoles).unset();
		}
	}

} // ConfigurationCommandDataImpl
