/*
 * Declares the typed face of the drive-by panel layout: the ten child views and included bindings
 * as final public fields, plus the ReadCounts variable that FragmentDriveByPanelBindingImpl stores
 * and rebinds through setReadCounts. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id and casts the result,
 * so that id must yield a FragmentDriveByPanelBinding. The overloads without a component pass
 * null.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.driveby.ReadCounts;
import com.norvezo.reader.driveby.ui.turnbyturn.DriveByPanelSwitcher;
import com.norvezo.reader.ui.views.TBTBottomSheetSummary;

public abstract class FragmentDriveByPanelBinding extends ViewDataBinding {
    public final AlignedTextBinding alertsText;
    public final LinearLayout bottomReadSummary;
    public final LinearLayout driveByBottomCountersAndLegend;
    public final DriveByPanelSwitcher driveByPanelSwitcher;
    public final IncludeDrivebyExtradataBinding drivebyExtraData;
    public final AlignedTextBinding failedText;
    public final ProgressBar readProgress;
    public final AlignedTextBinding readText;
    public final TBTBottomSheetSummary tbtBottomSheet;
    public final AlignedTextBinding unreadText;
    /**
     * Written by the subclass's setReadCounts and may be null; in that case the subclass binds
     * null icons, labels and values and a size of 0.
     */
    public ReadCounts mReadCounts;

    public FragmentDriveByPanelBinding(DataBindingComponent bindingComponent, View root,
        AlignedTextBinding alertsText, LinearLayout bottomReadSummary,
        LinearLayout driveByBottomCountersAndLegend, DriveByPanelSwitcher driveByPanelSwitcher,
        IncludeDrivebyExtradataBinding drivebyExtraData, AlignedTextBinding failedText,
        ProgressBar readProgress, AlignedTextBinding readText, TBTBottomSheetSummary tbtBottomSheet,
        AlignedTextBinding unreadText) {
        // 10 reserves the local observable slots that the subclass's onFieldChange dispatches on,
        // ids 0 to 9.
        super(bindingComponent, root, 10);
        this.alertsText = alertsText;
        this.bottomReadSummary = bottomReadSummary;
        this.driveByBottomCountersAndLegend = driveByBottomCountersAndLegend;
        this.driveByPanelSwitcher = driveByPanelSwitcher;
        this.drivebyExtraData = drivebyExtraData;
        this.failedText = failedText;
        this.readProgress = readProgress;
        this.readText = readText;
        this.tbtBottomSheet = tbtBottomSheet;
        this.unreadText = unreadText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * views directly.
     */
    public abstract void setReadCounts(ReadCounts readCounts);

    public ReadCounts getReadCounts() {
        return mReadCounts;
    }

    public static FragmentDriveByPanelBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        // The default component is fetched but its value is dropped; the call below passes null as
        // the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentDriveByPanelBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot,
                                                      Object dataBindingComponent) {
        // The cast holds only if this layout id produces a FragmentDriveByPanelBinding; all six
        // factory methods use the same id.
        return (FragmentDriveByPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131492964, root, attachToRoot, dataBindingComponent);
    }

    public static FragmentDriveByPanelBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentDriveByPanelBinding inflate(LayoutInflater inflater,
                                                      Object dataBindingComponent) {
        return (FragmentDriveByPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131492964, null, false, dataBindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentDriveByPanelBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentDriveByPanelBinding bind(View view,
                                                   Object dataBindingComponent) {
        return (FragmentDriveByPanelBinding)ViewDataBinding.bind(dataBindingComponent, view, 2131492964);
    }
}
