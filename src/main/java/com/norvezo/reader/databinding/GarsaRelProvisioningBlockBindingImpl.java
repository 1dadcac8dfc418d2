/*
 * Binds a ProvisioningViewModel to one block of seven views: a container, a header text, an icon,
 * a body text and three buttons. setVm registers the model and sets bit 0x1, and invalidateAll
 * sets bit 0x2; both request a rebind. executeBindings then reads the model, turns its booleans
 * into VISIBLE or GONE and resolves its resource ids into a color, a drawable and texts. Clicks on
 * the three buttons come back through _internalCallbackOnClick, which reads the model current at
 * that moment and calls one of its launch methods.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.click.ClickCallback;
import app.click.ClickListener;

import androidx.core.content.ContextCompat;

/**
 * Implements ClickCallback; each ClickListener field is built with this binding and a number that
 * matches one case of _internalCallbackOnClick.
 */
public class GarsaRelProvisioningBlockBindingImpl extends GarsaRelProvisioningBlockBinding implements ClickCallback {

    /**
     * Numbers behind the fields: mCallback5 is 1 (configure button), mCallback6 is 2
     * (provAddmiuBtn), mCallback7 is 3 (replace meter button), so the field suffixes do not match
     * the numbers.
     */
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind is needed; the constructor's
     * call to invalidateAll replaces this initial value with exactly 0x2 before any binding runs.
     */
    public long dirtyFlags = -1;

