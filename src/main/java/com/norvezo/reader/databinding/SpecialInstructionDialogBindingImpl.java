/*
 * Binds a dialog's EditText to a SpecialInstructionViewModel. setViewModel, or a property change
 * reported by the model, raises a dirty bit, and executeBindings later copies the model's
 * updated-or-original instruction into the field. mDirtyFlags is the only shared state, and it is
 * read and written under the object lock. The constructor ends with invalidateAll, so a first pass
 * runs even if no model is ever set; in that case null is handed to the text adapter.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

public class SpecialInstructionDialogBindingImpl extends SpecialInstructionDialogBinding  {

    // Bit 0: view model changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public SpecialInstructionDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-slot array from the inflated tree: slot 0 is the root
        // LinearLayout and slot 1 is the EditText passed to the base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private SpecialInstructionDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (EditText) bindings[1]
                );
        this.editTextUpdatedSpecialInstruction.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Raises bit 1 so the first executeBindings writes the field whether or not a model has
        // arrived.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: it drops any pending bit 0, which loses nothing because
            // executeBindings treats both bits with one mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,  Object object) {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((SpecialInstructionViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel( SpecialInstructionViewModel ViewModel) {
        // Watches the new model in observable slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        // The field is stored before bit 0 is raised, because executeBindings reads mViewModel whenever that bit
        // is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(
         int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModel((SpecialInstructionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModel(SpecialInstructionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a bit raised by another thread
            // after this point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         java.lang.String viewModelUpdatedOrOriginalSpecialInstruction = null;
         SpecialInstructionViewModel ViewModel = mViewModel;

        // Either bit re-reads the text. For example, flags 0x2 from invalidateAll with a null
        // model leave the value null, and that null is still written to the field below.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ViewModel != null) {
                        viewModelUpdatedOrOriginalSpecialInstruction = ViewModel.getUpdatedOrOriginalSpecialInstruction();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    TextViewBindingAdapter.setText(this.editTextUpdatedSpecialInstruction, viewModelUpdatedOrOriginalSpecialInstruction);
        }
    }
}
