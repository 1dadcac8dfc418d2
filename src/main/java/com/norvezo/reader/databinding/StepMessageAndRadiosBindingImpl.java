/*
 * Fills the message and the four radio labels from a StepMessageAndRadios and passes radio clicks
 * back to it. Each radio gets a ClickListener built with this binding and a source id from 1 to 4,
 * matching the cases in _internalCallbackOnClick. The listeners are attached only on a full
 * rebind. Label text and the visibility of the third and fourth radios follow the step on every
 * step change. Bit 0x1 marks the step and 0x2 a full rebind.
 */
package com.norvezo.reader.databinding;

import com.norvezo.reader.workflows.steps.StepMessageAndRadios;


import app.click.ClickCallback;
import app.click.ClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norvezo.common.BR;

public class StepMessageAndRadiosBindingImpl extends StepMessageAndRadiosBinding implements ClickCallback {

    // listeners
    public final ClickListener rb3Listener;
    /**
     * Each listener is tied to this binding and to the id that its case in
     * _internalCallbackOnClick handles: rb1Listener uses 1, up to rb4Listener with 4.
     */
    public final ClickListener rb4Listener;
    public final ClickListener rb1Listener;
    public final ClickListener rb2Listener;

    public StepMessageAndRadiosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged slots: the root at 0, tvMessage at 1, and rb1 to rb4 at 2 to 5. No views are
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private StepMessageAndRadiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.rb3.setTag(null);
        this.rb4.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        rb3Listener = new ClickListener(this, 3);
        rb4Listener = new ClickListener(this, 4);
        rb1Listener = new ClickListener(this, 1);
        rb2Listener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that attaches the click listeners, so this call is what
                // wires up the radios.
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
        // Only BR.step is accepted. A value of another type throws ClassCastException.
        if (BR.step == variableId) {
            setStep((StepMessageAndRadios) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable StepMessageAndRadios Step) {
        // Local id 0 holds the step; a BR._all change from it sets 0x1 through onChangeStep.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, and only BR._all notifications mark the step dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeStep((StepMessageAndRadios) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(StepMessageAndRadios Step, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepMessageAndRadios step = mStep;
        java.lang.String stepMessage = null;
        java.lang.String stepResponse1 = null;
        java.lang.String stepResponse4 = null;
        java.lang.String stepResponse2 = null;
        java.lang.String stepResponse3 = null;
        boolean stepResponse3NotNull = false;

        // 0x3 means the labels are read on a step change or a full rebind. With a null step, all
        // five strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (step != null) {
                    // read step.response4
                    stepResponse4 = step.getResponse4();
                    // read step.response2
                    stepResponse2 = step.getResponse2();
                    // read step.response3
                    stepResponse3 = step.getResponse3();
                    // read step.message
                    stepMessage = step.getMessage();
                    // read step.response1
                    stepResponse1 = step.getResponse1();
                }


                // read step.response3 != null
                stepResponse3NotNull = stepResponse3 != null;
        }
        // Only the full-rebind bit attaches the listeners, not a step change. They keep working
        // for later steps because the click handler reads mStep at the moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rb1.setOnClickListener(rb1Listener);
            this.rb2.setOnClickListener(rb2Listener);
            this.rb3.setOnClickListener(rb3Listener);
            this.rb4.setOnClickListener(rb4Listener);
        }
        // rb1 and rb2 only get their text. rb3 and rb4 also pass whether their label is non-null
        // to ViewAdapters.makeViewVisibleOrGone. For example, a step with response3 null and
        // response4 set gives false for rb3 and true for rb4.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rb1, stepResponse1);
            TextViewBindingAdapter.setText(this.rb2, stepResponse2);
            TextViewBindingAdapter.setText(this.rb3, stepResponse3);
            ViewAdapters.makeViewVisibleOrGone(this.rb3, stepResponse3NotNull);
            TextViewBindingAdapter.setText(this.rb4, stepResponse4);
            ViewAdapters.makeViewVisibleOrGone(this.rb4, stepResponse4 != null);
            TextViewBindingAdapter.setText(this.tvMessage, stepMessage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Every case reads mStep at click time and calls the same rbClicked() with no argument
            // naming the radio. A null step makes the click do nothing, and an id outside 1 to 4
            // matches no case.
            case 3: {
                // rb3Listener
                StepMessageAndRadios step = mStep;

                if (step != null) {
                    step.rbClicked();
                }
                break;
            }
            case 4: {
                // rb4Listener
                StepMessageAndRadios step = mStep;

                if (step != null) {
                    step.rbClicked();
                }
                break;
            }
            case 1: {
                // rb1Listener
                StepMessageAndRadios step = mStep;

                if (step != null) {
                    step.rbClicked();
                }
                break;
            }
            case 2: {
                // rb2Listener
                StepMessageAndRadios step = mStep;

                if (step != null) {
                    step.rbClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
