/*
 * Keeps the asset management form's views in step with two variables: an AssetFormData whose
 * fields hand out LiveData text, option lists, selected positions and visibility, and a form view
 * model that decides whether the form is editable and launches scans. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and pushes text, spinner entries, positions, visibility, enabled state and scan commands to
 * the views. Bits 0 to 22 stand for observed LiveData, bit 23 for the view model, bit 24 for new
 * form data and bit 25 for a full refresh. Edits made by the user return through listener objects,
 * each built with a reference to this binding.
 */
package com.norvezo.reader.databinding;

import app.binding.AssetPhoneNumberWatcher;
import app.binding.AssetMeterSizeWatcher;
import app.binding.AssetMiuWatcher;
import app.binding.AssetMeterCommentWatcher;
import app.binding.AssetIndustryTypeChangeListener;
import app.binding.AssetAccountNameWatcher;
import app.binding.AssetMeterFormatChangeListener;
import app.binding.AssetFirstMeterNoteChangeListener;
import app.binding.AssetMeterBrandWatcher;
import app.binding.AssetLocationTypeChangeListener;
import app.binding.AssetOccupierStatusWatcher;
import app.binding.AssetLocationCodeChangeListener;
import app.binding.AssetMeterSerialWatcher;
import app.binding.AssetSequenceWatcher;
import app.binding.AssetMeterModelChangeListener;
import app.binding.AssetWhat3WordsWatcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvezo.common.model.MeterBrand;
import com.norvezo.common.model.MeterModel;
import com.norvezo.common.model.MeterSpinnerOption;
import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.common.ui.adapter.AssetGpsField;
import com.norvezo.common.ui.adapter.AssetSpinnerField;
import com.norvezo.common.ui.adapter.AssetSpinnerFieldWithHeaders;
import com.norvezo.common.ui.adapter.AssetTextField;
import com.norvezo.common.ui.adapter.MeterIndustryType;
import com.norvezo.common.ui.adapter.MeterModelsAssetSpinnerField;
import com.norvezo.reader.db.LocationCodeEntity;
import com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel;
import com.norvezo.reader.ui.views.MeterGpsField;

import java.util.List;

/**
 * Adds two container views of its own beside the views handed to the superclass, plus one reusable
 * listener per editable view and two lazily created scan commands.
 */
public class FragmentAssetManagementFormBindingImpl extends FragmentAssetManagementFormBinding {

    /**
     * Taken from slot 9 of the mapped view array. executeBindings shows or hides it with the MIU
     * field's visibility, the same value given to miuLabel.
     */
    public final LinearLayout miuContainer;
    /**
     * Taken from slot 2 of the mapped view array. Its visibility follows the meter serial field,
     * the same value given to meterSerialLabel.
     */
    public final LinearLayout meterSerialContainer;

    /**
     * Created on the first pass in which a view model is present, then reused; later passes only
     * swap the view model it holds. It is bound to scanmiuserial and runs launch1DCodeScan.
     */
    public FragmentAssetManagementFormBindingImpl.BarcodeScanCommand oneDCodeScanCommand;
    /**
     * Created and reused the same way as the barcode command. It is bound to scanmeterserial and
     * runs launchQrCodeScan.
     */
    public FragmentAssetManagementFormBindingImpl.QrScanCommand qrCodeScanCommand;
    /**
     * Each listener field is built once with this binding and attached to its view only on a pass
     * with bit 25 set. Replacing assetParameters or the view model therefore never re-attaches or
     * rebuilds them.
     */
    public final AssetAccountNameWatcher accountNameTextWatcher = new AssetAccountNameWatcher(this);
    /**
     * Spinner listeners such as this one go to setOnItemSelectedListener with both plain callbacks
     * null, so this object is the only one told of a selection change.
     */
    public final AssetMeterSizeWatcher meterSizeItemSelectedListener = new AssetMeterSizeWatcher(this);
    public final AssetMeterBrandWatcher meterBrandItemSelectedListener = new AssetMeterBrandWatcher(this);
    /**
     * Text listeners such as this one go to setTextWatcher as the last argument, with the before,
     * on and after callbacks all null.
     */
    public final AssetSequenceWatcher sequenceTextWatcher = new AssetSequenceWatcher(this);
    public final AssetMiuWatcher miuTextWatcher = new AssetMiuWatcher(this);
    public final AssetMeterSerialWatcher meterSerialTextWatcher = new AssetMeterSerialWatcher(this);
    /**
     * Attached to the meterModel spinner, whose entries come from slot 4 and whose position comes
     * from slot 15.
     */
    public final AssetMeterModelChangeListener meterModelItemSelectedListener = new AssetMeterModelChangeListener(this);
    public final AssetMeterFormatChangeListener meterFormatItemSelectedListener = new AssetMeterFormatChangeListener(this);
    public final AssetPhoneNumberWatcher phoneNumberTextWatcher = new AssetPhoneNumberWatcher(this);
    public final AssetOccupierStatusWatcher occupierStatusItemSelectedListener = new AssetOccupierStatusWatcher(this);
    /**
     * Attached to the meterIndustryType spinner, whose entries come from bit 16 and whose position
     * comes from bit 0.
     */
    public final AssetIndustryTypeChangeListener meterIndustryTypeItemSelectedListener = new AssetIndustryTypeChangeListener(this);
    /**
     * Passed to setTextWatcher for the meterNote1 text view, not to a spinner, even though its
     * type is named as a change listener.
     */
    public final AssetFirstMeterNoteChangeListener meterNote1TextWatcher = new AssetFirstMeterNoteChangeListener(this);
    public final AssetMeterCommentWatcher meterCommentTextWatcher = new AssetMeterCommentWatcher(this);
    public final AssetWhat3WordsWatcher what3WordsTextWatcher = new AssetWhat3WordsWatcher(this);
    /**
     * Attached to meterLocationType, which is filled from the location type field (bits 12 and
     * 18).
     */
    public final AssetLocationTypeChangeListener meterLocationTypeItemSelectedListener = new AssetLocationTypeChangeListener(this);
    /**
     * Attached to meterLocation, which is filled from the location code field (bits 2 and 3), not
     * from the location type field.
     */
    public final AssetLocationCodeChangeListener meterLocationItemSelectedListener = new AssetLocationCodeChangeListener(this);

