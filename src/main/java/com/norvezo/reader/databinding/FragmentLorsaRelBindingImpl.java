/*
 * Maps the inflated tamper-reset views into the base class fields and keeps the reconfigure button
 * in step with the view model's allowTamperConfiguration flag. Three things set bits in
 * mDirtyFlags and request a rebind: setting the view model, a change in that observable field, and
 * invalidateAll. executeBindings later takes and clears those bits under the lock. If any of the
 * low three bits is set, it recolors the button and enables or disables it. The observable field
 * is registered only inside executeBindings, so a new view model's field is watched only after a
 * binding pass has run.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.lorsarel.LorsaRelViewModel;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.AnimatedButton;

public class FragmentLorsaRelBindingImpl extends FragmentLorsaRelBinding {

    /**
     * Maps five view ids to binding slots 2 through 6. Slots 0 and 1 are the root LinearLayout and
     * the reconfigure button, whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297436, 2);
        sViewsWithIds.put(2131296536, 3);
        sViewsWithIds.put(2131297225, 4);
        sViewsWithIds.put(2131297224, 5);
        sViewsWithIds.put(2131297435, 6);
    }

    public FragmentLorsaRelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root, the reconfigure button and the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentLorsaRelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order; for example, slot 3 becomes correctedIndex and slot 2
        // becomes tamperIndex.
        super(bindingComponent, root
            , (LocalizableDecimalInput) bindings[3]
            , (Button) bindings[1]
            , (Spinner) bindings[5]
            , (TextView) bindings[4]
            , (AnimatedButton) bindings[6]
            , (EditText) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.reconfigure.setTag(null);
        setRootTag(root);
        // Starts with the all bit set, so the first binding pass reads the view model and sets the
        // button state even if no view model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all bit, so this stays true until the
            // first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the only variable id this layout accepts. Other ids return false so the caller
        // knows the variable does not belong to this binding.
        if (52 == variableId) {
            setViewModel((LorsaRelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LorsaRelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty so the next pass re-reads allowTamperConfiguration from
            // the new object, and also when the new value is null.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id 52 that setVariable matches.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the allowTamperConfiguration field registered in executeBindings, is
        // watched; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowTamperConfiguration((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllowTamperConfiguration(ObservableField<Boolean> ViewModelAllowTamperConfiguration, int fieldId) {
        // ObservableField.set notifies with field id 0, so any new value marks the field dirty.
        // Returning true lets the library schedule a rebind.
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelAllowTamperConfigurationGet = null;
        int reconfigureBackgroundColor = 0;
        boolean viewModelAllowTamperConfigurationButtonEnabled = false;
        ObservableField<Boolean> viewModelAllowTamperConfiguration = null;
        LorsaRelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.allowTamperConfiguration
                    viewModelAllowTamperConfiguration = viewModel.allowTamperConfiguration;
                }
                // Registering null when there is no view model drops the watch on the previous
                // view model's field.
                updateRegistration(0, viewModelAllowTamperConfiguration);


                // A missing view model, a missing field or a null value all unbox to false, which
                // leaves the button disabled and gray.
                if (viewModelAllowTamperConfiguration != null) {
                    // read viewModel.allowTamperConfiguration.get()
                    viewModelAllowTamperConfigurationGet = viewModelAllowTamperConfiguration.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.allowTamperConfiguration.get())
                viewModelAllowTamperConfigurationButtonEnabled = ViewDataBinding.safeUnbox(viewModelAllowTamperConfigurationGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAllowTamperConfigurationButtonEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // background colour depends on whether reconfiguration is allowed
                reconfigureBackgroundColor = getColorFromResource(reconfigure, viewModelAllowTamperConfigurationButtonEnabled ? R.color.black : R.color.darker_gray);
        }
        // Example: allowTamperConfiguration holding true gives a black background and an enabled
        // button. False or null gives darker_gray and a disabled button.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.reconfigure, Converters.convertColorToDrawable(reconfigureBackgroundColor));
            this.reconfigure.setEnabled(viewModelAllowTamperConfigurationButtonEnabled);
        }
    }
    // dirty flags: 0x1 viewModel.allowTamperConfiguration, 0x2 viewModel, 0x4 all,
    // 0x8 / 0x10 allowTamperConfiguration false / true
    public long mDirtyFlags = 0xffffffffffffffffL;
}
