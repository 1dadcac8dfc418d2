/*
 * Concrete binding that shows a NorvezoViewModel's live progress report in the loading frame.
 * setVm and the two change callbacks set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then snapshots and clears those bits, reads the current ProgressReport,
 * and derives each view's visibility, the progress bar range and the two texts. Slot 0 observes
 * the view model and slot 1 its ObservableField, which is re-registered on every pass.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.common.ui.ProgressReport;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.NorvezoViewModel;

public class LoadingFrameBindingImpl extends LoadingFrameBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btnCancel has an id but no expression, so it is found by id into slot 5, while slots 0
        // to 4 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    // Bit 0: vm changed, bit 1: vm.liveProgressReport changed, bit 2: full rebind.
    public long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public LoadingFrameBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    @SuppressWarnings("this-escape")
    private LoadingFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (LinearLayout) bindings[0],
                (ProgressBar) bindings[2], (ProgressBar) bindings[3],
                (TextView) bindings[1], (TextView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        ((ProgressBar) bindings[2]).setTag(null);
        ((ProgressBar) bindings[3]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change arriving while views
            // are written sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NorvezoViewModel vm = this.vm;
        long changedFlags = dirtyFlags & 7L;

        int loadingFrameVisibility = 0;
        int progressIndicatorVisibility;
        int progressPercentVisibility;
        int titleViewVisibility;
        int txtViewVisibility;
        int total;
        int progress;
        String title;
        String message;

        if (changedFlags != 0L) {
            ObservableField<ProgressReport> vmLiveProgressReport = null;

            if (vm != null) {
                vmLiveProgressReport = vm.getLiveProgressReport();
            }
            // Runs on each pass, so if getLiveProgressReport returns a different field, slot 1
            // follows it; a null vm registers null.
            updateRegistration(1, vmLiveProgressReport);

            ProgressReport vmLiveProgressReportGet = null;

            if (vmLiveProgressReport != null) {
                vmLiveProgressReportGet = vmLiveProgressReport.get();
            }

            // With no report, both texts become null and both numbers 0, and the whole frame is
            // hidden below.
            if (vmLiveProgressReportGet != null) {
                message = vmLiveProgressReportGet.getMessage();
                total = vmLiveProgressReportGet.getTotal();
                progress = vmLiveProgressReportGet.getProgress();
                title = vmLiveProgressReportGet.getTitle();
            }
            else {
                message = null;
                title = null;
                total = 0;
                progress = 0;
            }

            boolean vmLiveProgressReportIsNotNull = vmLiveProgressReportGet != null;
            if (changedFlags != 0L) {
                dirtyFlags |= vmLiveProgressReportIsNotNull ? 0x400L : 0x200L;
            }

            int messageLength = message != null ? message.length() : 0;
            boolean noTotal = total <= 0;
            boolean hasProgress = progress > 0;
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= noTotal ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasProgress ? 0x40L : 0x20L;
            }

            int titleLength = title != null ? title.length() : 0;
            boolean hasMessage = messageLength > 0;
            boolean hasTitle = titleLength > 0;
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasMessage ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasTitle ? 0x10L : 8L;
            }

            // Example: total 0, progress 0, title "Loading" and an empty message give frame 0
            // (VISIBLE), indicator 0, percent bar 8 (GONE), title 0 and message 8.
            loadingFrameVisibility = vmLiveProgressReportIsNotNull ? 0 : 8;
            // The indeterminate indicator shows while no total is known.
            progressIndicatorVisibility = noTotal ? 0 : 8;
            // Total 100 with progress 40 hides the indicator and shows the percent bar; total 100
            // with progress 0 hides both bars.
            progressPercentVisibility = hasProgress ? 0 : 8;
            titleViewVisibility = hasTitle ? 0 : 8;
            txtViewVisibility = hasMessage ? 0 : 8;
        }
        else {
            // None of these values reaches a view, because the writing block below tests the same
            // bits that failed here.
            title = null;
            message = null;
            progressIndicatorVisibility = 0;
            progressPercentVisibility = 0;
            titleViewVisibility = 0;
            txtViewVisibility = 0;
            total = 0;
            progress = 0;
        }
        // Bit 2 is set only by invalidateAll, so the click listener is cleared on the first pass
        // and after a full invalidation, not on vm or report changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.loadingFrame.setOnClickListener(null);
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.loadingFrame.setVisibility(loadingFrameVisibility);
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
            // setMax runs before setProgress so progress is clamped to the new range: with an old
            // max of 100, new total 500 and progress 300, reversing the order would clamp to 100.
            this.progressPercent.setMax(total);
            this.progressPercent.setProgress(progress);
            this.progressPercent.setVisibility(progressPercentVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVisibility);
            TextViewBindingAdapter.setText(this.txtView, message);
            this.txtView.setVisibility(txtViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since any of the low three bits already makes
            // executeBindings recompute everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int variableId,
            final Object object, final int fieldId) {
        switch (variableId) {
            case 0: {
                return onChangeVm((NorvezoViewModel) object, fieldId);
            }
            case 1: {
                return onChangeVmLiveProgressReport((ObservableField<ProgressReport>) object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onChangeVm(NorvezoViewModel Vm, int fieldId) {
        // Only fieldId 0 sets the vm bit; any other id returns false and sets nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmLiveProgressReport(ObservableField<ProgressReport> VmLiveProgressReport, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the same id setVm passes to notifyPropertyChanged; any other id reports false.
        if (55 == variableId) {
            setVm((NorvezoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NorvezoViewModel Vm) {
        // Registers slot 0 before storing the field, so notifications from the new view model
        // reach onChangeVm and the previous one stops being observed.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