    /**
     * Finds the tagged views under the inflated root and hands them to the private constructor.
     * The two null arguments mean there are no included layouts and no views looked up by plain id
     * alone.
     */
    public FragmentAssetManagementFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 42 sizes the array that the private constructor reads from index 0 to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, null));
    }

    /**
     * Casts each array slot to the view type at the position the superclass constructor expects. A
     * slot holding another view class throws ClassCastException here, before any binding runs.
     */
    private FragmentAssetManagementFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] localizeBindings) {
        // Slot 0 is the root container. The other slots are fields, their labels and the two scan
        // buttons. Slots 2 and 9 are not passed up; they are kept for the local container fields
        // below.
        super(bindingComponent, root
                , (android.widget.EditText) localizeBindings[25]
                , (android.widget.LinearLayout) localizeBindings[0]
                , (android.widget.TextView) localizeBindings[24]
                , (android.widget.TextView) localizeBindings[26]
                , (android.widget.Spinner) localizeBindings[15]
                , (android.widget.TextView) localizeBindings[14]
                , (android.widget.EditText) localizeBindings[33]
                , (android.widget.TextView) localizeBindings[32]
                , (android.widget.Spinner) localizeBindings[13]
                , (android.widget.TextView) localizeBindings[12]
                , (MeterGpsField) localizeBindings[7]
                , (android.widget.Spinner) localizeBindings[27]
                , (android.widget.Spinner) localizeBindings[29]
                , (android.widget.TextView) localizeBindings[28]
                , (android.widget.Spinner) localizeBindings[31]
                , (android.widget.TextView) localizeBindings[30]
                , (android.widget.Spinner) localizeBindings[17]
                , (android.widget.TextView) localizeBindings[16]
                , (android.widget.EditText) localizeBindings[35]
                , (android.widget.TextView) localizeBindings[34]
                , (android.widget.EditText) localizeBindings[3]
                , (android.widget.TextView) localizeBindings[1]
                , (android.widget.Spinner) localizeBindings[19]
                , (android.widget.TextView) localizeBindings[18]
                , (android.widget.EditText) localizeBindings[10]
                , (android.widget.TextView) localizeBindings[8]
                , (android.widget.Spinner) localizeBindings[23]
                , (android.widget.TextView) localizeBindings[22]
                , (android.widget.EditText) localizeBindings[21]
                , (android.widget.TextView) localizeBindings[20]
                , (android.widget.TextView) localizeBindings[38]
                , (android.widget.Spinner) localizeBindings[39]
                , (android.widget.ImageButton) localizeBindings[4]
                , (android.widget.ImageButton) localizeBindings[11]
                , (android.widget.EditText) localizeBindings[6]
                , (android.widget.TextView) localizeBindings[5]
                , (android.widget.Spinner) localizeBindings[40]
                , (android.widget.TextView) localizeBindings[41]
                , (android.widget.EditText) localizeBindings[37]
                , (android.widget.TextView) localizeBindings[36]
        );
        // Clearing each tag removes the marker used to find the view while mapping, so the tag is
        // free again once the views are held in fields.
        accountName.setTag(null);
        assetManagementFormContainer.setTag(null);
        customerNameLabel.setTag(null);
        domesticLabel.setTag(null);
        // The two containers are assigned only after super returns, because they are fields of
        // this class and Java forbids touching them before the superclass constructor finishes.
        meterSerialContainer = (android.widget.LinearLayout) localizeBindings[2];
        meterSerialContainer.setTag(null);
        miuContainer = (android.widget.LinearLayout) localizeBindings[9];
        miuContainer.setTag(null);
        meterBrand.setTag(null);
        meterBrandLabel.setTag(null);
        meterComment.setTag(null);
        meterCommentLabel.setTag(null);
        meterFormat.setTag(null);
        meterFormatLabel.setTag(null);
        meterGpsLocation.setTag(null);
        meterIndustryType.setTag(null);
        meterLocation.setTag(null);
        meterLocationLabel.setTag(null);
        meterLocationType.setTag(null);
        meterLocationTypeLabel.setTag(null);
        meterModel.setTag(null);
        meterModelLabel.setTag(null);
        meterNote1.setTag(null);
        meterNote1Label.setTag(null);
        meterSerial.setTag(null);
        meterSerialLabel.setTag(null);
        meterSize.setTag(null);
        meterSizeLabel.setTag(null);
        miu.setTag(null);
        miuLabel.setTag(null);
        occupierStatus.setTag(null);
        occupierStatusLabel.setTag(null);
        phonenumber.setTag(null);
        phonenumberLabel.setTag(null);
        pipeTypeLabel.setTag(null);
        pipetype.setTag(null);
        scanmeterserial.setTag(null);
        scanmiuserial.setTag(null);
        sequence.setTag(null);
        sequenceLabel.setTag(null);
        wasteWaterScheme.setTag(null);
        wasteWaterSchemeLabel.setTag(null);
        what3words.setTag(null);
        what3wordslabel.setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // Sets bit 25 and requests a rebind, so the first executeBindings reads every value and
        // attaches every listener. The all-ones starting value of mDirtyFlags is overwritten at
        // this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because bit 25 alone forces every block in executeBindings to run and
        // any earlier pending bits add nothing.
        synchronized(this) {
            // The plain assignment also replaces the all-ones initial value of mDirtyFlags, so
            // after construction only bit 25 is pending.
            mDirtyFlags = 0x2000000L;
        }
        // Asks the base class for a pass rather than running executeBindings inline, so several
        // changes made close together can fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and handlers use, so a bit set on
        // another thread is seen. Any nonzero bit counts, including bit 25 from construction
        // before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 4 goes to setAssetParameters and 53 to setViewModel. Any other id
     * returns false and changes nothing, which tells the caller this layout has no such variable.
     * A value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setAssetParameters((com.norvezo.common.ui.adapter.AssetFormData) variable);
        }
        else if (53 == variableId) {
            setViewModel((com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the form data and sets bit 24. Every field mask in executeBindings includes that
     * bit, so the next pass re-reads each field, re-registers its LiveData and refreshes its
     * visibility.
     */
    @Override
    public void setAssetParameters(com.norvezo.common.ui.adapter.AssetFormData AssetParameters) {
        // No observer is put on the AssetFormData itself. Only the LiveData it hands out are
        // watched, and they are registered during the next pass, not here.
        this.mAssetParameters = AssetParameters;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells property listeners of this binding that variable 4 changed; the views themselves
        // change only in the later pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel ViewModel) {
        // Registers the view model as observed field 23 before storing it, which drops any
        // observer on a view model set earlier, so a whole-object change reaches onFieldChange
        // case 23.
        updateRegistration(23, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 alone skips the whole AssetFormData section of executeBindings, because the
            // mask 0x37fffff leaves it out, and refreshes only the enabled state and the scan
            // commands.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // marks the observed field dirty when it reports a change of all its properties
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration or
        // updateRegistration, and each case sets the dirty bit of the same number. For example, id
        // 9 sets 0x200, which is bit 9. An id with no case returns false, meaning nothing was
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndustryTypeIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMeterBrandOptionData((com.norvezo.common.ui.adapter.AssetOptions) object, fieldId);
            case 2 :
                return onChangeViewModelLocationCodeOptionData((com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.reader.db.LocationCodeEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelLocationCodeIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMeterModelOptionData((com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.common.model.MeterModel>) object, fieldId);
            case 5 :
                return onChangeViewModelMeterSizeIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMeterFormatOptionData((com.norvezo.common.ui.adapter.AssetOptions) object, fieldId);
            case 7 :
                return onChangeViewModelFirstMeterNoteTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOccupierStatusIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMeterBrandIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPhoneNumberTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMeterSerialTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLocationTypeOptionData((com.norvezo.common.ui.adapter.AssetOptions<app.db.LocationType>) object, fieldId);
            case 13 :
                return onChangeViewModelMeterFormatIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelWhat3WordsTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelMeterModelIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelIndustryTypeOptionData((com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.common.ui.adapter.MeterIndustryType>) object, fieldId);
            case 17 :
                return onChangeViewModelOccupierStatusOptionData((com.norvezo.common.ui.adapter.AssetOptions) object, fieldId);
            case 18 :
                return onChangeViewModelLocationTypeIndexSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelMeterCommentTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelMiuTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelSequenceTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelAccountNameTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModel((com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0 feeds the selected position of meterIndustryType. A fieldId other than 0 is ignored
     * and leaves the flags alone.
     */
    private boolean onChangeViewModelIndustryTypeIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndustryTypeIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; returning false schedules
            // nothing.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds the entries of the meterBrand spinner.
     */
    private boolean onChangeViewModelMeterBrandOptionData(com.norvezo.common.ui.adapter.AssetOptions ViewModelMeterBrandOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds the entries of the meterLocation spinner.
     */
    private boolean onChangeViewModelLocationCodeOptionData(com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.reader.db.LocationCodeEntity> ViewModelLocationCodeOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds the selected position of meterLocation.
     */
    private boolean onChangeViewModelLocationCodeIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLocationCodeIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 feeds the entries of the meterModel spinner.
     */
    private boolean onChangeViewModelMeterModelOptionData(com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.common.model.MeterModel> ViewModelMeterModelOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds the selected position of meterSize, the only value of that spinner this binding
     * pushes.
     */
    private boolean onChangeViewModelMeterSizeIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMeterSizeIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds the entries of the meterFormat spinner.
     */
    private boolean onChangeViewModelMeterFormatOptionData(com.norvezo.common.ui.adapter.AssetOptions ViewModelMeterFormatOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 feeds the text of meterNote1.
     */
    private boolean onChangeViewModelFirstMeterNoteTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstMeterNoteTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds the selected position of occupierStatus.
     */
    private boolean onChangeViewModelOccupierStatusIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOccupierStatusIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 feeds the selected position of meterBrand.
     */
    private boolean onChangeViewModelMeterBrandIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMeterBrandIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 feeds the text of phonenumber.
     */
    private boolean onChangeViewModelPhoneNumberTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds the text of meterSerial.
     */
    private boolean onChangeViewModelMeterSerialTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMeterSerialTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds the entries of meterLocationType.
     */
    private boolean onChangeViewModelLocationTypeOptionData(com.norvezo.common.ui.adapter.AssetOptions<app.db.LocationType> ViewModelLocationTypeOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 feeds the selected position of meterFormat.
     */
    private boolean onChangeViewModelMeterFormatIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMeterFormatIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 feeds the text of what3words.
     */
    private boolean onChangeViewModelWhat3WordsTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWhat3WordsTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 feeds the selected position of meterModel.
     */
    private boolean onChangeViewModelMeterModelIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMeterModelIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 feeds the entries of meterIndustryType.
     */
    private boolean onChangeViewModelIndustryTypeOptionData(com.norvezo.common.ui.adapter.AssetOptions<com.norvezo.common.ui.adapter.MeterIndustryType> ViewModelIndustryTypeOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 feeds the entries of occupierStatus.
     */
    private boolean onChangeViewModelOccupierStatusOptionData(com.norvezo.common.ui.adapter.AssetOptions ViewModelOccupierStatusOptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 feeds the selected position of meterLocationType.
     */
    private boolean onChangeViewModelLocationTypeIndexSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLocationTypeIndexSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 feeds the text of meterComment.
     */
    private boolean onChangeViewModelMeterCommentTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMeterCommentTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 feeds the text of miu.
     */
    private boolean onChangeViewModelMiuTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMiuTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 feeds the text of sequence.
     */
    private boolean onChangeViewModelSequenceTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSequenceTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 feeds the text of accountName.
     */
    private boolean onChangeViewModelAccountNameTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountNameTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 counts only a change reported for the whole view model with fieldId 0. A change of a
     * single property returns false and leaves the flags alone.
     */
    private boolean onChangeViewModel(com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Starts at 0 and is filled from the shared flags under the lock just below.
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits for another pass instead of being wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair even if a setter runs on another thread meanwhile.
        AssetFormData assetParameters = mAssetParameters;
        AssetManagementFormViewModel viewModel = mViewModel;
        // Each local defaults to null or 0, and a visibility of 0 means the view is shown. A local
        // is pushed to a view only under the same mask that recomputes it, so a default never
        // overwrites a view by accident.
        List industryTypeOptions = null;
        int occupierStatusIndex = 0;
        String phoneNumberText = null;
        int meterModelIndex = 0;
        List meterModelOptions = null;
        String firstMeterNoteText = null;
        List locationCodeOptions = null;
        int locationCodeIndex = 0;
        List occupierStatusOptions = null;
        List locationTypeOptions = null;
        List meterBrandOptions = null;
        List meterFormatOptions = null;
        int accountNameVisibility = 0;
        int meterFormatIndex = 0;
        int meterFormatVisibility = 0;
        AssetGpsField meterGps = null;
        int miuVisibility = 0;
        int meterSerialVisibility = 0;
        int industryTypeVisibility = 0;
        int locationCodeVisibility = 0;
        int meterCommentVisibility = 0;
        String meterCommentText = null;
        int locationTypeIndex = 0;
        int meterBrandIndex = 0;
        int meterBrandVisibility = 0;
        String accountNameText = null;
        int industryTypeIndex = 0;
        String what3WordsText = null;
        String sequenceText = null;
        int meterSizeIndex = 0;
        String meterSerialText = null;
        int meterGpsVisibility = 0;
        String miuText = null;
        int locationTypeVisibility = 0;
        int meterModelVisibility = 0;
        int firstMeterNoteVisibility = 0;
        int meterSizeVisibility = 0;
        int occupierStatusVisibility = 0;
        int phoneNumberVisibility = 0;
        int sequenceVisibility = 0;
        int what3WordsVisibility = 0;

        // The mask 0x37fffff covers bits 0 to 22, 24 and 25 but not bit 23, so a change of only
        // the view model skips every AssetFormData read below.
        if ((dirtyFlags & 0x37fffffL) != 0) {
            // Each field block tests its own LiveData bits plus 0x3000000. Here 0x3008010 is bit 4
            // for the model entries, bit 15 for the model position, and bits 24 and 25.
            if ((dirtyFlags & 0x3008010L) != 0) {
                MeterModelsAssetSpinnerField<MeterModel> meterModelField = null;
                // A null assetParameters leaves the field null, so its list stays null, its index
                // 0 and its visibility 0; the views then show with no entries.
                if (assetParameters != null) {
                    meterModelField = assetParameters.getMeterModel();
                }
                if ((dirtyFlags & 0x3000010L) != 0) {
                    LiveData optionData = null;
                    if (meterModelField != null) {
                        optionData = meterModelField.getOptionData();
                    }
                    // Re-registering slot 4 with the current LiveData moves the observer onto the
                    // new object after assetParameters is replaced; a null LiveData leaves the
                    // slot with nothing observed.
                    updateLiveDataRegistration(4, optionData);
                    if (optionData != null) {
                        meterModelOptions = (List) optionData.getValue();
                    }
                }
                // Visibility is read only when bit 24 or 25 is set. A change to any field's
                // LiveData never refreshes visibility.
                if ((dirtyFlags & 0x3000000L) != 0 && meterModelField != null) {
                    meterModelVisibility = meterModelField.getVisibility();
                }
                if ((dirtyFlags & 0x3008000L) != 0) {
                    LiveData indexSelect = null;
                    if (meterModelField != null) {
                        indexSelect = meterModelField.getIndexSelect();
                    }
                    updateLiveDataRegistration(15, indexSelect);
                    // safeUnbox turns a null Integer into 0, so a missing LiveData, or one holding
                    // null, selects position 0.
                    meterModelIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
            }
            // 0x3000080 is bit 7, the first meter note text, plus bits 24 and 25.
            if ((dirtyFlags & 0x3000080L) != 0) {
                AssetTextField firstMeterNoteField = null;
                if (assetParameters != null) {
                    firstMeterNoteField = assetParameters.getFirstMeterNote();
                }
                LiveData textValue = null;
                if (firstMeterNoteField != null) {
                    textValue = firstMeterNoteField.getTextValue();
                }
                updateLiveDataRegistration(7, textValue);
                if (textValue != null) {
                    firstMeterNoteText = (String) textValue.getValue();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && firstMeterNoteField != null) {
                    firstMeterNoteVisibility = firstMeterNoteField.getVisibility();
                }
            }
            // 0x300000c combines bit 2 for the location code entries and bit 3 for its position.
            // For example, flags of 0x8 skip the options read but still recompute
            // locationCodeIndex.
            if ((dirtyFlags & 0x300000cL) != 0) {
                AssetSpinnerField<LocationCodeEntity> locationCodeField = null;
                if (assetParameters != null) {
                    locationCodeField = assetParameters.getLocationCode();
                }
                if ((dirtyFlags & 0x3000004L) != 0) {
                    LiveData optionData = null;
                    if (locationCodeField != null) {
                        optionData = locationCodeField.getOptionData();
                    }
                    updateLiveDataRegistration(2, optionData);
                    if (optionData != null) {
                        locationCodeOptions = (List) optionData.getValue();
                    }
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    LiveData indexSelect = null;
                    if (locationCodeField != null) {
                        indexSelect = locationCodeField.getIndexSelect();
                    }
                    updateLiveDataRegistration(3, indexSelect);
                    locationCodeIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3000000L) != 0 && locationCodeField != null) {
                    locationCodeVisibility = locationCodeField.getVisibility();
                }
            }
            // 0x3000400 is bit 10, the phone number text, plus bits 24 and 25.
            if ((dirtyFlags & 0x3000400L) != 0) {
                AssetTextField phoneNumberField = null;
                if (assetParameters != null) {
                    phoneNumberField = assetParameters.getPhoneNumber();
                }
                LiveData textValue = null;
                if (phoneNumberField != null) {
                    textValue = phoneNumberField.getTextValue();
                }
                updateLiveDataRegistration(10, textValue);
                if (textValue != null) {
                    phoneNumberText = (String) textValue.getValue();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && phoneNumberField != null) {
                    phoneNumberVisibility = phoneNumberField.getVisibility();
                }
            }
            // 0x3010001 is bit 0 for the industry type position and bit 16 for its entries.
            if ((dirtyFlags & 0x3010001L) != 0) {
                AssetSpinnerField<MeterIndustryType> industryTypeField = null;
                if (assetParameters != null) {
                    industryTypeField = assetParameters.getIndustryType();
                }
                if ((dirtyFlags & 0x3000001L) != 0) {
                    LiveData indexSelect = null;
                    if (industryTypeField != null) {
                        indexSelect = industryTypeField.getIndexSelect();
                    }
                    updateLiveDataRegistration(0, indexSelect);
                    industryTypeIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3000000L) != 0 && industryTypeField != null) {
                    industryTypeVisibility = industryTypeField.getVisibility();
                }
                if ((dirtyFlags & 0x3010000L) != 0) {
                    LiveData optionData = null;
                    if (industryTypeField != null) {
                        optionData = industryTypeField.getOptionData();
                    }
                    updateLiveDataRegistration(16, optionData);
                    if (optionData != null) {
                        industryTypeOptions = (List) optionData.getValue();
                    }
                }
            }
            // 0x3004000 is bit 14, the what3words text.
            if ((dirtyFlags & 0x3004000L) != 0) {
                AssetTextField what3WordsField = null;
                if (assetParameters != null) {
                    what3WordsField = assetParameters.getWhat3Words();
                }
                LiveData textValue = null;
                if (what3WordsField != null) {
                    textValue = what3WordsField.getTextValue();
                }
                updateLiveDataRegistration(14, textValue);
                if (textValue != null) {
                    what3WordsText = (String) textValue.getValue();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && what3WordsField != null) {
                    what3WordsVisibility = what3WordsField.getVisibility();
                }
            }
            // Visibility is read before the text here. The order inside a block does not matter,
            // because both steps only fill locals.
            if ((dirtyFlags & 0x3080000L) != 0) {
                AssetTextField meterCommentField = null;
                if (assetParameters != null) {
                    meterCommentField = assetParameters.getMeterComment();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && meterCommentField != null) {
                    meterCommentVisibility = meterCommentField.getVisibility();
                }
                LiveData textValue = null;
                if (meterCommentField != null) {
                    textValue = meterCommentField.getTextValue();
                }
                updateLiveDataRegistration(19, textValue);
                if (textValue != null) {
                    meterCommentText = (String) textValue.getValue();
                }
            }
            // 0x3020100 is bit 8 for the occupier status position and bit 17 for its entries.
            if ((dirtyFlags & 0x3020100L) != 0) {
                AssetSpinnerField<String> occupierStatusField = null;
                if (assetParameters != null) {
                    occupierStatusField = assetParameters.getOccupierStatus();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && occupierStatusField != null) {
                    occupierStatusVisibility = occupierStatusField.getVisibility();
                }
                if ((dirtyFlags & 0x3000100L) != 0) {
                    LiveData indexSelect = null;
                    if (occupierStatusField != null) {
                        indexSelect = occupierStatusField.getIndexSelect();
                    }
                    updateLiveDataRegistration(8, indexSelect);
                    occupierStatusIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3020000L) != 0) {
                    LiveData optionData = null;
                    if (occupierStatusField != null) {
                        optionData = occupierStatusField.getOptionData();
                    }
                    updateLiveDataRegistration(17, optionData);
                    if (optionData != null) {
                        occupierStatusOptions = (List) optionData.getValue();
                    }
                }
            }
            // 0x3041000 is bit 12 for the location type entries and bit 18 for its position.
            if ((dirtyFlags & 0x3041000L) != 0) {
                AssetSpinnerField<app.db.LocationType> locationTypeField = null;
                if (assetParameters != null) {
                    locationTypeField = assetParameters.getLocationType();
                }
                if ((dirtyFlags & 0x3001000L) != 0) {
                    LiveData optionData = null;
                    if (locationTypeField != null) {
                        optionData = locationTypeField.getOptionData();
                    }
                    updateLiveDataRegistration(12, optionData);
                    if (optionData != null) {
                        locationTypeOptions = (List) optionData.getValue();
                    }
                }
                if ((dirtyFlags & 0x3040000L) != 0) {
                    LiveData indexSelect = null;
                    if (locationTypeField != null) {
                        indexSelect = locationTypeField.getIndexSelect();
                    }
                    updateLiveDataRegistration(18, indexSelect);
                    locationTypeIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3000000L) != 0 && locationTypeField != null) {
                    locationTypeVisibility = locationTypeField.getVisibility();
                }
            }
            // Worked case: flags of 0x200 from a meter brand position change enter here. The pass
            // skips the options read (0x3000002), recomputes meterBrandIndex (0x3000200) and skips
            // visibility, so later only setSelectedItemPosition runs on meterBrand.
            if ((dirtyFlags & 0x3000202L) != 0) {
                AssetSpinnerField<MeterBrand> meterBrandField = null;
                if (assetParameters != null) {
                    meterBrandField = assetParameters.getMeterBrand();
                }
                if ((dirtyFlags & 0x3000002L) != 0) {
                    LiveData optionData = null;
                    if (meterBrandField != null) {
                        optionData = meterBrandField.getOptionData();
                    }
                    updateLiveDataRegistration(1, optionData);
                    if (optionData != null) {
                        meterBrandOptions = (List) optionData.getValue();
                    }
                }
                if ((dirtyFlags & 0x3000200L) != 0) {
                    LiveData indexSelect = null;
                    if (meterBrandField != null) {
                        indexSelect = meterBrandField.getIndexSelect();
                    }
                    updateLiveDataRegistration(9, indexSelect);
                    meterBrandIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3000000L) != 0 && meterBrandField != null) {
                    meterBrandVisibility = meterBrandField.getVisibility();
                }
            }
            // 0x3002040 is bit 6 for the meter format entries and bit 13 for its position.
            if ((dirtyFlags & 0x3002040L) != 0) {
                AssetSpinnerField<String> meterFormatField = null;
                if (assetParameters != null) {
                    meterFormatField = assetParameters.getMeterFormat();
                }
                if ((dirtyFlags & 0x3000040L) != 0) {
                    LiveData optionData = null;
                    if (meterFormatField != null) {
                        optionData = meterFormatField.getOptionData();
                    }
                    updateLiveDataRegistration(6, optionData);
                    if (optionData != null) {
                        meterFormatOptions = (List) optionData.getValue();
                    }
                }
                if ((dirtyFlags & 0x3002000L) != 0) {
                    LiveData indexSelect = null;
                    if (meterFormatField != null) {
                        indexSelect = meterFormatField.getIndexSelect();
                    }
                    updateLiveDataRegistration(13, indexSelect);
                    meterFormatIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3000000L) != 0 && meterFormatField != null) {
                    meterFormatVisibility = meterFormatField.getVisibility();
                }
            }
            // 0x3400000 is bit 22, the account name text, plus bits 24 and 25.
            if ((dirtyFlags & 0x3400000L) != 0) {
                AssetTextField accountNameField = null;
                if (assetParameters != null) {
                    accountNameField = assetParameters.getAccountName();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && accountNameField != null) {
                    accountNameVisibility = accountNameField.getVisibility();
                }
                LiveData textValue = null;
                if (accountNameField != null) {
                    textValue = accountNameField.getTextValue();
                }
                updateLiveDataRegistration(22, textValue);
                if (textValue != null) {
                    accountNameText = (String) textValue.getValue();
                }
            }
            // 0x3200000 is bit 21, the sequence text.
            if ((dirtyFlags & 0x3200000L) != 0) {
                AssetTextField sequenceField = null;
                if (assetParameters != null) {
                    sequenceField = assetParameters.getSequence();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && sequenceField != null) {
                    sequenceVisibility = sequenceField.getVisibility();
                }
                LiveData textValue = null;
                if (sequenceField != null) {
                    textValue = sequenceField.getTextValue();
                }
                updateLiveDataRegistration(21, textValue);
                if (textValue != null) {
                    sequenceText = (String) textValue.getValue();
                }
            }
            // Only bit 5, the selected position of meter size, is observed for this field; no
            // option list is read from it.
            if ((dirtyFlags & 0x3000020L) != 0) {
                AssetSpinnerFieldWithHeaders<MeterSpinnerOption> meterSizeField = null;
                if (assetParameters != null) {
                    meterSizeField = assetParameters.getMeterSize();
                }
                LiveData indexSelect = null;
                if (meterSizeField != null) {
                    indexSelect = meterSizeField.getIndexSelect();
                }
                updateLiveDataRegistration(5, indexSelect);
                meterSizeIndex = ViewDataBinding.safeUnbox(indexSelect != null ? (Integer) indexSelect.getValue() : null);
                if ((dirtyFlags & 0x3000000L) != 0 && meterSizeField != null) {
                    meterSizeVisibility = meterSizeField.getVisibility();
                }
            }
            // The GPS field has no observed LiveData here. The field and its visibility are taken
            // only on bit 24 or 25, and the field object is handed to meterGpsLocation.
            if ((dirtyFlags & 0x3000000L) != 0) {
                if (assetParameters != null) {
                    meterGps = assetParameters.getMeterGps();
                }
                if (meterGps != null) {
                    meterGpsVisibility = meterGps.getVisibility();
                }
            }
            // 0x3100000 is bit 20, the MIU text. Its visibility also drives miuContainer and
            // miuLabel.
            if ((dirtyFlags & 0x3100000L) != 0) {
                AssetTextField miuField = null;
                if (assetParameters != null) {
                    miuField = assetParameters.getMiu();
                }
                if ((dirtyFlags & 0x3000000L) != 0 && miuField != null) {
                    miuVisibility = miuField.getVisibility();
                }
                LiveData textValue = null;
                if (miuField != null) {
                    textValue = miuField.getTextValue();
                }
                updateLiveDataRegistration(20, textValue);
                if (textValue != null) {
                    miuText = (String) textValue.getValue();
                }
            }
            // 0x3000800 is bit 11, the meter serial text. Its visibility also drives
            // meterSerialContainer and meterSerialLabel.
            if ((dirtyFlags & 0x3000800L) != 0) {
                AssetTextField meterSerialField = null;
                if (assetParameters != null) {
                    meterSerialField = assetParameters.getMeterSerial();
                }
                LiveData textValue = null;
                if (meterSerialField != null) {
                    textValue = meterSerialField.getTextValue();
                }
                updateLiveDataRegistration(11, textValue);
                // Same result as the null checks in the other text blocks: a missing LiveData
                // gives null text.
                meterSerialText = textValue != null ? (String) textValue.getValue() : null;
                if ((dirtyFlags & 0x3000000L) != 0 && meterSerialField != null) {
                    meterSerialVisibility = meterSerialField.getVisibility();
                }
            }
        }

        // 0x2800000 is bit 23 plus bit 25. Bit 24 alone, a new AssetFormData, does not touch the
        // enabled state or the commands.
        long viewModelFlags = dirtyFlags & 0x2800000L;
        boolean formEditable = false;
        FragmentAssetManagementFormBindingImpl.BarcodeScanCommand barcodeScanCommand = null;
        FragmentAssetManagementFormBindingImpl.QrScanCommand qrScanCommand = null;
        // With a null view model, formEditable stays false and both commands stay null. Every
        // listed view is then given false and both buttons are given no command.
        if (viewModelFlags != 0 && viewModel != null) {
            formEditable = viewModel.isFormEditable();
            // Each command object is created once and reused, so a later pass only swaps the view
            // model it points at.
            if (oneDCodeScanCommand == null) {
                oneDCodeScanCommand = new FragmentAssetManagementFormBindingImpl.BarcodeScanCommand();
            }
            // setValue gives back the same command for the non-null view model checked above.
            barcodeScanCommand = oneDCodeScanCommand.setValue(viewModel);
            if (qrCodeScanCommand == null) {
                qrCodeScanCommand = new FragmentAssetManagementFormBindingImpl.QrScanCommand();
            }
            qrScanCommand = qrCodeScanCommand.setValue(viewModel);
        }

        // Text is pushed only under the bits that computed it, so an unrelated change does not
        // rewrite the text the user is typing.
        if ((dirtyFlags & 0x3400000L) != 0) {
            TextViewBindingAdapter.setText(this.accountName, accountNameText);
        }
        // Every editable field, including sequence and what3words, gets the same formEditable
        // value. Labels are left as they are.
        if (viewModelFlags != 0) {
            ViewAdapters.makeViewEnabled(this.accountName, formEditable);
            ViewAdapters.makeViewEnabled(this.meterBrand, formEditable);
            ViewAdapters.makeViewEnabled(this.meterComment, formEditable);
            ViewAdapters.makeViewEnabled(this.meterFormat, formEditable);
            ViewAdapters.makeViewEnabled(meterGpsLocation, formEditable);
            ViewAdapters.makeViewEnabled(meterIndustryType, formEditable);
            ViewAdapters.makeViewEnabled(meterLocation, formEditable);
            ViewAdapters.makeViewEnabled(meterLocationType, formEditable);
            ViewAdapters.makeViewEnabled(this.meterModel, formEditable);
            ViewAdapters.makeViewEnabled(meterNote1, formEditable);
            ViewAdapters.makeViewEnabled(this.meterSerial, formEditable);
            ViewAdapters.makeViewEnabled(this.meterSize, formEditable);
            ViewAdapters.makeViewEnabled(this.miu, formEditable);
            ViewAdapters.makeViewEnabled(this.occupierStatus, formEditable);
            ViewAdapters.makeViewEnabled(phonenumber, formEditable);
            // The QR command goes to the meter serial button and the 1D barcode command goes to
            // the MIU button; the third argument is null in both calls.
            ViewAdapters.bindViewCommand(scanmeterserial, qrScanCommand, null);
            ViewAdapters.bindViewCommand(scanmiuserial, barcodeScanCommand, null);
            ViewAdapters.makeViewEnabled(this.sequence, formEditable);
            ViewAdapters.makeViewEnabled(what3words, formEditable);
        }
        // Each label shares its field's visibility value, so hiding a field also hides its label;
        // domesticLabel follows the industry type field.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.accountName.setVisibility(accountNameVisibility);
            this.customerNameLabel.setVisibility(accountNameVisibility);
            this.domesticLabel.setVisibility(industryTypeVisibility);
            this.meterSerialContainer.setVisibility(meterSerialVisibility);
            this.miuContainer.setVisibility(miuVisibility);
            this.meterBrand.setVisibility(meterBrandVisibility);
            this.meterBrandLabel.setVisibility(meterBrandVisibility);
            this.meterComment.setVisibility(meterCommentVisibility);
            this.meterCommentLabel.setVisibility(meterCommentVisibility);
            this.meterFormat.setVisibility(meterFormatVisibility);
            this.meterFormatLabel.setVisibility(meterFormatVisibility);
            meterGpsLocation.setVisibility(meterGpsVisibility);
            // Hands the GPS field object, which is null when assetParameters is null, to the
            // custom view right after its visibility is set.
            meterGpsLocation.setAssetFormMeterGps(meterGps);
            meterIndustryType.setVisibility(industryTypeVisibility);
            meterLocation.setVisibility(locationCodeVisibility);
            this.meterLocationLabel.setVisibility(locationCodeVisibility);
            meterLocationType.setVisibility(locationTypeVisibility);
            this.meterLocationTypeLabel.setVisibility(locationTypeVisibility);
            this.meterModel.setVisibility(meterModelVisibility);
            this.meterModelLabel.setVisibility(meterModelVisibility);
            meterNote1.setVisibility(firstMeterNoteVisibility);
            this.meterNote1Label.setVisibility(firstMeterNoteVisibility);
            this.meterSerialLabel.setVisibility(meterSerialVisibility);
            this.meterSize.setVisibility(meterSizeVisibility);
            this.meterSizeLabel.setVisibility(meterSizeVisibility);
            this.miuLabel.setVisibility(miuVisibility);
            this.occupierStatus.setVisibility(occupierStatusVisibility);
            this.occupierStatusLabel.setVisibility(occupierStatusVisibility);
            phonenumber.setVisibility(phoneNumberVisibility);
            this.phonenumberLabel.setVisibility(phoneNumberVisibility);
            this.sequence.setVisibility(sequenceVisibility);
            this.sequenceLabel.setVisibility(sequenceVisibility);
            what3words.setVisibility(what3WordsVisibility);
            this.what3wordslabel.setVisibility(what3WordsVisibility);
        }
        // Listeners are attached only on bit 25, that is after invalidateAll, which includes the
        // first pass started by the constructor. They are not attached on other passes.
        if ((dirtyFlags & 0x2000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountName, null, null, null, this.accountNameTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.meterBrand, null, null, this.meterBrandItemSelectedListener);
            TextViewBindingAdapter.setTextWatcher(this.meterComment, null, null, null, this.meterCommentTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.meterFormat, null, null, this.meterFormatItemSelectedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(meterIndustryType, null, null, this.meterIndustryTypeItemSelectedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(meterLocation, null, null, this.meterLocationItemSelectedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(meterLocationType, null, null, this.meterLocationTypeItemSelectedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.meterModel, null, null, this.meterModelItemSelectedListener);
            TextViewBindingAdapter.setTextWatcher(meterNote1, null, null, null, this.meterNote1TextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meterSerial, null, null, null, this.meterSerialTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.meterSize, null, null, this.meterSizeItemSelectedListener);
            TextViewBindingAdapter.setTextWatcher(this.miu, null, null, null, this.miuTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.occupierStatus, null, null, this.occupierStatusItemSelectedListener);
            TextViewBindingAdapter.setTextWatcher(phonenumber, null, null, null, this.phoneNumberTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.sequence, null, null, null, this.sequenceTextWatcher);
            TextViewBindingAdapter.setTextWatcher(what3words, null, null, null, this.what3WordsTextWatcher);
        }
        // For every spinner, the entries are set before the selected position, so the position
        // refers to the list just installed rather than to the old one.
        if ((dirtyFlags & 0x3000002L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.meterBrand, meterBrandOptions);
        }
        // Uses the position worked out from bit 9, or 0 when the field or its value is missing.
        if ((dirtyFlags & 0x3000200L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.meterBrand, meterBrandIndex);
        }
        // meterComment text changes on bit 19 or on a refresh of the whole form.
        if ((dirtyFlags & 0x3080000L) != 0) {
            TextViewBindingAdapter.setText(this.meterComment, meterCommentText);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.meterFormat, meterFormatOptions);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.meterFormat, meterFormatIndex);
        }
        // Industry type entries come from bit 16; the position from bit 0 is applied next.
        if ((dirtyFlags & 0x3010000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(meterIndustryType, industryTypeOptions);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(meterIndustryType, industryTypeIndex);
        }
        // Location code entries go to meterLocation, followed by its position from bit 3.
        if ((dirtyFlags & 0x3000004L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(meterLocation, locationCodeOptions);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(meterLocation, locationCodeIndex);
        }
        // Location type entries go to meterLocationType, followed by its position from bit 18.
        if ((dirtyFlags & 0x3001000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(meterLocationType, locationTypeOptions);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(meterLocationType, locationTypeIndex);
        }
        // Model entries from bit 4 go in before the model position from bit 15.
        if ((dirtyFlags & 0x3000010L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.meterModel, meterModelOptions);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.meterModel, meterModelIndex);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            TextViewBindingAdapter.setText(meterNote1, firstMeterNoteText);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            TextViewBindingAdapter.setText(this.meterSerial, meterSerialText);
        }
        // meterSize receives only a position from this pass; no entries are pushed to it here.
        if ((dirtyFlags & 0x3000020L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.meterSize, meterSizeIndex);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            TextViewBindingAdapter.setText(this.miu, miuText);
        }
        // Occupier status entries from bit 17 go in before its position from bit 8.
        if ((dirtyFlags & 0x3020000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.occupierStatus, occupierStatusOptions);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.occupierStatus, occupierStatusIndex);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            TextViewBindingAdapter.setText(phonenumber, phoneNumberText);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            TextViewBindingAdapter.setText(this.sequence, sequenceText);
        }
        // what3words text comes from bit 14 and is the last update of the pass.
        if ((dirtyFlags & 0x3004000L) != 0) {
            TextViewBindingAdapter.setText(what3words, what3WordsText);
        }
    }
    // Listener Stub Implementations
    public static class BarcodeScanCommand implements com.norvezo.common.command.ICommand{
        /**
         * Public and replaced on every setValue; run uses whichever view model was stored last.
         */
        public com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel value;
        /**
         * Delegates to launch1DCodeScan on the stored view model. executeBindings binds this
         * command only after storing a non-null one.
         */
        @Override
        public void run() {
            value.launch1DCodeScan();
        }
        /**
         * Returns null for a null view model, so no command gets bound. Otherwise it returns this
         * same instance, which keeps one allocation per binding.
         */
        public BarcodeScanCommand setValue(com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    /**
     * Same shape as BarcodeScanCommand, but it runs launchQrCodeScan and is bound to
     * scanmeterserial.
     */
    public static class QrScanCommand implements com.norvezo.common.command.ICommand{
        /**
         * Overwritten on every setValue, so run always reaches the view model from the latest
         * pass.
         */
        public com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel value;
        @Override
        public void run() {
            // Called through ICommand. The stored view model is non-null whenever this command is
            // bound, because setValue returns null otherwise.
            value.launchQrCodeScan();
        }
        /**
         * Returns null for a null view model and this instance otherwise, matching the barcode
         * command.
         */
        public QrScanCommand setValue(com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
