/*
 * Concrete binding for activity_new_meter that keeps one dirty-flag word and pushes the current
 * ReplacementsViewModel into an included loading_frame binding. setViewModel and a whole-object
 * change on the model set bit 0x1, and invalidateAll sets bit 0x2. Either bit makes the next
 * executeBindings pass the model to the loading frame. Rebinds, invalidation and lifecycle owner
 * changes are all mirrored on the included binding.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.replacements.ReplacementsViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;

public class ActivityNewMeterBindingImpl extends ActivityNewMeterBinding {
    /**
     * Starts fully dirty; the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray viewIdMap;
    public final LoadingFrameBinding loadingFrame;

    static {
        // Sized to the same 33 slots as the binding array. Slot 0 is the root, which contains the
        // loading_frame include, and the include's binding goes into slot 1.
        includedViews = new ViewDataBinding.IncludedLayouts(33);
        includedViews.setIncludes(0, new String[] {"loading_frame"}, new int[] {1}, new int[] {R.layout.loading_frame});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.scrollView1, 4);
        viewIdMap.put(R.id.meterSerialWrapper, 5);
        viewIdMap.put(R.id.meterSerial, 6);
        viewIdMap.put(R.id.scan, 7);
        viewIdMap.put(R.id.replaceMiuLabel, 8);
        viewIdMap.put(R.id.replaceMiuSp, 9);
        viewIdMap.put(R.id.fragmentHolder, 10);
        viewIdMap.put(R.id.addressLabel, 11);
        viewIdMap.put(R.id.address, 12);
        viewIdMap.put(R.id.sequenceLabel, 13);
        viewIdMap.put(R.id.sequence, 14);
        viewIdMap.put(R.id.meterLocationLabel, 15);
        viewIdMap.put(R.id.meterLocation, 16);
        viewIdMap.put(R.id.replaceMeterBrand, 17);
        viewIdMap.put(R.id.meterBrand, 18);
        viewIdMap.put(R.id.replaceMeterModel, 19);
        viewIdMap.put(R.id.meterModel, 20);
        viewIdMap.put(R.id.replaceMeterSize, 21);
        viewIdMap.put(R.id.meterSize, 22);
        viewIdMap.put(R.id.replaceMeterFormat, 23);
        viewIdMap.put(R.id.meterFormat, 24);
        viewIdMap.put(R.id.propertyRefLabel, 25);
        viewIdMap.put(R.id.propertyRef, 26);
        viewIdMap.put(R.id.meterCommentLabel, 27);
        viewIdMap.put(R.id.meterComment, 28);
        viewIdMap.put(R.id.saveBtn, 29);
        viewIdMap.put(R.id.replaceSecondBtn, 30);
        viewIdMap.put(R.id.warningMessage, 31);
        viewIdMap.put(R.id.errorMessage, 32);
    }

    public ActivityNewMeterBindingImpl(DataBindingComponent bindings, View root) {
        // There are 33 slots: the root, the included binding and the 31 mapped ids in slots 2 to
        // 32.
        this(bindings, root, mapBindings(bindings, root, 33, includedViews, viewIdMap));
    }

    private ActivityNewMeterBindingImpl(DataBindingComponent bindings, View root, Object[] os) {
        super(bindings, root, (EditText) os[12], (TextView) os[11], (AppBarLayout) os[2], (TextView) os[32], (FrameLayout) os[10], (Spinner) os[18], (EditText) os[28], (TextView) os[27], (Spinner) os[24], (Spinner) os[16], (TextView) os[15], (Spinner) os[20], (EditText) os[6], (TextInputLayout) os[5], (Spinner) os[22], (EditText) os[26], (TextView) os[25], (TextView) os[17], (TextView) os[23], (TextView) os[19], (TextView) os[21], (TextView) os[8], (Spinner) os[9], (AnimatedButton) os[30], (AnimatedButton) os[29], (ImageButton) os[7], (ScrollView) os[4], (EditText) os[14], (TextView) os[13], (Toolbar) os[3], (TextView) os[31]);
        // The include is registered as a contained binding so the library treats it as part of
        // this binding.
        loadingFrame = (LoadingFrameBinding) os[1];
        if (this.loadingFrame != null) {
            setContainedBinding(this.loadingFrame);
        }
        ((CoordinatorLayout) os[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReplacementsViewModel replacementsViewModel = this.viewModel;
        // The mask 0x3 covers both a new view model (0x1) and a full invalidation (0x2). After
        // invalidateAll, flags is 0x2 and 0x2 & 0x3 is 2, so the model is passed on.
        if ((flags & 0x3L) != 0L) {
            this.loadingFrame.setVm(replacementsViewModel);
        }
        // Runs the included binding's pending work in this same pass, even when no bit was set
        // here.
        executeBindingsOn(this.loadingFrame);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so waiting for this binding also waits
        // for the loading frame.
        if (this.loadingFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed. The loading frame is then invalidated as well, so
            // both rebuild on the next pass.
            this.dirtyFlags = 0x2L;
        }
        this.loadingFrame.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. Field id 0 is the
        // data-binding id for a change to the whole object, which marks the model dirty just as a
        // new assignment does.
        if (localFieldId == 0) {
            ReplacementsViewModel replacementsViewModel = (ReplacementsViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the included binding observes with the same owner.
        this.loadingFrame.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 52 is the binding variable id of the view model
        if (52 == variableId) {
            this.setViewModel((ReplacementsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReplacementsViewModel replacementsViewModel) {
        // Moves the change listener at slot 0 from any previous model to this one, so later
        // notifications reach onFieldChange.
        updateRegistration(0, replacementsViewModel);
        this.viewModel = replacementsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Announces the change under the same id, 52, that setVariable accepts.
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
}