    public GarsaRelProvisioningBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the number of bound views mapBindings collects; no included layouts and no
        // views looked up by id are passed, hence the two nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null, null));
    }
    private GarsaRelProvisioningBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts fix which slot holds which kind of view: slot 0 is the LinearLayout, slots
            // 1 and 3 are TextViews, slot 2 is the image view and slots 4 to 6 are the buttons.
            super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.provAddmiuBtn.setTag(null);
        this.provConfigureBtn.setTag(null);
        this.provReplacemeterBtn.setTag(null);
        this.provisionIcon.setTag(null);
        this.provisioningBlock.setTag(null);
        this.provisioningBody.setTag(null);
        this.provisioningHeader.setTag(null);
        setRootTag(root);
        // The number given to each listener selects its case in _internalCallbackOnClick: 3 calls
        // launchReplaceMeter, 1 calls launchConfigureWithRfct, 2 calls launchAddMiu.
        this.mCallback7 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 2);
        // Runs last so the first executeBindings sees bit 0x2, which both applies the model values
        // and attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which loses nothing because 0x2
                // also selects the model branch in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since this layout has no included child
            // bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the binding id of the vm variable
        if (55 == variableId) {
            setVm((com.norvezo.reader.viewmodel.ProvisioningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.norvezo.reader.viewmodel.ProvisioningViewModel Vm) {
        // Uses local field id 0, the same id that onFieldChange routes to onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone makes the next pass reapply model values but not reattach the click
            // listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.norvezo.reader.viewmodel.ProvisioningViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.norvezo.reader.viewmodel.ProvisioningViewModel Vm, int fieldId) {
        // Only a change reported under field id 0 marks the binding dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vmShowReplaceMeterButton = false;
        int vmHeaderColor = 0;
        int vmShowReplaceMeterButtonProvReplacemeterBtnAndroidVisibilityVISIBLEViewGONE = 0;
        boolean vmShouldShowBlock = false;
        int vmIconSource = 0;
        int vmShowReplaceMiuButtonProvAddmiuBtnAndroidVisibilityVISIBLEViewGONE = 0;
        int vmMessageBody = 0;
        boolean vmShowConfigureButton = false;
        int vmHeaderMessage = 0;
        boolean vmShowReplaceMiuButton = false;
        int vmShouldShowBlockProvisioningBlockAndroidVisibilityVISIBLEViewGONE = 0;
        int vmShowConfigureButtonProvConfigureBtnAndroidVisibilityVISIBLEViewGONE = 0;
        com.norvezo.reader.viewmodel.ProvisioningViewModel vm = this.mVm;
        android.graphics.drawable.Drawable vmIconSourceProvisionIconAndroidDrawable = null;

        // Mask 0x3 covers both a model change and a full rebind. Example: right after setVm only
        // 0x1 is set, 0x1 & 0x3 is nonzero, so the model is read and the views below are updated
        // while the listener block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every boolean stays false and every id stays 0, so all three
                // buttons and the block itself end up GONE.
                if (vm != null) {
                    vmShowReplaceMeterButton = vm.showReplaceMeterButton();
                    vmShowReplaceMiuButton = vm.showReplaceMiuButton();
                    vmShouldShowBlock = vm.getShouldShowBlock();
                    vmHeaderColor = vm.getHeaderColor();
                    vmShowConfigureButton = vm.showConfigureButton();
                    vmIconSource = vm.getIconSource();
                    vmMessageBody = vm.getMessageBody();
                    vmHeaderMessage = vm.getHeaderMessage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShowReplaceMeterButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShowReplaceMiuButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vmShouldShowBlock ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vmShowConfigureButton ? 0x8L : 0x4L;
            }

                vmShowReplaceMeterButtonProvReplacemeterBtnAndroidVisibilityVISIBLEViewGONE = ((vmShowReplaceMeterButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmShowReplaceMiuButtonProvAddmiuBtnAndroidVisibilityVISIBLEViewGONE = ((vmShowReplaceMiuButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmShouldShowBlockProvisioningBlockAndroidVisibilityVISIBLEViewGONE = ((vmShouldShowBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The model hands back resource ids; they are resolved here against the root
                // view's context into a color int and then a drawable.
                vmHeaderColor = ContextCompat.getColor(getRoot().getContext(), vmHeaderColor);
                vmShowConfigureButtonProvConfigureBtnAndroidVisibilityVISIBLEViewGONE = ((vmShowConfigureButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmIconSourceProvisionIconAndroidDrawable = ContextCompat.getDrawable(getRoot().getContext(), vmIconSource);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.provAddmiuBtn.setVisibility(vmShowReplaceMiuButtonProvAddmiuBtnAndroidVisibilityVISIBLEViewGONE);
            this.provConfigureBtn.setVisibility(vmShowConfigureButtonProvConfigureBtnAndroidVisibilityVISIBLEViewGONE);
            this.provReplacemeterBtn.setVisibility(vmShowReplaceMeterButtonProvReplacemeterBtnAndroidVisibilityVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.provisionIcon, vmIconSourceProvisionIconAndroidDrawable);
            this.provisioningBlock.setVisibility(vmShouldShowBlockProvisioningBlockAndroidVisibilityVISIBLEViewGONE);
            this.provisioningBody.setText(vmMessageBody);
            // The resolved color int is wrapped into a drawable so it can serve as the header's
            // background.
            ViewBindingAdapter.setBackground(this.provisioningHeader, Converters.convertColorToDrawable(vmHeaderColor));
            this.provisioningHeader.setText(vmHeaderMessage);
        }
        // Listeners are attached only on a full rebind. Swapping the view model does not need them
        // again, because each click reads this.mVm at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.provAddmiuBtn.setOnClickListener(mCallback6);

            this.provConfigureBtn.setOnClickListener(mCallback5);

            this.provReplacemeterBtn.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and does nothing when no model is set, so a click
        // before setVm, or after setVm(null), has no effect.
        switch(sourceId) {
            case 3: {
                com.norvezo.reader.viewmodel.ProvisioningViewModel vm = this.mVm;
                boolean vmNull = false;
                vmNull = (vm != null);
                if (vmNull) {
                    vm.launchReplaceMeter();
                }
                break;
            }
            case 1: {
                com.norvezo.reader.viewmodel.ProvisioningViewModel vm = this.mVm;
                boolean vmNull = false;
                vmNull = (vm != null);
                if (vmNull) {
                    vm.launchConfigureWithRfct();
                }
                break;
            }
            case 2: {
                com.norvezo.reader.viewmodel.ProvisioningViewModel vm = this.mVm;
                boolean vmNull = false;
                vmNull = (vm != null);
                if (vmNull) {
                    vm.launchAddMiu();
                }
                break;
            }
        }
    }
}
