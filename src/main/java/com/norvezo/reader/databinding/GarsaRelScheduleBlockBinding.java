/*
 * Declares the typed view references and the model slot for the schedule details block built from
 * meter_detail_schedule_block, plus static helpers that inflate or bind that layout and return it
 * as this type. The seven schedule rows are nested TitleValueItemBinding instances from included
 * layouts, each holding a title and a value. setViewModel is left to the generated subclass, which
 * stores the model in viewModel and schedules a rebind.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class GarsaRelScheduleBlockBinding extends ViewDataBinding {

    public final TextView blockHeader;
    public final LinearLayout detailBody;

    public final ImageView detailIcon;

    public final TitleValueItemBinding dueDate;
    public final TitleValueItemBinding fromDate;

    public final TitleValueItemBinding requestComment;
    public final TitleValueItemBinding requestReference;
    public final TitleValueItemBinding scheduleName;
    public final TitleValueItemBinding schedulePurpose;
    public final TitleValueItemBinding surveyRequired;

    /**
     * Written by the subclass's setViewModel; getViewModel returns the last model set, or null if
     * none has been set.
     */
    public com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel viewModel;

    public GarsaRelScheduleBlockBinding(DataBindingComponent _bindingComponent, View _root,
                                               TextView blockHeader, LinearLayout detailBody, ImageView detailIcon, TitleValueItemBinding dueDate, TitleValueItemBinding fromDate, TitleValueItemBinding requestComment, TitleValueItemBinding requestReference, TitleValueItemBinding scheduleName, TitleValueItemBinding schedulePurpose, TitleValueItemBinding surveyRequired) {
        // Eight is the number of observable slots the subclass uses: one per included row binding
        // plus one for the model.
        super(_bindingComponent, _root, 8);
        this.blockHeader = blockHeader;
        this.detailBody = detailBody;
        this.detailIcon = detailIcon;
        this.dueDate = dueDate;
        this.fromDate = fromDate;
        this.requestComment = requestComment;
        this.requestReference = requestReference;
        this.scheduleName = scheduleName;
        this.schedulePurpose = schedulePurpose;
        this.surveyRequired = surveyRequired;
    }

    public abstract void setViewModel(com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel ViewModel);

    public com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel getViewModel() {
        return viewModel;
    }


    /**
     * Delegates to the overload that takes a component, passing null as that component.
     */
    public static GarsaRelScheduleBlockBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static GarsaRelScheduleBlockBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a hierarchy.
        return (GarsaRelScheduleBlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meter_detail_schedule_block, null, false, component);
    }

    public static GarsaRelScheduleBlockBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static GarsaRelScheduleBlockBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        return (GarsaRelScheduleBlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.meter_detail_schedule_block, root, attachToRoot, component);
    }

    /**
     * The given view is expected to be the root of a meter_detail_schedule_block layout for the
     * cast to this type to hold.
     */
    public static GarsaRelScheduleBlockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GarsaRelScheduleBlockBinding bind(View view,
                                                       Object component) {
        return (GarsaRelScheduleBlockBinding) ViewDataBinding.bind(component, view, R.layout.meter_detail_schedule_block);
    }
}
