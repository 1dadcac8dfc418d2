/*
 * Declares the add-photo step's binding: the button and PhotosGridView from the layout, the
 * current step, and static factories that inflate or bind one layout id and cast the result to
 * this type. The public factories call DataBindingUtil.getDefaultComponent(), discard its result
 * and pass a null component to the deprecated overloads, which do the work.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.workflows.steps.StepAddPhoto;

import com.norvezo.reader.ui.views.PhotosGridView;

/**
 * Base binding for the add-photo step. It exposes the button and photo grid and holds the current
 * StepAddPhoto.
 */
public abstract class StepAddPhotoBinding extends ViewDataBinding {
    public final Button addPhotoButton;
    public final PhotosGridView photoGrid;
    /**
     * Written by the subclass's setStep and returned unchanged by getStep; it is null until a step
     * is set.
     */
    public StepAddPhoto mStep;

    public StepAddPhotoBinding(DataBindingComponent bindingComponent, View root,
        Button addPhotoButton, PhotosGridView photoGrid) {
        // The last argument reserves one observable slot, which the subclass uses to watch the
        // step.
        super(bindingComponent, root, 1);
        this.addPhotoButton = addPhotoButton;
        this.photoGrid = photoGrid;
    }

    /**
     * The subclass stores the step, watches it and requests a rebind.
     */
    public abstract void setStep(StepAddPhoto step);

    public StepAddPhoto getStep() {
        return mStep;
    }

    public static StepAddPhotoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StepAddPhotoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static StepAddPhotoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // All four factories use the same layout id, and the cast works only because that layout
        // is generated as this binding type.
        return (StepAddPhotoBinding)ViewDataBinding.inflateInternal(inflater, 2131493123, root, attachToRoot, component);
    }

    @Deprecated
    public static StepAddPhotoBinding inflate(LayoutInflater inflater,
            Object component) {
        return (StepAddPhotoBinding)ViewDataBinding.inflateInternal(inflater, 2131493123, null, false, component);
    }

    public static StepAddPhotoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static StepAddPhotoBinding bind(View view, Object component) {
        // Attaches to a view that is already inflated instead of creating one; the view must come
        // from the same layout or the cast fails.
        return (StepAddPhotoBinding)ViewDataBinding.bind(component, view, 2131493123);
    }
}
