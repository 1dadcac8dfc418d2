/*
 * Implements the Norrivia configure binding. It maps the layout's views, embeds a loading frame
 * binding, and keeps the views in step with a NorriviaConfigurationModel. The model and nine of
 * its observable fields are registered under local ids 0 to 9. A change to any of them sets one
 * bit of mDirtyFlags and requests a rebind, and setConfigurationModel sets the model bit directly.
 * executeBindings re-reads only the dirty fields and writes them into checkboxes, text views and
 * spinners. The checkbox, text-watcher and spinner listeners are built with this binding, and two
 * click listeners forward button clicks to the model.
 */
package com.norvezo.reader.databinding;

import app.binding.NorriviaBurstChangeListener;
import app.binding.NorriviaLeakChangeListener;
import app.binding.NorriviaMagneticChangeListener;
import app.binding.NorriviaTamperChangeListener;
import app.binding.NorriviaClearAlarmsListener;
import app.binding.NorriviaIndexListener;
import app.binding.NorriviaLogPeriodListener;
import app.binding.NorriviaPulseWeightListener;
import app.binding.SpinnerSelection;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings({"unchecked","deprecation"})
public class ActivityNorriviaConfigureBindingImpl extends ActivityNorriviaConfigureBinding  {

    // Describes one include: the view in slot 1 hosts the loading_frame layout, whose binding is
    // placed in slot 13 of the 24-slot array.
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Slots 14 to 23 are found by resource id through this table. Slots 0 to 12 hold views tagged
    // in the layout.
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"loading_frame"},
            new int[] {13},
            new int[] {com.norvezo.reader.R.layout.loading_frame});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvezo.reader.R.id.appbar, 14);
        sViewsWithIds.put(com.norvezo.reader.R.id.toolbar, 15);
        sViewsWithIds.put(2131296623, 16);
        sViewsWithIds.put(2131297443, 17);
        sViewsWithIds.put(2131297450, 18);
        sViewsWithIds.put(2131297451, 19);
        sViewsWithIds.put(2131297453, 20);
        sViewsWithIds.put(2131296624, 21);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationlabel, 22);
        sViewsWithIds.put(com.norvezo.reader.R.id.skipconfigurationdesc, 23);
    }
    // Created on first need in executeBindings and reused on later passes. setValue puts the
    // current model into it each time.
    public SkipConfigureClickListener skipConfigureClickListener;
    public ConfigureClickListener configureClickListener;
    // Each of these listeners is built once, with this binding, and is attached to its view only
    // on a full invalidation (bit 0x400).
    public final NorriviaBurstChangeListener burstCheckedListener = new NorriviaBurstChangeListener(this);
    public final NorriviaLeakChangeListener leakCheckedListener = new NorriviaLeakChangeListener(this);
    public final NorriviaMagneticChangeListener magneticCheckedListener = new NorriviaMagneticChangeListener(this);
    public final NorriviaTamperChangeListener tamperCheckedListener = new NorriviaTamperChangeListener(this);
    public final NorriviaClearAlarmsListener clearAlarmsCheckedListener = new NorriviaClearAlarmsListener(this);
    public final NorriviaIndexListener indexTextWatcher = new NorriviaIndexListener(this);
    public final NorriviaLogPeriodListener logPeriodSelectedListener = new NorriviaLogPeriodListener(this);
    public final NorriviaPulseWeightListener pulseWeightSelectedListener = new NorriviaPulseWeightListener(this);
    // Binding of the included loading frame. Invalidation, the pending-bindings check, the
    // lifecycle owner and the model are all passed on to it.
    public final com.norvezo.reader.databinding.LoadingFrameBinding mboundView1;

    public ActivityNorriviaConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 slots: 13 tagged views, the included frame at slot 13, and the ten views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityNorriviaConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the tags that mapBindings read from the tagged views. The include host in slot 1
        // and the root are among them.
        this.alarmEnabledBurst.setTag(null);
        this.alarmEnabledLeak.setTag(null);
        this.alarmEnabledMagnetic.setTag(null);
        this.alarmEnabledTamper.setTag(null);
        this.clearAlarms.setTag(null);
        this.configure.setTag(null);
        this.error.setTag(null);
        this.index.setTag(null);
        this.logPeriod.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView1 = (com.norvezo.reader.databinding.LoadingFrameBinding) bindings[13];
        // attach the included loading frame to this binding
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.pulseWeight.setTag(null);
        this.root.setTag(null);
        this.skipConfigureWithRfct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x400. Every mask in executeBindings includes
                // this bit, so every field is re-read and the one-time listener setup guarded by
                // 0x400 runs.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, so its own next pass binds everything.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included frame counts as pending here, because this binding's pass
        // runs the frame's bindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 maps to the configuration model. Any other id returns false.
        if (9 == variableId) {
            setConfigurationModel((com.norvezo.reader.model.NorriviaConfigurationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationModel(com.norvezo.reader.model.NorriviaConfigurationModel Vm) {
        // Registering first moves the local id 7 listener off the previous model, so that model's
        // changes no longer mark this binding dirty. A null model only unregisters.
        updateRegistration(7, Vm);
        this.mConfigurationModel = Vm;
        synchronized(this) {
            // Bit 0x80 is part of every field mask. The next pass therefore re-reads all nine
            // fields from the new model and rebinds the click listeners and the loading frame.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included loading frame observes with the same lifecycle as
        // this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings and
        // setConfigurationModel. Each handler sets the dirty bit of the same number; for example,
        // id 3 (logging period) sets 1 << 3 = 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVmClearAlarms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmEnableBurst((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmEnableTamper((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmLoggingPeriod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIndex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmEnableMagnetic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVm((com.norvezo.reader.model.NorriviaConfigurationModel) object, fieldId);
            case 8 :
                return onChangeVmPulseWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmEnableLeak((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeVmClearAlarms(androidx.databinding.ObservableBoolean VmClearAlarms, int fieldId) {
        // A nonzero field id returns false and sets nothing, so no rebind follows; every handler
        // below behaves the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableBurst(androidx.databinding.ObservableBoolean VmEnableBurst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableTamper(androidx.databinding.ObservableBoolean VmEnableTamper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoggingPeriod(androidx.databinding.ObservableField<java.lang.String> VmLoggingPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMessage(androidx.databinding.ObservableField<java.lang.String> VmErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIndex(androidx.databinding.ObservableField<java.lang.String> VmIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableMagnetic(androidx.databinding.ObservableBoolean VmEnableMagnetic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // The model object itself changing sets 0x80, the same bit setConfigurationModel uses, so all
    // fields are re-read.
    private boolean onChangeVm(com.norvezo.reader.model.NorriviaConfigurationModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPulseWeight(androidx.databinding.ObservableField<java.lang.String> VmPulseWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLeak(androidx.databinding.ObservableBoolean VmEnableLeak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and reset under the lock. Bits raised while this pass runs stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmEnableBurstGet = false;
        boolean vmEnableTamperGet = false;
        java.lang.String vmLoggingPeriodGet = null;
        boolean vmEnableMagneticGet = false;
        java.lang.String vmErrorMessageGet = null;
        java.lang.String vmIndexGet = null;
        java.lang.String vmPulseWeightGet = null;
        boolean vmEnableLeakGet = false;
        SkipConfigureClickListener vmSkipConfigureClickListener = null;
        com.norvezo.reader.model.NorriviaConfigurationModel vm = mConfigurationModel;
        boolean vmClearAlarmsGet = false;
        ConfigureClickListener vmConfigureClickListener = null;

        // 0x7ff covers all eleven bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each field block runs when its own bit, the model bit 0x80 or the full bit 0x400 is
            // set. For clearAlarms the mask is 0x400 | 0x80 | 0x1 = 0x481, so an enableBurst
            // change alone (0x2) skips this block.
            if ((dirtyFlags & 0x481L) != 0) {
                    androidx.databinding.ObservableBoolean vmClearAlarms = null;
                    if (vm != null) {
                        // read vm.clearAlarms
                        vmClearAlarms = vm.clearAlarms;
                    }
                    // Moves the local id 0 listener to the current field object. When the model or
                    // the field is null, the listener is removed.
                    updateRegistration(0, vmClearAlarms);
                    if (vmClearAlarms != null) {
                        // A null model or field leaves the checkbox value false. For the string
                        // fields below, the text stays null instead.
                        vmClearAlarmsGet = vmClearAlarms.get();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                    androidx.databinding.ObservableBoolean vmEnableBurst = null;
                    if (vm != null) {
                        // read vm.enableBurst
                        vmEnableBurst = vm.enableBurst;
                    }
                    updateRegistration(1, vmEnableBurst);
                    if (vmEnableBurst != null) {
                        vmEnableBurstGet = vmEnableBurst.get();
                    }
            }
            // Runs only when the model bit or the full bit is set and a model exists. Otherwise
            // both listener locals stay null and both buttons lose their click listener further
            // down.
            if ((dirtyFlags & 0x480L) != 0 && vm != null) {
                    if (this.skipConfigureClickListener == null) {
                        this.skipConfigureClickListener = new SkipConfigureClickListener();
                    }
                    // For a non-null model, setValue returns the listener itself, so onClick
                    // reaches the model set on the latest pass.
                    vmSkipConfigureClickListener = this.skipConfigureClickListener.setValue(vm);
                    if (this.configureClickListener == null) {
                        this.configureClickListener = new ConfigureClickListener();
                    }
                    vmConfigureClickListener = this.configureClickListener.setValue(vm);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                    androidx.databinding.ObservableBoolean vmEnableTamper = null;
                    if (vm != null) {
                        // read vm.enableTamper
                        vmEnableTamper = vm.enableTamper;
                    }
                    updateRegistration(2, vmEnableTamper);
                    if (vmEnableTamper != null) {
                        vmEnableTamperGet = vmEnableTamper.get();
                    }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmLoggingPeriod = null;
                    if (vm != null) {
                        // read vm.loggingPeriod
                        vmLoggingPeriod = vm.loggingPeriod;
                    }
                    updateRegistration(3, vmLoggingPeriod);
                    if (vmLoggingPeriod != null) {
                        vmLoggingPeriodGet = vmLoggingPeriod.get();
                    }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmErrorMessage = null;
                    if (vm != null) {
                        // read vm.errorMessage
                        vmErrorMessage = vm.errorMessage;
                    }
                    updateRegistration(4, vmErrorMessage);
                    if (vmErrorMessage != null) {
                        vmErrorMessageGet = vmErrorMessage.get();
                    }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmIndex = null;
                    if (vm != null) {
                        // read vm.index
                        vmIndex = vm.index;
                    }
                    updateRegistration(5, vmIndex);
                    if (vmIndex != null) {
                        vmIndexGet = vmIndex.get();
                    }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                    androidx.databinding.ObservableBoolean vmEnableMagnetic = null;
                    if (vm != null) {
                        // read vm.enableMagnetic
                        vmEnableMagnetic = vm.enableMagnetic;
                    }
                    updateRegistration(6, vmEnableMagnetic);
                    if (vmEnableMagnetic != null) {
                        vmEnableMagneticGet = vmEnableMagnetic.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmPulseWeight = null;
                    if (vm != null) {
                        // read vm.pulseWeight
                        vmPulseWeight = vm.pulseWeight;
                    }
                    updateRegistration(8, vmPulseWeight);
                    if (vmPulseWeight != null) {
                        vmPulseWeightGet = vmPulseWeight.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableBoolean vmEnableLeak = null;
                    if (vm != null) {
                        // read vm.enableLeak
                        vmEnableLeak = vm.enableLeak;
                    }
                    updateRegistration(9, vmEnableLeak);
                    if (vmEnableLeak != null) {
                        vmEnableLeakGet = vmEnableLeak.get();
                    }
            }
        }
        if ((dirtyFlags & 0x482L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmEnabledBurst, vmEnableBurstGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Attached only on full invalidation, because these listener objects never change. The
            // null first argument installs no plain checked-change listener, only the object
            // passed last.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmEnabledBurst, null, this.burstCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmEnabledLeak, null, this.leakCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmEnabledMagnetic, null, this.magneticCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmEnabledTamper, null, this.tamperCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.clearAlarms, null, this.clearAlarmsCheckedListener);
            // Of the four text callbacks, only the last one is set, to indexTextWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.index, null, null, null, this.indexTextWatcher);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmEnabledLeak, vmEnableLeakGet);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmEnabledMagnetic, vmEnableMagneticGet);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmEnabledTamper, vmEnableTamperGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.clearAlarms, vmClearAlarmsGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // A null model gives null listeners, which removes click handling from both buttons.
            // The loading frame receives the same model.
            this.configure.setOnClickListener(vmConfigureClickListener);
            this.mboundView1.setVm(vm);
            this.skipConfigureWithRfct.setOnClickListener(vmSkipConfigureClickListener);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, vmErrorMessageGet);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, vmIndexGet);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            // The stored logging period and its selection listener go to SpinnerSelection together
            // whenever bit 0x8, 0x80 or 0x400 is set.
            SpinnerSelection.bindSpinnerData(this.logPeriod, vmLoggingPeriodGet, logPeriodSelectedListener);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // Same pattern for the pulse weight, guarded by 0x100, 0x80 or 0x400.
            SpinnerSelection.bindSpinnerData(this.pulseWeight, vmPulseWeightGet, pulseWeightSelectedListener);
        }
        // run the bindings of the included loading frame
        executeBindingsOn(this.mboundView1);
    }
    // Forwards configure-button clicks to the model held in value. setValue returns null for a
    // null model, so in that case the button gets no listener at all.
    public static class ConfigureClickListener implements android.view.View.OnClickListener{
        public com.norvezo.reader.model.NorriviaConfigurationModel value;
        public ConfigureClickListener setValue(com.norvezo.reader.model.NorriviaConfigurationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfigureClicked(arg0); 
        }
    }
    // Same shape as ConfigureClickListener, but forwards clicks to onSkipConfigurationClicked.
    public static class SkipConfigureClickListener implements android.view.View.OnClickListener{
        public com.norvezo.reader.model.NorriviaConfigurationModel value;
        public SkipConfigureClickListener setValue(com.norvezo.reader.model.NorriviaConfigurationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipConfigurationClicked(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.clearAlarms
        flag 1 (0x2L): vm.enableBurst
        flag 2 (0x4L): vm.enableTamper
        flag 3 (0x8L): vm.loggingPeriod
        flag 4 (0x10L): vm.errorMessage
        flag 5 (0x20L): vm.index
        flag 6 (0x40L): vm.enableMagnetic
        flag 7 (0x80L): vm
        flag 8 (0x100L): vm.pulseWeight
        flag 9 (0x200L): vm.enableLeak
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
