package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Operation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#getTranslationKey
 * <em>Translation Key</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#isLongRunning
 * <em>Long Running</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#getOperation
 * <em>Operation</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#isUserExecutable
 * <em>User Executable</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#getID <em>ID</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#getClassName
 * <em>Class Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.OperationImpl#getParameters
 * <em>Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OperationImpl extends EObjectImpl implements IOperation {
	/**
	 * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getClassName()
	 * @generated
	 * @ordered
	 */
	protected static final String CLASS_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getID()
	 * @generated
	 * @ordered
	 */
	protected static final EnumDeviceOperation ID_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isLongRunning() <em>Long Running</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isLongRunning()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LONG_RUNNING_EDEFAULT = true;

	/**
	 * The default value of the '{@link #getOperation() <em>Operation</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getOperation()
	 * @generated
	 * @ordered
	 */
	protected static final IDeviceOperation OPERATION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTranslationKey() <em>Translation Key</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTranslationKey()
	 * @generated
	 * @ordered
	 */
	protected static final String TRANSLATION_KEY_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isUserExecutable() <em>User Executable</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUserExecutable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_EXECUTABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getClassName()
	 * @generated
	 * @ordered
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getID()
	 * @generated
	 * @ordered
	 */
	protected EnumDeviceOperation id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #isLongRunning() <em>Long Running</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isLongRunning()
	 * @generated
	 * @ordered
	 */
	protected boolean longRunning = LONG_RUNNING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperation() <em>Operation</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getOperation()
	 * @generated
	 * @ordered
	 */
	protected IDeviceOperation operation = OPERATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList<IParameterValue> parameters;

	/**
	 * The cached value of the '{@link #getTranslationKey() <em>Translation Key</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTranslationKey()
	 * @generated
	 * @ordered
	 */
	protected String translationKey = TRANSLATION_KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #isUserExecutable() <em>User Executable</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUserExecutable()
	 * @generated
	 * @ordered
	 */
	protected boolean userExecutable = USER_EXECUTABLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTranslationKey();
			case 1:
				return isLongRunning();
			case 2:
				return getOperation();
			case 3:
				return isUserExecutable();
			case 4:
				return getID();
			case 5:
				return getClassName();
			case 6:
				return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TRANSLATION_KEY_EDEFAULT == null ? translationKey != null
						: !TRANSLATION_KEY_EDEFAULT.equals(translationKey);
			case 1:
				return !longRunning == LONG_RUNNING_EDEFAULT;
			case 2:
				return OPERATION_EDEFAULT == null ? operation != null : !OPERATION_EDEFAULT.equals(operation);
			case 3:
				return userExecutable != USER_EXECUTABLE_EDEFAULT;
			case 4:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
			case 6:
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTranslationKey((String) newValue);
				return;
			case 1:
				setLongRunning((Boolean) newValue);
				return;
			case 2:
				setOperation((IDeviceOperation) newValue);
				return;
			case 3:
				setUserExecutable((Boolean) newValue);
				return;
			case 4:
				setID((EnumDeviceOperation) newValue);
				return;
			case 5:
				setClassName((String) newValue);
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
		return UiPackageImpl.Literals.OPERATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTranslationKey(TRANSLATION_KEY_EDEFAULT);
				return;
			case 1:
				setLongRunning(LONG_RUNNING_EDEFAULT);
				return;
			case 2:
				setOperation(OPERATION_EDEFAULT);
				return;
			case 3:
				setUserExecutable(USER_EXECUTABLE_EDEFAULT);
				return;
			case 4:
				setID(ID_EDEFAULT);
				return;
			case 5:
				setClassName(CLASS_NAME_EDEFAULT);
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
	public String getClassName() {
		return className;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EnumDeviceOperation getID() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public IDeviceOperation getOperation() {
		return operation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IParameterValue> getParameters() {
		if (parameters == null) {
			parameters = new EObjectResolvingEList<IParameterValue>(IParameterValue.class, this, 6);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getTranslationKey() {
		return translationKey;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isLongRunning() {
		return longRunning;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isUserExecutable() {
		return userExecutable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setClassName(String newClassName) {
		String oldClassName = className;
		className = newClassName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldClassName, className));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setID(EnumDeviceOperation newID) {
		EnumDeviceOperation oldID = id;
		id = newID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldID, id));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setLongRunning(boolean newLongRunning) {
		boolean oldLongRunning = longRunning;
		longRunning = newLongRunning;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLongRunning, longRunning));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setOperation(IDeviceOperation newOperation) {
		IDeviceOperation oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOperation, operation));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTranslationKey(String newTranslationKey) {
		String oldTranslationKey = translationKey;
		translationKey = newTranslationKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTranslationKey, translationKey));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setUserExecutable(boolean newUserExecutable) {
		boolean oldUserExecutable = userExecutable;
		userExecutable = newUserExecutable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUserExecutable, userExecutable));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (TranslationKey: ");
		result.append(translationKey);
		result.append(", LongRunning: ");
		result.append(longRunning);
		result.append(", Operation: ");
		result.append(operation);
		result.append(", UserExecutable: ");
		result.append(userExecutable);
		result.append(", ID: ");
		result.append(id);
		result.append(", ClassName: ");
		result.append(className);
		result.append(')');
		return result.toString();
	}

} // OperationImpl
