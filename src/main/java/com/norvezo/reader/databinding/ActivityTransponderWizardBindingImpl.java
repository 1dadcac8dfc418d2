package com.norvezo.reader.databinding;

import app.binding.SpinnerSelection;
import app.binding.TransponderBluetoothIndexListener;
import app.binding.TransponderMacAddressListener;
import app.binding.TransponderShowAllListener;
import app.binding.TransponderTypeIndexListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.ClickCallback;
import app.click.ClickListener;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardViewModel;

/**
 * Data-binding implementation for the transponder wizard screen. In mDirtyFlags, bits 0x1 to 0x200
 * match observable slots 0 to 9 in k. Bit 0x400 marks a new view model and 0x800 marks a full
 * invalidation.
 */
public class ActivityTransponderWizardBindingImpl extends ActivityTransponderWizardBinding implements ClickCallback {

    /**
     * Views that have ids but no bound expressions. They fill slots 14 to 18 of the bindings
     * array, after the bound views in slots 0 to 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(2131297195, 16);
        sViewsWithIds.put(R.id.mac_address_mode_text, 17);
        sViewsWithIds.put(R.id.mac_address_info_icon, 18);
    }

    /**
     * Both listeners are created on the first pass of c() and then reused. setValue only changes
     * the view model they forward clicks to.
     */
    public ActivityTransponderWizardBindingImpl.ScanClickListener viewModelOnScanButtonClickedAndroidViewViewOnClickListener;
    public ActivityTransponderWizardBindingImpl.PairClickListener viewModelPairBluetoothAndroidViewViewOnClickListener;
    public final ClickListener mCallback7;
    public final android.widget.ProgressBar progressBar;
    // listeners
    public final TransponderBluetoothIndexListener bluetoothSpinnerListener = new TransponderBluetoothIndexListener(this);

    /**
     * macSwitchListener and showAllListener are attached only when 0x800 is set. The two spinner
     * listeners are passed again each time their index is rebound.
     */
    public final TransponderMacAddressListener macSwitchListener = new TransponderMacAddressListener(this);

    public final TransponderShowAllListener showAllListener = new TransponderShowAllListener(this);

    public final TransponderTypeIndexListener transponderSpinnerListener = new TransponderTypeIndexListener(this);

    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ActivityTransponderWizardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: the root at slot 0, bound views up to slot 13,
        // id-only views in slots 14 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityTransponderWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.ListView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[11]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            );
        // Every bound view's tag is reset to null once it is held in a field; the root gets its
        // own tag through setRootTag.
        this.addBluetoothDevice.setTag(null);
        this.bleDeviceList.setTag(null);
        this.bluetoothDevices.setTag(null);
        this.errorMessage.setTag(null);
        this.macAddressContainer.setTag(null);
        this.macAddressManual.setTag(null);
        this.macAddressModeSwitch.setTag(null);
        this.macAddressScanIcon.setTag(null);
        this.macAddressSwitch.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.scanButton.setTag(null);
        this.showAll.setTag(null);
        this.transponderTypes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // Replaces the initial -1 with only 0x800, so the first pass of c() binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in c() includes 0x800, so this
                // bit alone re-runs every binding and makes any pending field bits redundant.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((TransponderWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransponderWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMacAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAllBluetoothDevices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedTransponderIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayMacAddressText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowMacAddressSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedBluetoothIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelMacAddressModeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsBle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsScanningForBle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMacAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMacAddressText, int fieldId) {
        // Only fieldId 0, a change of the whole observable, dirties the binding; other property
        // ids are ignored. Every handler below keeps the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAllBluetoothDevices(androidx.databinding.ObservableBoolean ViewModelShowAllBluetoothDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTransponderIndex(androidx.databinding.ObservableInt ViewModelSelectedTransponderIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMacAddressText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplayMacAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMacAddressSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMacAddressSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBluetoothIndex(androidx.databinding.ObservableInt ViewModelSelectedBluetoothIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMacAddressModeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMacAddressModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBle(androidx.databinding.ObservableBoolean ViewModelIsBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScanningForBle(androidx.databinding.ObservableBoolean ViewModelIsScanningForBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMacAddressTextGetValue = null;
        TransponderWizardViewModel viewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelDisplayMacAddressTextGetValue = false;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableInt viewModelSelectedTransponderIndex = null;
        int bluetoothSpinnerViewGONEViewVISIBLE = 0;
        int viewModelShowMacAddressSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelSelectedBluetoothIndex = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMacAddressModeEnabled = null;
        int bleDeviceListViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsBle = null;
        boolean viewModelIsBleGet = false;
        int viewModelIsScanningForBleViewVISIBLEViewGONE = 0;
        boolean viewModelIsScanningForBleGet = false;
        boolean notViewModelIsScanningForBleGet = false;
        int errorMessageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowAllBluetoothDevices = null;
        boolean errorMessageGetIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMacAddressSwitch = null;
        int viewModelSelectedTransponderIndexGet = 0;
        int macAddressContainerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayMacAddressText = null;
        int viewModelSelectedBluetoothIndexGet = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMacAddressModeEnabledGetValue = false;
        ActivityTransponderWizardBindingImpl.PairClickListener viewModelPairBluetoothAndroidViewViewOnClickListener = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelShowMacAddressSwitchGetValue = false;
        boolean viewModelShowAllBluetoothDevicesGet = false;
        java.lang.Boolean viewModelMacAddressModeEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMacAddressText = null;
        ActivityTransponderWizardBindingImpl.ScanClickListener viewModelOnScanButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelDisplayMacAddressTextGetValue = null;
        java.lang.Boolean viewModelShowMacAddressSwitchGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsScanningForBle = null;

