/*
 * Holds the UI access settings for one device parameter as an EMF object: a link to an IParameter
 * and the user groups needed to read and write it. eGet, eSet, eIsSet and eUnset dispatch on
 * feature IDs 0 to 3 of the UI_PARAMETER metaclass, and the setters send SET notifications with
 * the same IDs. The name (ID 0) is read through the linked parameter and has no stored field.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UIParameterImpl extends EObjectImpl implements IUIParameter 
{
   protected static final UserGroup READ_PERMISSION_EDEFAULT = UserGroup.STANDARD;
   /**
    * The write default is the same constant as the read default, STANDARD, so both permissions
    * start out equal.
    */
   protected static final UserGroup WRITE_PERMISSION_EDEFAULT = UIParameterImpl.READ_PERMISSION_EDEFAULT;
   protected static final String NAME_EDEFAULT = null;
   /**
    * May hold an unresolved proxy. getParameter resolves it in place, while basicGetParameter
    * returns it unchanged.
    */
   protected IParameter parameter;
   protected UserGroup readPermission = READ_PERMISSION_EDEFAULT;
   protected UserGroup writePermission = WRITE_PERMISSION_EDEFAULT;

   public IParameter basicGetParameter()
   {
      return parameter;
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return getName();
         case 1:
            // With resolve true, the value goes through proxy resolution; with false, the stored
            // reference is returned.
            if (resolve) return getParameter();
            return basicGetParameter();
         case 2:
            return getReadPermission();
         case 3:
            return getWritePermission();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 0:
            // Any non-null name counts as set, so the empty string returned when no parameter is
            // linked also reports set.
            return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
         case 1:
            return parameter != null;
         case 2:
            // Enum identity check. The setters map null to the defaults, so after eUnset both
            // permissions report not set.
            return this.readPermission != READ_PERMISSION_EDEFAULT;
         case 3:
            return this.writePermission != WRITE_PERMISSION_EDEFAULT;

      }
      return super.eIsSet(featureID);
   }

   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID) 
      {
         // The derived name (ID 0) has no case and is passed to the superclass.
         case 1:
            setParameter((IParameter)newValue);
            return;
         case 2:
            setReadPermission((UserGroup)newValue);
            return;
         case 3:
            setWritePermission((UserGroup)newValue);
            return;

      }
      super.eSet(featureID, newValue);
   }

   @Override
   public EClass eStaticClass()
   {
      return DeviceModelPackageImpl.Literals.UI_PARAMETER;
   }

   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 1:
            // Cleared through the setter so that listeners see a SET from the old reference to
            // null.
            setParameter((IParameter)null);
            return;
         case 2:
            setReadPermission(READ_PERMISSION_EDEFAULT);
            return;
         case 3:
            setWritePermission(WRITE_PERMISSION_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   public String getName()
   {
      // getParameter is called twice, and the first call resolves any proxy. With no parameter
      // linked, the result is the empty string, not null.
      if (getParameter() != null)
      {
         return getParameter().getName();
      }
      return "";
   }

   public IParameter getParameter()
   {
      // Resolves a proxy and stores the result. A RESOLVE notification on ID 1 is sent only when
      // the resolved object differs from the proxy.
      if ((parameter != null) && parameter.eIsProxy())
      {
         InternalEObject oldParameter = (InternalEObject)parameter;
         parameter = (IParameter)eResolveProxy(oldParameter);
         if (parameter != oldParameter)
         {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldParameter, parameter));
         }
      }
      return parameter;
   }

   public UserGroup getReadPermission()
   {
      return readPermission;
   }

   public UserGroup getWritePermission()
   {
      return writePermission;
   }

   public void setParameter(IParameter newParameter)
   {
      IParameter oldParameter = parameter;
      parameter = newParameter;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 1, oldParameter, parameter));
   }

   public void setReadPermission(UserGroup newReadPermission)
   {
      UserGroup oldReadPermission = readPermission;
      // Null falls back to STANDARD, so this setter never stores null.
      readPermission = newReadPermission == null ? READ_PERMISSION_EDEFAULT : newReadPermission;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReadPermission, readPermission));
   }

   public void setWritePermission(UserGroup newWritePermission)
   {
      UserGroup oldWritePermission = writePermission;
      // Uses the same null fallback as the read permission, and the notification carries the
      // substituted STANDARD value.
      writePermission = newWritePermission == null ? WRITE_PERMISSION_EDEFAULT : newWritePermission;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldWritePermission, writePermission));
   }

   @Override
   public String toString()
   {
      // A proxy prints only the superclass form.
      if (eIsProxy()) return super.toString();

      // Prints both permissions; the name and the parameter reference are omitted.
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (ReadPermission: ");
      result.append(readPermission);
      result.append(", WritePermission: ");
      result.append(writePermission);
      result.append(')');
      return result.toString();
   }
}
