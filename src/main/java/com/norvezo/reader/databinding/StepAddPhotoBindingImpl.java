/*
 * Connects a StepAddPhoto to its layout: the step's photo list and grid command are pushed into
 * the PhotosGridView, and clicks on the add button are passed to the step. setStep and property
 * changes on the step raise bit 0 of mDirtyFlags, invalidateAll raises bit 1, and executeBindings
 * consumes both under the object lock. The click listener depends on bit 1 alone, so it is
 * attached on a full rebind but not on a plain step change. The click handler reads mStep when the
 * click happens, so clicks reach whichever step is current at that moment.
 */
package com.norvezo.reader.databinding;

import app.binding.PhotosGridBindings;
import app.click.ClickCallback;
import app.click.ClickListener;
import com.norvezo.reader.workflows.steps.StepAddPhoto;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.List;

public class StepAddPhotoBindingImpl extends StepAddPhotoBinding implements ClickCallback {
    /**
     * The one click listener; it reports id 1 as sourceId, and the handler does not look at that
     * id.
     */
    public final ClickListener mCallback2;
    // Bit 0: step changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public StepAddPhotoBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StepAddPhotoBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[1], (PhotosGridView)bindings[2]);
        this.addPhotoButton.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.photoGrid.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it exists when the first pass attaches it.
        this.mCallback2 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (46 == variableId) {
            this.setStep((StepAddPhoto)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setStep(StepAddPhoto Step) {
        // Moves the slot 0 watch to the new step, so the old step's changes no longer mark this
        // binding dirty.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            StepAddPhoto step = (StepAddPhoto)object;
            // Only fieldId 0 raises bit 0; any other property id returns false and triggers no
            // rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StepAddPhoto step = this.mStep;
        List<Photo> photos = null;
        IViewCommand gridCommand = null;
        // Mask 3 covers both bits. For example, flags 1 after setStep skip the listener block
        // below but still rebind the grid.
        long stepDirtyFlags = localDirtyFlags & 3L;
        if (stepDirtyFlags != 0L) {
            // With a null step, photos and command stay null, and those nulls still reach both
            // grid adapters.
            if (step != null) {
                photos = step.getPhotos();
                gridCommand = step.getGridCommand();
            }
        }

        // Bit 1 is set only by invalidateAll, including the call from the constructor, so the
        // listener is not reattached when the step changes.
        if ((localDirtyFlags & 2L) != 0L) {
            this.addPhotoButton.setOnClickListener(this.mCallback2);
        }

        if (stepDirtyFlags != 0L) {
            PhotosGridBindings.bindPhotos(this.photoGrid, photos);
            CommandBindingAdapter.bindGridCommand(this.photoGrid, gridCommand);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View sourceView) {
        // Read at click time; a click before any step is set does nothing.
        StepAddPhoto step = this.mStep;
        if (step != null) {
            step.addPhotoButtonClicked(sourceView);
        }

    }
}
