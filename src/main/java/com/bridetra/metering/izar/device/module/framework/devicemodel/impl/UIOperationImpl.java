/*
 * Holds the UI settings for one device operation as an EMF object: a link to an IOperation plus
 * toolbar visibility, an icon name, the user group needed to execute it, two executability flags
 * and a long-running flag. The reflective methods eGet, eSet, eIsSet and eUnset dispatch on
 * feature IDs 0 to 7. Each typed setter raises a SET notification with that same ID, so the switch
 * numbers and the IDs passed to ENotificationImpl must stay aligned with the UI_OPERATION
 * metaclass. The name (ID 0) has no field of its own; it is read through the linked operation, so
 * it cannot be set or unset here.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UIOperationImpl extends EObjectImpl implements IUIOperation 
{
   /**
    * Defaults that eIsSet compares against and eUnset restores, so a field equal to its default
    * counts as not set. NAME_EDEFAULT is used only by the derived-name check in eIsSet.
    */
   protected static final String NAME_EDEFAULT = null;
   protected static final boolean EXECUTABLE_WHEN_MANDATORY_EDEFAULT = true;
   protected static final boolean EXECUTABLE_WHEN_NOT_VALID_EDEFAULT = false;
   protected static final String TOOLBAR_ICON_NAME_EDEFAULT = null;
   protected static final boolean SHOW_IN_TOOLBAR_EDEFAULT = false;
   protected static final UserGroup EXECUTE_PERMISSION_EDEFAULT = UserGroup.STANDARD;
   protected static final boolean LONG_RUNNING_EDEFAULT = true;
   /**
    * May hold an unresolved proxy until getDeviceOperation resolves it in place.
    * basicGetDeviceOperation returns it exactly as stored.
    */
   protected IOperation deviceOperation;
   protected boolean showInToolbar = SHOW_IN_TOOLBAR_EDEFAULT;
   protected String toolbarIconName = TOOLBAR_ICON_NAME_EDEFAULT;
   protected UserGroup executePermission = EXECUTE_PERMISSION_EDEFAULT;
   protected boolean executableWhenMandatory = EXECUTABLE_WHEN_MANDATORY_EDEFAULT;
   protected boolean executableWhenNotValid = EXECUTABLE_WHEN_NOT_VALID_EDEFAULT;
   protected boolean longRunning = LONG_RUNNING_EDEFAULT;

   /**
    * Returns the stored reference without resolving a proxy and without notifying. eGet uses it
    * when resolve is false.
    */
   public IOperation basicGetDeviceOperation()
   {
      return deviceOperation;
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) 
   {
      // Unknown IDs go to the superclass. Boolean fields come back autoboxed.
      switch (featureID) 
      {
         case 0:
            return getName();
         case 1:
            // With resolve true, a proxy is replaced by its target through getDeviceOperation.
            // With false, the stored proxy is returned as is.
            if (resolve)
               return getDeviceOperation();
            return basicGetDeviceOperation();
         case 2:
            return isShowInToolbar();
         case 3:
            return getToolbarIconName();
         case 4:
            return getExecutePermission();
         case 5:
            return isExecutableWhenMandatory();
         case 6:
            return isExecutableWhenNotValid();
         case 7:
            return isLongRunning();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID) 
      {
         case 0:
            // Because NAME_EDEFAULT is null, any non-null name counts as set, including the empty
            // string getName returns when no operation is linked.
            return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
         case 1:
            return deviceOperation != null;
         case 2:
            return this.showInToolbar != SHOW_IN_TOOLBAR_EDEFAULT;
         case 3:
            return TOOLBAR_ICON_NAME_EDEFAULT == null ? toolbarIconName != null : !TOOLBAR_ICON_NAME_EDEFAULT.equals(toolbarIconName);
         case 4:
            // Identity check on the enum constant. setExecutePermission maps null to STANDARD, so
            // this is false after eUnset or after eSet with null.
            return this.executePermission != EXECUTE_PERMISSION_EDEFAULT;
         case 5:
            return this.executableWhenMandatory != EXECUTABLE_WHEN_MANDATORY_EDEFAULT;
         case 6:
            return this.executableWhenNotValid != EXECUTABLE_WHEN_NOT_VALID_EDEFAULT;
         case 7:
            return this.longRunning != LONG_RUNNING_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public void eSet(int featureID, Object newValue) 
   {
      // ID 0, the derived name, has no case here and falls through to the superclass.
      switch (featureID)
      {
         case 1:
            setDeviceOperation((IOperation)newValue);
            return;
         case 2:
            // The cast unboxes the value, so the boolean features need a non-null Boolean; a null
            // would throw NullPointerException.
            setShowInToolbar((Boolean)newValue);
            return;
         case 3:
            setToolbarIconName((String)newValue);
            return;
         case 4:
            setExecutePermission((UserGroup)newValue);
            return;
         case 5:
            setExecutableWhenMandatory((Boolean)newValue);
            return;
         case 6:
            setExecutableWhenNotValid((Boolean)newValue);
            return;
         case 7:
            setLongRunning((Boolean)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public EClass eStaticClass()
   {
      // The feature order of this metaclass defines the IDs used throughout this class.
      return DeviceModelPackageImpl.Literals.UI_OPERATION;
   }

   @Override
   public void eUnset(int featureID)
   {
      // Each case writes the default back through the typed setter, so listeners get a SET
      // notification with the old and new values rather than a silent reset.
      switch (featureID)
      {
         case 1:
            setDeviceOperation((IOperation)null);
            return;
         case 2:
            setShowInToolbar(SHOW_IN_TOOLBAR_EDEFAULT);
            return;
         case 3:
            setToolbarIconName(TOOLBAR_ICON_NAME_EDEFAULT);
            return;
         case 4:
            setExecutePermission(EXECUTE_PERMISSION_EDEFAULT);
            return;
         case 5:
            setExecutableWhenMandatory(EXECUTABLE_WHEN_MANDATORY_EDEFAULT);
            return;
         case 6:
            setExecutableWhenNotValid(EXECUTABLE_WHEN_NOT_VALID_EDEFAULT);
            return;
         case 7:
            setLongRunning(LONG_RUNNING_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   public IOperation getDeviceOperation() 
   {
      // Resolves a proxy and overwrites the field with the result, so later calls skip this
      // branch. If eResolveProxy hands back the same object, nothing is sent.
      if ((deviceOperation != null) && deviceOperation.eIsProxy())
      {
         InternalEObject oldDeviceOperation = (InternalEObject)deviceOperation;
         deviceOperation = (IOperation)eResolveProxy(oldDeviceOperation);
         if (deviceOperation != oldDeviceOperation)
         {
            // A RESOLVE notification on ID 1 tells listeners that the reference changed from proxy
            // to target without any edit.
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDeviceOperation, deviceOperation));
         }
      }
      return deviceOperation;
   }

   public UserGroup getExecutePermission() 
   {
      return executePermission;
   }

   public String getName()
   {
      // Calls getDeviceOperation twice, and the first call resolves any proxy. With no operation
      // linked, the name is the empty string rather than null.
      if (getDeviceOperation() != null)
      {
         return getDeviceOperation().getName();
      }
      return "";
   }

   public String getToolbarIconName() 
   {
      return toolbarIconName;
   }

   public boolean isExecutableWhenMandatory() 
   {
      return executableWhenMandatory;
   }

   public boolean isExecutableWhenNotValid() 
   {
      return executableWhenNotValid;
   }

   public boolean isLongRunning() 
   {
      return longRunning;
   }

   public boolean isShowInToolbar() 
   {
      return showInToolbar;
   }

   public void setDeviceOperation(IOperation newDeviceOperation)
   {
      // The old value is kept so the notification can carry it. Null is accepted and clears the
      // link.
      IOperation oldDeviceOperation = deviceOperation;
      deviceOperation = newDeviceOperation;
      // eNotificationRequired skips building a notification when no adapter is listening.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDeviceOperation, deviceOperation));
   }

   public void setExecutableWhenMandatory(boolean newExecutableWhenMandatory)
   {
      boolean oldExecutableWhenMandatory = executableWhenMandatory;
      executableWhenMandatory = newExecutableWhenMandatory;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldExecutableWhenMandatory, executableWhenMandatory));
   }

   public void setExecutableWhenNotValid(boolean newExecutableWhenNotValid)
   {
      boolean oldExecutableWhenNotValid = executableWhenNotValid;
      executableWhenNotValid = newExecutableWhenNotValid;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExecutableWhenNotValid, executableWhenNotValid));
   }

   public void setExecutePermission(UserGroup newExecutePermission)
   {
      UserGroup oldExecutePermission = executePermission;
      // Null is replaced by STANDARD, so this setter never stores null, and the notification then
      // reports STANDARD as the new value.
      executePermission = newExecutePermission == null ? EXECUTE_PERMISSION_EDEFAULT : newExecutePermission;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldExecutePermission, executePermission));
   }

   public void setLongRunning(boolean newLongRunning) 
   {
      boolean oldLongRunning = longRunning;
      longRunning = newLongRunning;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLongRunning, longRunning));
   }

   public void setShowInToolbar(boolean newShowInToolbar) 
   {
      boolean oldShowInToolbar = showInToolbar;
      showInToolbar = newShowInToolbar;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 2, oldShowInToolbar, showInToolbar));
   }

   public void setToolbarIconName(String newToolbarIconName) 
   {
      String oldToolbarIconName = toolbarIconName;
      toolbarIconName = newToolbarIconName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldToolbarIconName, toolbarIconName));
   }

   @Override
   public String toString()
   {
      // A proxy prints only the superclass string, without the attribute values.
      if (eIsProxy()) return super.toString();

      // Lists only the stored attributes; the derived name and the operation reference are left
      // out.
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (ShowInToolbar: ");
      result.append(showInToolbar);
      result.append(", ToolbarIconName: ");
      result.append(toolbarIconName);
      result.append(", ExecutePermission: ");
      result.append(executePermission);
      result.append(", ExecutableWhenMandatory: ");
      result.append(executableWhenMandatory);
      result.append(", ExecutableWhenNotValid: ");
      result.append(executableWhenNotValid);
      result.append(", LongRunning: ");
      result.append(longRunning);
      result.append(')');
      return result.toString();
   }
}
