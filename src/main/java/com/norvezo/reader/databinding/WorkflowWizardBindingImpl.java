/*
 * Wires a WorkflowWizard to the close, next and previous buttons by giving each button a click
 * listener that forwards to the wizard. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the listeners out to the buttons. Each listener object is created once and afterwards
 * only has its target wizard swapped.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.workflows.WorkflowWizard;

@SuppressWarnings("unchecked")
public class WorkflowWizardBindingImpl extends WorkflowWizardBinding  {

    /**
     * Maps the ids of views that carry no binding tag to slots 4 to 8 of the array that
     * mapBindings fills. Slots 0 to 3 hold the root and the three buttons, as the constructor's
     * casts show.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wizard_icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.wizard_content_frame, 6);
        sViewsWithIds.put(R.id.attempt_counter, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // listeners
    public WorkflowWizardBindingImpl.CloseClickListener closeListener;
    /**
     * The three listeners are created on first use in executeBindings and reused afterwards, so a
     * new wizard is installed by replacing each listener's value.
     */
    public WorkflowWizardBindingImpl.NextClickListener nextListener;
    public WorkflowWizardBindingImpl.PreviousClickListener previousListener;

    public WorkflowWizardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WorkflowWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clearing the tags after mapping removes the markers that were used to find these views,
        // and setRootTag then tags the root with this binding.
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit only invalidateAll sets. It lies inside the 0x3 mask of
                // executeBindings, so a full invalidation rebinds the listeners even if setWizard
                // was never called.
                mDirtyFlags = 0x2L;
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
        // 57 is the variable id this binding accepts for the wizard. Any other id returns false
        // and leaves state unchanged.
        if (57 == variableId) {
            setWizard((WorkflowWizard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWizard(@Nullable WorkflowWizard Wizard) {
        this.mWizard = Wizard;
        synchronized(this) {
            // Setting 0x1 and requesting a rebind defers the button update to executeBindings
            // instead of touching the buttons here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a setter running during the
        // rest of this method sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkflowWizard wizard = mWizard;
        CloseClickListener wizardCloseBtnClickedAndroidViewViewClickListener = null;
        NextClickListener wizardNextBtnClickedAndroidViewViewClickListener = null;
        PreviousClickListener wizardPreviousBtnClickedAndroidViewViewClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null wizard the three locals stay null. Otherwise setValue returns the
                // reused listener, now pointing at this wizard.
                if (wizard != null) {
                    // read wizard::closeBtnClicked
                    wizardCloseBtnClickedAndroidViewViewClickListener = (((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).setValue(wizard));
                    // read wizard::nextBtnClicked
                    wizardNextBtnClickedAndroidViewViewClickListener = (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setValue(wizard));
                    // read wizard::previousBtnClicked
                    wizardPreviousBtnClickedAndroidViewViewClickListener = (((previousListener == null) ? (previousListener = new PreviousClickListener()) : previousListener).setValue(wizard));
                }
        }
        // Example: after setWizard(null), dirtyFlags is 0x1, so this branch runs and every button
        // gets a null listener, leaving clicks with no handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnClose.setOnClickListener(wizardCloseBtnClickedAndroidViewViewClickListener);
            this.btnNext.setOnClickListener(wizardNextBtnClickedAndroidViewViewClickListener);
            this.btnPrevious.setOnClickListener(wizardPreviousBtnClickedAndroidViewViewClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public WorkflowWizard value;
        public CloseClickListener setValue(WorkflowWizard value) {
            this.value = value;
            // Returning null for a null wizard lets executeBindings pass null to
            // setOnClickListener instead of a listener whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeBtnClicked(arg0);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        public WorkflowWizard value;
        public NextClickListener setValue(WorkflowWizard value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextBtnClicked(arg0);
        }
    }
    public static class PreviousClickListener implements android.view.View.OnClickListener{
        public WorkflowWizard value;
        public PreviousClickListener setValue(WorkflowWizard value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.previousBtnClicked(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wizard
        flag 1 (0x2L): null
    flag mapping end*/
}