        // 0xfff covers bits 0 to 11, every bit that can be set in mDirtyFlags.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.macAddressText
                        viewModelMacAddressText = viewModel.getMacAddressText();
                    }
                    // Slot 0 here must match case 0 in k. The registration is refreshed even when
                    // the LiveData is null, so the slot always follows the current model.
                    updateLiveDataRegistration(0, viewModelMacAddressText);


                    if (viewModelMacAddressText != null) {
                        // read viewModel.macAddressText.getValue()
                        viewModelMacAddressTextGetValue = viewModelMacAddressText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAllBluetoothDevices
                        viewModelShowAllBluetoothDevices = viewModel.getShowAllBluetoothDevices();
                    }
                    updateRegistration(1, viewModelShowAllBluetoothDevices);


                    if (viewModelShowAllBluetoothDevices != null) {
                        // read viewModel.showAllBluetoothDevices.get()
                        viewModelShowAllBluetoothDevicesGet = viewModelShowAllBluetoothDevices.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTransponderIndex
                        viewModelSelectedTransponderIndex = viewModel.getSelectedTransponderIndex();
                    }
                    updateRegistration(2, viewModelSelectedTransponderIndex);


                    if (viewModelSelectedTransponderIndex != null) {
                        // read viewModel.selectedTransponderIndex.get()
                        viewModelSelectedTransponderIndexGet = viewModelSelectedTransponderIndex.get();
                    }
            }
            // With a null view model both locals stay null. The setOnClickListener calls below
            // then clear any previous click handlers.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {

                    // read (viewModel::pairBluetooth)
                    viewModelPairBluetoothAndroidViewViewOnClickListener = (((this.viewModelPairBluetoothAndroidViewViewOnClickListener == null) ? (this.viewModelPairBluetoothAndroidViewViewOnClickListener = new ActivityTransponderWizardBindingImpl.PairClickListener()) : this.viewModelPairBluetoothAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::onScanButtonClicked)
                    viewModelOnScanButtonClickedAndroidViewViewOnClickListener = (((this.viewModelOnScanButtonClickedAndroidViewViewOnClickListener == null) ? (this.viewModelOnScanButtonClickedAndroidViewViewOnClickListener = new ActivityTransponderWizardBindingImpl.ScanClickListener()) : this.viewModelOnScanButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // When displayMacAddressText is true, the manual MAC container shows and the Bluetooth
            // spinner, add button and show-all switch hide. A false or null value gives the
            // opposite.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMacAddressText
                        viewModelDisplayMacAddressText = viewModel.getDisplayMacAddressText();
                    }
                    updateLiveDataRegistration(3, viewModelDisplayMacAddressText);


                    if (viewModelDisplayMacAddressText != null) {
                        // read viewModel.displayMacAddressText.getValue()
                        viewModelDisplayMacAddressTextGetValue = viewModelDisplayMacAddressText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayMacAddressText.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelDisplayMacAddressTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMacAddressTextGetValue);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelDisplayMacAddressTextGetValue) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayMacAddressText.getValue()) ? View.GONE : View.VISIBLE
                    bluetoothSpinnerViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxViewModelDisplayMacAddressTextGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayMacAddressText.getValue()) ? View.VISIBLE : View.GONE
                    macAddressContainerViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelDisplayMacAddressTextGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMacAddressSwitch
                        viewModelShowMacAddressSwitch = viewModel.getShowMacAddressSwitch();
                    }
                    updateLiveDataRegistration(4, viewModelShowMacAddressSwitch);


                    if (viewModelShowMacAddressSwitch != null) {
                        // read viewModel.showMacAddressSwitch.getValue()
                        viewModelShowMacAddressSwitchGetValue = viewModelShowMacAddressSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMacAddressSwitch.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelShowMacAddressSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMacAddressSwitchGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelShowMacAddressSwitchGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMacAddressSwitch.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowMacAddressSwitchViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelShowMacAddressSwitchGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedBluetoothIndex
                        viewModelSelectedBluetoothIndex = viewModel.getSelectedBluetoothIndex();
                    }
                    updateRegistration(5, viewModelSelectedBluetoothIndex);


                    if (viewModelSelectedBluetoothIndex != null) {
                        // read viewModel.selectedBluetoothIndex.get()
                        viewModelSelectedBluetoothIndexGet = viewModelSelectedBluetoothIndex.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.macAddressModeEnabled
                        viewModelMacAddressModeEnabled = viewModel.getMacAddressModeEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelMacAddressModeEnabled);


                    if (viewModelMacAddressModeEnabled != null) {
                        // read viewModel.macAddressModeEnabled.getValue()
                        viewModelMacAddressModeEnabledGetValue = viewModelMacAddressModeEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.macAddressModeEnabled.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelMacAddressModeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMacAddressModeEnabledGetValue);
            }
            // The BLE device list and the scan button are visible only when isBle is true. A null
            // view model hides both.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBle
                        viewModelIsBle = viewModel.getIsBle();
                    }
                    updateRegistration(7, viewModelIsBle);


                    if (viewModelIsBle != null) {
                        // read viewModel.isBle.get()
                        viewModelIsBleGet = viewModelIsBle.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsBleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isBle.get() ? View.VISIBLE : View.GONE
                    bleDeviceListViewVISIBLEViewGONE = ((viewModelIsBleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a non-null empty message hides the error view. A null message leaves
            // errorMessageGetIsEmpty false, so the view stays visible with no text.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(8, viewModelErrorMessage);



                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }


                    if (viewModelErrorMessageGet != null) {
                        // read viewModel.errorMessage.get().isEmpty()
                        errorMessageGetIsEmpty = viewModelErrorMessageGet.isEmpty();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(errorMessageGetIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.errorMessage.get().isEmpty() ? View.GONE : View.VISIBLE
                    errorMessageViewGONEViewVISIBLE = ((errorMessageGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe00 is isScanningForBle (0x200) plus 0x400 and 0x800. While scanning, the progress
            // bar shows and the scan button is disabled.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScanningForBle
                        viewModelIsScanningForBle = viewModel.getIsScanningForBle();
                    }
                    updateRegistration(9, viewModelIsScanningForBle);



                    if (viewModelIsScanningForBle != null) {
                        // read viewModel.isScanningForBle.get()
                        viewModelIsScanningForBleGet = viewModelIsScanningForBle.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelIsScanningForBleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isScanningForBle.get() ? View.VISIBLE : View.GONE
                    viewModelIsScanningForBleViewVISIBLEViewGONE = ((viewModelIsScanningForBleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.isScanningForBle.get()
                    notViewModelIsScanningForBleGet = !viewModelIsScanningForBleGet;
            }
        }
        // The apply phase runs outside the lock and uses only the locals computed above.
        if((dirtyFlags & 0xc00L) != 0) {

            this.addBluetoothDevice.setOnClickListener(viewModelPairBluetoothAndroidViewViewOnClickListener);
            this.scanButton.setOnClickListener(viewModelOnScanButtonClickedAndroidViewViewOnClickListener);
        }
        if((dirtyFlags & 0xc08L) != 0) {

            this.addBluetoothDevice.setVisibility(bluetoothSpinnerViewGONEViewVISIBLE);
            this.bluetoothDevices.setVisibility(bluetoothSpinnerViewGONEViewVISIBLE);
            this.macAddressContainer.setVisibility(macAddressContainerViewVISIBLEViewGONE);
            this.showAll.setVisibility(bluetoothSpinnerViewGONEViewVISIBLE);
        }
        if((dirtyFlags & 0xc80L) != 0) {

            this.bleDeviceList.setVisibility(bleDeviceListViewVISIBLEViewGONE);
            this.scanButton.setVisibility(bleDeviceListViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0xc20L) != 0) {

            // A null view model or null observable binds index 0.
            SpinnerSelection.bindSpinnerData(this.bluetoothDevices, viewModelSelectedBluetoothIndexGet, this.bluetoothSpinnerListener);
        }
        if((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessageGet);
            this.errorMessage.setVisibility(errorMessageViewGONEViewVISIBLE);
        }
        if((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.macAddressManual, viewModelMacAddressTextGetValue);
        }
        if((dirtyFlags & 0xc10L) != 0) {

            this.macAddressModeSwitch.setVisibility(viewModelShowMacAddressSwitchViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation. These listeners do not depend on the view model, so
        // setViewModel does not re-attach them.
        if((dirtyFlags & 0x800L) != 0) {

            this.macAddressScanIcon.setOnClickListener(mCallback7);
            CompoundButtonBindingAdapter.setListeners(this.macAddressSwitch, null, this.macSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.showAll, null, this.showAllListener);
        }
        if((dirtyFlags & 0xc40L) != 0) {

            // A null macAddressModeEnabled value unboxes to false, which leaves the switch
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.macAddressSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelMacAddressModeEnabledGetValue);
        }
        if((dirtyFlags & 0xe00L) != 0) {

            this.progressBar.setVisibility(viewModelIsScanningForBleViewVISIBLEViewGONE);
            this.scanButton.setEnabled(notViewModelIsScanningForBleGet);
        }
        if((dirtyFlags & 0xc02L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.showAll, viewModelShowAllBluetoothDevicesGet);
        }
        if((dirtyFlags & 0xc04L) != 0) {

            SpinnerSelection.bindSpinnerData(this.transponderTypes, viewModelSelectedTransponderIndexGet, this.transponderSpinnerListener);
        }
    }
    public static class ScanClickListener implements android.view.View.OnClickListener{
        public TransponderWizardViewModel value;
        /**
         * Returns null for a null model. The caller then attaches no listener, rather than one
         * whose onClick would dereference null.
         */
        public ScanClickListener setValue(TransponderWizardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onScanButtonClicked(arg0);
        }
    }
    public static class PairClickListener implements android.view.View.OnClickListener{
        public TransponderWizardViewModel value;
        /**
         * Same contract as ScanClickListener.setValue: a null model gives a null listener.
         */
        public PairClickListener setValue(TransponderWizardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.pairBluetooth(arg0);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TransponderWizardViewModel viewModel = mViewModel;



        // sourceId is not checked. A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.scanMacAddress();
        }
    }
}
