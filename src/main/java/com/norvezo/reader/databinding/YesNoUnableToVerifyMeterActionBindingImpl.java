/*
 * Binds a MeterAction whose answer is a YesNoUnableToVerify to three radio buttons, an error text
 * and an included title/value row. Setters and change notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, reads the model once, updates
 * only the views whose bits are set, and then rebinds the included row. Clicks travel the other
 * way: each radio button's ClickListener carries a source id, and _internalCallbackOnClick
 * switches on that id to write the matching answer back to the current model.
 */
package com.norvezo.reader.databinding;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.click.ClickCallback;
import app.click.ClickListener;

import com.norvezo.common.meteractions.MeterAction;
import com.norvezo.common.meteractions.YesNoUnableToVerify;
import com.norvezo.reader.R;

public class YesNoUnableToVerifyMeterActionBindingImpl extends YesNoUnableToVerifyMeterActionBinding implements ClickCallback {

    /**
     * Seven binding slots; the root at slot 0 includes title_value_item, whose binding lands in
     * slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_value_item"},
            new int[] {6},
            new int[] {R.layout.title_value_item});
    }
    // views
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final ClickListener yesListener;
    public final ClickListener unableToVerifyListener;
    public final ClickListener noListener;

    public YesNoUnableToVerifyMeterActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private YesNoUnableToVerifyMeterActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts place the root layout at slot 0, the radio group at 1, Yes at 2, No at 3,
        // Unable to verify at 4, the error text at 5 and the included row at 6.
        super(bindingComponent, root
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[6]
            );
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.radioGroupSchedulePurposeAction.setTag(null);
        this.radioSchedulePurposeNo.setTag(null);
        this.radioSchedulePurposeUnableToVerify.setTag(null);
        this.radioSchedulePurposeYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included layout points back at this binding as its containing binding
        ViewDataBinding includedBinding = this.schedulePurposeAction;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        setRootTag(root);
        // listeners
        this.yesListener = new ClickListener(this, 1);
        // Source ids are 1 for Yes, 3 for Unable to verify and 2 for No. They must match the cases
        // in _internalCallbackOnClick, or a click writes the wrong answer.
        this.unableToVerifyListener = new ClickListener(this, 3);
        this.noListener = new ClickListener(this, 2);
        // The 0x8 bit set here is the only bit that makes executeBindings attach the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xc and 0x8), so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x8L;
        }
        // The included row keeps its own dirty flags, so it is invalidated separately.
        schedulePurposeAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (schedulePurposeAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        schedulePurposeAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the variable id for the enabled flag and 29 is the id for the model. A value of
        // the wrong type fails the cast with a ClassCastException, and an unknown id returns
        // false.
        if (39 == variableId) {
            setRadioGroupEnabled((Boolean) variable);
        }
        else if (29 == variableId) {
            setMeterActionVM((MeterAction<YesNoUnableToVerify>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRadioGroupEnabled(@Nullable Boolean RadioGroupEnabled) {
        this.mRadioGroupEnabled = RadioGroupEnabled;
        synchronized(this) {
            // Only 0x4 is set, so the next executeBindings updates the group's enabled state and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    public void setMeterActionVM(@Nullable MeterAction<YesNoUnableToVerify> MeterActionVM) {
        // updateRegistration moves observed-field slot 0 to the new model, so that model's change
        // notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, MeterActionVM);
        this.mMeterActionVM = MeterActionVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means that every property of the observed object changed
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification marks the field dirty. A notification for one
                // named property returns false and schedules no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                // Slot 1 is the included row. Its bit 0x2 matches none of the masks in
                // executeBindings, which rebinds the row through executeBindingsOn in any case.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that changes made while the views
            // are being updated set new bits and are applied by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean radioGroupEnabled = mRadioGroupEnabled;
        MeterAction<YesNoUnableToVerify> meterActionVM = mMeterActionVM;
        String meterActionVMErrorGetValue = null;
        boolean meterActionVMIsActive = false;
        java.lang.String meterActionVMActionTitle = null;
        java.lang.String meterActionVMActionDescription = null;
        YesNoUnableToVerify meterActionVMGetAnswer = null;
        boolean meterActionVMGetAnswerNo = false;
        boolean meterActionVMGetAnswerYes = false;
        boolean meterActionVMGetAnswerUnableToVerify = false;

        // Example: when getAnswer() returns No, only meterActionVMGetAnswerNo is true, so No is
        // checked below while Yes and Unable to verify are unchecked; a null answer leaves all
        // three unchecked.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null model every local keeps its default: no error text, inactive, a null
            // title and description, and all three checks false.
            if (meterActionVM != null) {
                // read MeterAction::getError
                meterActionVMErrorGetValue = meterActionVM.getError();
                // read MeterAction::isActive
                meterActionVMIsActive = meterActionVM.isActive();
                // read MeterAction::actionTitle
                meterActionVMActionTitle = meterActionVM.getActionTitle();
                // read MeterAction::actionDescription
                meterActionVMActionDescription = meterActionVM.getActionDescription();
                // read MeterAction::getAnswer
                meterActionVMGetAnswer = meterActionVM.getAnswer();
            }


            // read MeterAction::getAnswer == YesNoUnableToVerify.No
            meterActionVMGetAnswerNo = (meterActionVMGetAnswer) == (com.norvezo.common.meteractions.YesNoUnableToVerify.No);
            // read MeterAction::getAnswer == YesNoUnableToVerify.Yes
            meterActionVMGetAnswerYes = (meterActionVMGetAnswer) == (com.norvezo.common.meteractions.YesNoUnableToVerify.Yes);
            // read MeterAction::getAnswer == YesNoUnableToVerify.UnableToVerify
            meterActionVMGetAnswerUnableToVerify = (meterActionVMGetAnswer) == (com.norvezo.common.meteractions.YesNoUnableToVerify.UnableToVerify);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset radioGroupEnabled reaches
            // makeViewEnabled as false.
            ViewAdapters.makeViewEnabled(this.radioGroupSchedulePurposeAction, ViewDataBinding.safeUnbox(radioGroupEnabled));
        }
        // Only invalidateAll sets 0x8, so the click listeners are attached on a full rebind and
        // left alone when just the model or the enabled flag changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.radioSchedulePurposeNo.setOnClickListener(this.noListener);
            this.radioSchedulePurposeUnableToVerify.setOnClickListener(this.unableToVerifyListener);
            this.radioSchedulePurposeYes.setOnClickListener(this.yesListener);
        }
        // Example: calling setRadioGroupEnabled(true) alone gives dirtyFlags 0x4, which passes
        // only the 0xc test, so this block is skipped and the model's values are not reread.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewAdapters.makeViewVisibleOrGone(this.mboundView5, meterActionVMErrorGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, meterActionVMErrorGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSchedulePurposeNo, meterActionVMGetAnswerNo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSchedulePurposeUnableToVerify, meterActionVMGetAnswerUnableToVerify);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSchedulePurposeYes, meterActionVMGetAnswerYes);
            this.schedulePurposeAction.setTitle(meterActionVMActionTitle);
            this.schedulePurposeAction.setValue(meterActionVMActionDescription);
            ViewAdapters.makeViewVisibleOrGone(this.mboundView0, meterActionVMIsActive);
        }
        // Runs whatever the flags are, so pending changes in the included row are applied in the
        // same pass.
        executeBindingsOn(this.schedulePurposeAction);
    }
    // Callbacks

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The model is read when the click happens, not captured when the listener was
            // attached, so a click goes to whichever model is current. With no model set, the
            // click does nothing.
            case 1: {
                // meterActionVM
                MeterAction<YesNoUnableToVerify> meterActionVM = mMeterActionVM;
                // meterActionVM != null
                boolean meterActionVMJavaLangObjectNull = false;

                meterActionVMJavaLangObjectNull = (meterActionVM) != (null);
                if (meterActionVMJavaLangObjectNull) {

                    meterActionVM.setAnswer(YesNoUnableToVerify.Yes);
                }
                break;
            }
            case 3: {
                // meterActionVM != null
                boolean meterActionVMJavaLangObjectNull = false;
                // meterActionVM
                MeterAction<YesNoUnableToVerify> meterActionVM = mMeterActionVM;

                meterActionVMJavaLangObjectNull = (meterActionVM) != (null);
                if (meterActionVMJavaLangObjectNull) {

                    meterActionVM.setAnswer(YesNoUnableToVerify.UnableToVerify);
                }
                break;
            }
            case 2: {
                // meterActionVM != null
                boolean meterActionVMJavaLangObjectNull = false;
                // meterActionVM
                MeterAction<YesNoUnableToVerify> meterActionVM = mMeterActionVM;

                meterActionVMJavaLangObjectNull = (meterActionVM) != (null);
                if (meterActionVMJavaLangObjectNull) {

                    meterActionVM.setAnswer(YesNoUnableToVerify.No);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meterActionVM
        flag 1 (0x2L): schedulePurposeAction
        flag 2 (0x4L): radioGroupEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
