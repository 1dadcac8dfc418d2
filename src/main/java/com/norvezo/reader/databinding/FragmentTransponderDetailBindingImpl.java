/*
 * Binds the transponder detail layout to a DriverInstaller and a Transponder. The setters store a
 * variable and set a bit in mDirtyFlags. Each observable field of the installer that a pass
 * registers reports changes through onFieldChange, which sets that field's own bit. requestRebind
 * later runs executeBindings, which takes and clears the flags under the lock, recomputes only the
 * values whose bit or the full-rebind bit 0x1000 is set, and pushes them into the views. Six
 * ClickListener objects carry the ids 1 to 6, and clicks come back to _internalCallbackOnClick,
 * which reads the current installer and transponder at click time and calls the matching installer
 * action. Every read and write of mDirtyFlags in this class happens inside synchronized(this).
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.click.ClickCallback;
import app.click.ClickListener;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.model.Transponder;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;

public class FragmentTransponderDetailBindingImpl extends FragmentTransponderDetailBinding implements ClickCallback {

    /**
     * Passed to mapBindings so it stores three extra views in slots 14 to 16 of the bindings
     * array, which the constructor then hands to the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296605, 14);
        sViewsWithIds.put(2131296604, 15);
        sViewsWithIds.put(2131297539, 16);
    }
    /**
     * Bit set of pending work: 0x1 installer, 0x2 canInstall, 0x4 canTestDeviceConnection, 0x8
     * driverStatus, 0x10 canUpdate, 0x20 isInstalling, 0x40 installedDriverNameAndVersion, 0x80
     * testResult, 0x100 driverStatusTextClickable, 0x200 progressPercentage, 0x400 canRestart,
     * 0x800 transponder, 0x1000 rebind everything. It starts with all bits set, and the
     * constructor narrows it to 0x1000 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.Button mboundView11;
    /**
     * Together with mboundView11 above, these views are kept from slots 13 and 3 because the base
     * class has no field for them. mboundView11 starts the connection test, mboundView13 the spy
     * launch, and mboundView3 shows the installed driver name and version.
     */
    public final android.widget.Button mboundView13;
    public final android.widget.TextView mboundView3;
    // listeners
    public final ClickListener mCallback6;
    /**
     * Together with mCallback6 above, each listener forwards clicks to _internalCallbackOnClick
     * with its own id: 1 driver status text, 2 install, 3 update, 4 restart, 5 connection test, 6
     * spy.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and returns an array of 17 views indexed by the slot
     * numbers used below, with sViewsWithIds placing the three views that have only ids.
     */
    public FragmentTransponderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Slots 1, 2 and 4 to 16 go to the base class fields in the order its constructor expects;
     * slots 0, 3, 11 and 13 are handled here instead.
     */
    private FragmentTransponderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // Each view's tag is cleared after the lookup, so no binding marker is left on it.
        this.btnInstall.setTag(null);
        this.btnRestart.setTag(null);
        this.btnUpdate.setTag(null);
        this.driverStatus.setTag(null);
        this.driverUpdateLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar2.setTag(null);
        this.textResult.setTag(null);
        this.textView4.setTag(null);
        this.txtTransponderMacAddress.setTag(null);
        this.txtTransponderName.setTag(null);
        // Tags the root with this binding so that a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The single bit 0x1000
                // appears in every mask that executeBindings tests, so on its own it recomputes
                // and resets every view.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one just set by a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 21 and 49 are the variable ids for installer and transponder, the same ones the
        // setters pass to notifyPropertyChanged. Any other id is rejected with false and nothing
        // changes.
        boolean variableSet = true;
        if (21 == variableId) {
            setInstaller((DriverInstaller) variable);
        }
        else if (49 == variableId) {
            setTransponder((com.norvezo.common.model.Transponder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstaller(DriverInstaller Installer) {
        // Slot 0 observes the installer object itself. Passing a new installer moves the observer
        // off the old one, and passing null just removes it. The installer's child fields are
        // registered in slots 1 to 10 during executeBindings, not here.
        updateRegistration(0, Installer);
        this.mInstaller = Installer;
        synchronized(this) {
            // 0x1 is in the mask of every installer-derived block, so a new installer refreshes
            // all of its values in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    @Override
    public void setTransponder(com.norvezo.common.model.Transponder Transponder) {
        // The transponder is not registered for observation, so changes inside it reach the views
        // only when this setter runs again. Its bit 0x800 drives only the name and MAC address
        // texts.
        this.mTransponder = Transponder;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the installer and 1 to 10 are
        // its observable fields. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInstaller((DriverInstaller) object, fieldId);
            case 1 :
                return onChangeInstallerCanInstall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInstallerCanTestDeviceConnection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInstallerDriverStatus((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeInstallerCanUpdate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeInstallerIsInstalling((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeInstallerInstalledDriverNameAndVersion((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeInstallerTestResult((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeInstallerDriverStatusTextClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeInstallerProgressPercentage((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeInstallerCanRestart((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeInstaller(DriverInstaller Installer, int fieldId) {
        // Only fieldId 0, the id sent for a change to the whole object, marks the installer dirty.
        // Notifications for single properties return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerCanRestart(androidx.databinding.ObservableBoolean InstallerCanRestart, int fieldId) {
        // Every child-field handler follows the same pattern: an observable field reports each set
        // with fieldId 0, and that sets only the field's own bit. Here the bit is 0x400, so the
        // next pass refreshes just the restart button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerCanTestDeviceConnection(androidx.databinding.ObservableBoolean InstallerCanTestDeviceConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerDriverStatus(androidx.databinding.ObservableField<String> InstallerDriverStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerCanUpdate(androidx.databinding.ObservableBoolean InstallerCanUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerIsInstalling(androidx.databinding.ObservableBoolean InstallerIsInstalling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerInstalledDriverNameAndVersion(androidx.databinding.ObservableField<String> InstallerInstalledDriverNameAndVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerTestResult(androidx.databinding.ObservableField<String> InstallerTestResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerDriverStatusTextClickable(androidx.databinding.ObservableBoolean InstallerDriverStatusTextClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerProgressPercentage(androidx.databinding.ObservableField<Integer> InstallerProgressPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallerCanInstall(androidx.databinding.ObservableBoolean InstallerCanInstall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a change arriving while the
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent installer
        // and transponder.
        DriverInstaller Installer = mInstaller;
        com.norvezo.common.model.Transponder Transponder = mTransponder;
        int installerCanInstallViewVISIBLEViewGONE= 0;
        int installerUserAndDriverCanSpyViewVISIBLEViewGONE= 0;
        int installerCanTestDeviceConnectionViewVISIBLEViewGONE= 0;
        java.lang.String InstallerDriverStatusGet= null;
        int installerCanUpdateViewVISIBLEViewGONE= 0;
        int installerIsInstallingViewVISIBLEViewGONE= 0;
        java.lang.String InstallerInstalledDriverNameAndVersionGet= null;
        java.lang.String InstallerTestResultGet= null;
        boolean InstallerDriverStatusTextClickableBoolean= false;
        int installerDriverStatusTextClickableTextAppearance= 0;
        int installerProgressPercentage= 0;
        int installerCanRestartViewVISIBLEViewGONE= 0;
        // Both transponder texts stay null when no transponder is set, which clears their text
        // views below.
        java.lang.String transponderMacaddress= null;
        java.lang.String transponderName= null;

        // 0x17ff covers the installer bits 0x1 to 0x400 plus 0x1000. The transponder bit 0x800 is
        // left out because nothing in this block reads the transponder. For example, a call to
        // setTransponder alone gives flags 0x800, so this whole block is skipped.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Runs on a full rebind, a new installer or a canInstall change. For a canInstall
            // change the flags are 0x2, and 0x2 & 0x1003 is nonzero, so only this block and the
            // btnInstall update below run.
            if ((dirtyFlags & 0x1003L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerCanInstall= null;
                    boolean installerCanInstallGet= false;

                    if (Installer != null) {
                        // read installer.canInstall
                        InstallerCanInstall = Installer.canInstall;
                    }
                    // Registering on every pass keeps slot 1 on the current installer's
                    // canInstall. With a null installer the observer is removed, and the button
                    // goes GONE because the value stays false.
                    updateRegistration(1, InstallerCanInstall);


                    if (InstallerCanInstall != null) {
                        // read installer.canInstall.get()
                        installerCanInstallGet = InstallerCanInstall.get();
                    }
                if((dirtyFlags & 0x1003L) != 0) {
                    if(installerCanInstallGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read installer.canInstall.get() ? View.VISIBLE : View.GONE
                    installerCanInstallViewVISIBLEViewGONE = ((installerCanInstallGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // userAndDriverCanSpy() is a plain method call, not an observable field. Its result is
            // refreshed only on a full rebind or when the installer itself reports a change
            // through bit 0x1.
            if ((dirtyFlags & 0x1001L) != 0) {
                    boolean installerUserAndDriverCanSpy= false;

                    if (Installer != null) {
                        // read installer.userAndDriverCanSpy()
                        installerUserAndDriverCanSpy = Installer.userAndDriverCanSpy();
                    }


                    if((dirtyFlags & 0x1001L) != 0) {
                        if(installerUserAndDriverCanSpy) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read installer.userAndDriverCanSpy() ? View.VISIBLE : View.GONE
                    installerUserAndDriverCanSpyViewVISIBLEViewGONE = ((installerUserAndDriverCanSpy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerCanTestDeviceConnection= null;
                    boolean installerCanTestDeviceConnectionGet= false;

                    if (Installer != null) {
                        // read installer.canTestDeviceConnection
                        InstallerCanTestDeviceConnection = Installer.canTestDeviceConnection;
                    }
                    updateRegistration(2, InstallerCanTestDeviceConnection);


                    if (InstallerCanTestDeviceConnection != null) {
                        // read installer.canTestDeviceConnection.get()
                        installerCanTestDeviceConnectionGet = InstallerCanTestDeviceConnection.get();
                    }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(installerCanTestDeviceConnectionGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read installer.canTestDeviceConnection.get() ? View.VISIBLE : View.GONE
                    installerCanTestDeviceConnectionViewVISIBLEViewGONE = ((installerCanTestDeviceConnectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null installer or field leaves the status string null, which clears the text view.
            if ((dirtyFlags & 0x1009L) != 0) {
                    androidx.databinding.ObservableField<String> InstallerDriverStatus= null;

                    if (Installer != null) {
                        // read installer.driverStatus
                        InstallerDriverStatus = Installer.driverStatus;
                    }
                    updateRegistration(3, InstallerDriverStatus);


                    if (InstallerDriverStatus != null) {
                        // read installer.driverStatus.get()
                        InstallerDriverStatusGet = InstallerDriverStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerCanUpdate= null;
                    boolean installerCanUpdateGet= false;

                    if (Installer != null) {
                        // read installer.canUpdate
                        InstallerCanUpdate = Installer.canUpdate;
                    }
                    updateRegistration(4, InstallerCanUpdate);


                    if (InstallerCanUpdate != null) {
                        // read installer.canUpdate.get()
                        installerCanUpdateGet = InstallerCanUpdate.get();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(installerCanUpdateGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read installer.canUpdate.get() ? View.VISIBLE : View.GONE
                    installerCanUpdateViewVISIBLEViewGONE = ((installerCanUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerIsInstalling= null;
                    boolean installerIsInstallingGet= false;

                    if (Installer != null) {
                        // read installer.isInstalling
                        InstallerIsInstalling = Installer.isInstalling;
                    }
                    updateRegistration(5, InstallerIsInstalling);


                    if (InstallerIsInstalling != null) {
                        // read installer.isInstalling.get()
                        installerIsInstallingGet = InstallerIsInstalling.get();
                    }
                if((dirtyFlags & 0x1021L) != 0) {
                    if(installerIsInstallingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read installer.isInstalling.get() ? View.VISIBLE : View.GONE
                    installerIsInstallingViewVISIBLEViewGONE = ((installerIsInstallingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                    androidx.databinding.ObservableField<String> InstallerInstalledDriverNameAndVersion= null;

                    if (Installer != null) {
                        // read installer.installedDriverNameAndVersion
                        InstallerInstalledDriverNameAndVersion = Installer.installedDriverNameAndVersion;
                    }
                    updateRegistration(6, InstallerInstalledDriverNameAndVersion);


                    if (InstallerInstalledDriverNameAndVersion != null) {
                        // read installer.installedDriverNameAndVersion.get()
                        InstallerInstalledDriverNameAndVersionGet = InstallerInstalledDriverNameAndVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    androidx.databinding.ObservableField<String> InstallerTestResult= null;

                    if (Installer != null) {
                        // read installer.testResult
                        InstallerTestResult = Installer.testResult;
                    }
                    updateRegistration(7, InstallerTestResult);


                    if (InstallerTestResult != null) {
                        // read installer.testResult.get()
                        InstallerTestResultGet = InstallerTestResult.get();
                    }
            }
            // The same boolean picks the status text appearance and decides whether the status
            // text is clickable.
            if ((dirtyFlags & 0x1101L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerDriverStatusTextClickable= null;

                    if (Installer != null) {
                        // read installer.driverStatusTextClickable
                        InstallerDriverStatusTextClickable = Installer.driverStatusTextClickable;
                    }
                    updateRegistration(8, InstallerDriverStatusTextClickable);


                    if (InstallerDriverStatusTextClickable != null) {
                        // read installer.driverStatusTextClickable.get()
                        InstallerDriverStatusTextClickableBoolean = InstallerDriverStatusTextClickable.get();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(InstallerDriverStatusTextClickableBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // clickable status text uses the app's own text appearance, otherwise @android:style/TextAppearance.Small
                    installerDriverStatusTextClickableTextAppearance = ((InstallerDriverStatusTextClickableBoolean) ? (2131886404) : (android.R.style.TextAppearance_Small));
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                    androidx.databinding.ObservableField<Integer> InstallerProgressPercentage = null;

                    if (Installer != null) {
                        // read installer.progressPercentage
                        InstallerProgressPercentage = Installer.progressPercentage;
                    }
                    // Slot 9 is re-pointed at the current field. The read just below uses
                    // safeUnbox, which turns a null Integer or a missing field into 0, so the bar
                    // shows no progress.
                    updateRegistration(9, InstallerProgressPercentage);


                    // read installer.progressPercentage.get()
                    installerProgressPercentage = ViewDataBinding.safeUnbox((InstallerProgressPercentage != null) ? InstallerProgressPercentage.get() : null);
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                    androidx.databinding.ObservableBoolean InstallerCanRestart= null;
                    boolean installerCanRestartGet= false;

                    if (Installer != null) {
                        // read installer.canRestart
                        InstallerCanRestart = Installer.canRestart;
                    }
                    updateRegistration(10, InstallerCanRestart);


                    if (InstallerCanRestart != null) {
                        // read installer.canRestart.get()
                        installerCanRestartGet = InstallerCanRestart.get();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(installerCanRestartGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read installer.canRestart.get() ? View.VISIBLE : View.GONE
                    installerCanRestartViewVISIBLEViewGONE = ((installerCanRestartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on setTransponder or a full rebind. Name and MAC address are read together, so both
        // views are always updated as a pair.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (Transponder != null) {
                    // read transponder.macaddress
                    transponderMacaddress = Transponder.getMacaddress();
                    // read transponder.name
                    transponderName = Transponder.getName();
                }
        }
        // Click listeners are attached only on a full rebind. They read mInstaller and
        // mTransponder at click time, so later variable changes need no re-attachment.
        if ((dirtyFlags & 0x1000L) != 0) {

                this.btnInstall.setOnClickListener(mCallback2);
                this.btnRestart.setOnClickListener(mCallback4);
                this.btnUpdate.setOnClickListener(mCallback3);
                this.mboundView11.setOnClickListener(mCallback5);
                this.mboundView13.setOnClickListener(mCallback6);
            }
        if ((dirtyFlags & 0x1003L) != 0) {

                // read installer.canInstall.get() ? View.VISIBLE : View.GONE
                this.btnInstall.setVisibility(installerCanInstallViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0x1401L) != 0) {

                // read installer.canRestart.get() ? View.VISIBLE : View.GONE
                this.btnRestart.setVisibility(installerCanRestartViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0x1011L) != 0) {

                // read installer.canUpdate.get() ? View.VISIBLE : View.GONE
                this.btnUpdate.setVisibility(installerCanUpdateViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0x1009L) != 0) {

                TextViewBindingAdapter.setText(this.driverStatus, InstallerDriverStatusGet);
            }
        if ((dirtyFlags & 0x1101L) != 0) {

                // TextView.setTextAppearance(int) exists only from API 23, so on older devices the
                // status text keeps its layout appearance while its clickability still updates.
                if(getBuildSdkInt() >= 23) {
                    this.driverStatus.setTextAppearance(installerDriverStatusTextClickableTextAppearance);
                }
                // Attaches mCallback1 and makes the status text clickable only when the flag is
                // true; when the flag is false the view is made non-clickable.
                ViewBindingAdapter.setOnClick(this.driverStatus, this.mCallback1, InstallerDriverStatusTextClickableBoolean);
            }
        if ((dirtyFlags & 0x1021L) != 0) {

                this.driverUpdateLayout.setVisibility(installerIsInstallingViewVISIBLEViewGONE);
            }
        // The test button and textView4 both follow canTestDeviceConnection.
        if ((dirtyFlags & 0x1005L) != 0) {

                this.mboundView11.setVisibility(installerCanTestDeviceConnectionViewVISIBLEViewGONE);
                this.textView4.setVisibility(installerCanTestDeviceConnectionViewVISIBLEViewGONE);
            }
        // The spy button follows userAndDriverCanSpy(), which is evaluated under the same 0x1001
        // mask.
        if ((dirtyFlags & 0x1001L) != 0) {

                this.mboundView13.setVisibility(installerUserAndDriverCanSpyViewVISIBLEViewGONE);
            }
        if ((dirtyFlags & 0x1041L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, InstallerInstalledDriverNameAndVersionGet);
            }
        if ((dirtyFlags & 0x1201L) != 0) {

                this.progressBar2.setProgress(installerProgressPercentage);
            }
        if ((dirtyFlags & 0x1081L) != 0) {

                TextViewBindingAdapter.setText(this.textResult, InstallerTestResultGet);
            }
        if ((dirtyFlags & 0x1800L) != 0) {

                TextViewBindingAdapter.setText(this.txtTransponderMacAddress, transponderMacaddress);
                TextViewBindingAdapter.setText(this.txtTransponderName, transponderName);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each ClickListener was built with, and ids outside 1 to 6 do nothing.
        switch (sourceId) {
        case 1: {
            // The installer is read at click time. The action is skipped when no installer is set
            // or the clicked view is null, because the view's context is needed for the call.
            DriverInstaller installer = mInstaller;
            // installer != null && context != null
            boolean installerJavaLangObjectNull = (installer) != (null);
            boolean installerJavaLangObjectNull1 = ((installerJavaLangObjectNull) && (callbackArg_0 != null));
            if (installerJavaLangObjectNull1) {
              // installer.onDriverStatusTextClicked(context)
              callbackArg_0.getContext();
              installer.onDriverStatusTextClicked(callbackArg_0.getContext());
            }
            break;
        }
        // Cases 2 to 4 serve btnInstall, btnUpdate and btnRestart, each calling one installer
        // action with the clicked view's context under the same null checks.
        case 2: {
            DriverInstaller installer = mInstaller;
            // installer != null
            boolean installerJavaLangObjectNull1 = (installer) != (null);
            if (installerJavaLangObjectNull1 && callbackArg_0 != null) {
              // installer.installDriver(context)
              callbackArg_0.getContext();
              installer.installDriver(callbackArg_0.getContext());
            }
            break;
        }
        case 3: {
            DriverInstaller installer = mInstaller;
            // installer != null
            boolean installerJavaLangObjectNull2 = (installer) != (null);
            if (installerJavaLangObjectNull2 && callbackArg_0 != null) {
              // installer.updateDriver(context)
              callbackArg_0.getContext();
              installer.updateDriver(callbackArg_0.getContext());
            }
            break;
        }
        case 4: {
            DriverInstaller installer = mInstaller;
            // installer != null
            boolean installerJavaLangObjectNull3 = (installer) != (null);
            if (installerJavaLangObjectNull3 && callbackArg_0 != null) {
              // installer.restartDriver(context)
              callbackArg_0.getContext();
              installer.restartDriver(callbackArg_0.getContext());
            }
            break;
        }
        // Needs an installer, a transponder and the transponder's type; if any of them is null,
        // the click is silently dropped. The collection method taken from the type is passed on
        // without a null check.
        case 5: {
            Transponder transponder = mTransponder;
            DriverInstaller installer = mInstaller;
            // installer != null
            boolean installerJavaLangObjectNull4 = (installer) != (null);
            if (installerJavaLangObjectNull4 && callbackArg_0 != null) {
              callbackArg_0.getContext();
              if (transponder != null) {
                TransponderType transponderType = transponder.getTransponderType();
                if (transponderType != null) {
                  // installer.testDeviceConnection(context, collectionMethod)
                  CollectionMethod collectionMethod = transponderType.getTypicalCollectionMethod();
                  installer.testDeviceConnection(callbackArg_0.getContext(), collectionMethod);
                }
              }
            }
            break;
        }
        // Checks only the installer and the view. The transponder is passed as it is, including
        // null.
        case 6: {
            Transponder transponder = mTransponder;
            DriverInstaller installer = mInstaller;
            // installer != null
            boolean installerJavaLangObjectNull5 = (installer) != (null);
            if (installerJavaLangObjectNull5 && callbackArg_0 != null) {
              // installer.launchSpy(context,transponder)
              callbackArg_0.getContext();
              installer.launchSpy(callbackArg_0.getContext(), transponder);
            }
            break;
        }
        default:
            break;
        }
    }
}
