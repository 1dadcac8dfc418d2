package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Tab</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl#getTranslationKey
 * <em>Translation Key</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl#getName <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl#isUserVisible
 * <em>User Visible</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl#getSubGroups
 * <em>Sub Groups</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl#getOperations
 * <em>Operations</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TabImpl extends EObjectImpl implements ITab {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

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
	 * The default value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUserVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_VISIBLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getSubGroups() <em>Sub Groups</em>}' reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSubGroups()
	 * @generated
	 * @ordered
	 */
	protected EList<ISubGroup> subGroups;

	/**
	 * The cached value of the '{@link #getOperations() <em>Operations</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOperations()
	 * @generated
	 * @ordered
	 */
	protected EList<IOperation> operations;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTranslationKey() <em>Translation Key</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getTranslationKey()
	 * @generated
	 * @ordered
	 */
	protected String translationKey = TRANSLATION_KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUserVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean userVisible = USER_VISIBLE_EDEFAULT;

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
				return getName();
			case 4:
				return isUserVisible();
			case 2:
				return getSubGroups();
			case 3:
				return getOperations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>) getSubGroups()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>) getOperations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				return userVisible != USER_VISIBLE_EDEFAULT;
			case 2:
				return subGroups != null && !subGroups.isEmpty();
			case 3:
				return operations != null && !operations.isEmpty();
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
			case 0:
				setTranslationKey((String) newValue);
				return;
			case 1:
				setName((String) newValue);
				return;
			case 4:
				setUserVisible((Boolean) newValue);
				return;
			case 2:
				getSubGroups().clear();
				getSubGroups().addAll((Collection<? extends ISubGroup>) newValue);
				return;
			case 3:
				getOperations().clear();
				getOperations().addAll((Collection<? extends IOperation>) newValue);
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
		return UiPackageImpl.Literals.TAB;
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
				setName(NAME_EDEFAULT);
				return;
			case 4:
				setUserVisible(USER_VISIBLE_EDEFAULT);
				return;
			case 2:
				getSubGroups().clear();
				return;
			case 3:
				getOperations().clear();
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
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IOperation> getOperations() {
		if (operations == null) {
			operations = new EObjectContainmentEList.Resolving<IOperation>(IOperation.class, this, 3);
		}
		return operations;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<ISubGroup> getSubGroups() {
		if (subGroups == null) {
			// 5 is the tab feature of the sub group
			subGroups = new EObjectWithInverseResolvingEList<ISubGroup>(ISubGroup.class, this, 2, 5);
		}
		return subGroups;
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
	public boolean isUserVisible() {
		return userVisible;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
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
	public void setUserVisible(boolean newUserVisible) {
		boolean oldUserVisible = userVisible;
		userVisible = newUserVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUserVisible, userVisible));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (TranslationKey: ");
		result.append(translationKey);
		result.append(", Name: ");
		result.append(name);
		result.append(", UserVisible: ");
		result.append(userVisible);
		result.append(')');
		return result.toString();
	}

} // TabImpl
