/*
 * Concrete binding for the skip-group map layout, with no variables or expressions to evaluate.
 * The public constructor maps the layout into a two-slot array, hands the MapView to the
 * superclass and marks the binding dirty. executeBindings only clears that mark, because nothing
 * is written into the views. mDirtyFlags is read and written only under the object's lock.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

import org.maplibre.android.maps.MapView;

/**
 * This binding has no variables: onFieldChange ignores every change, and setVariable stores nothing.
 */
public class LayoutSkipGroupMapBindingImpl extends LayoutSkipGroupMapBinding {

    /**
     * Slot 1 of the array from mapBindings receives the view with id skipGroupMapView, and slot 0
     * holds the ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skipGroupMapView, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 1 before any binding
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public LayoutSkipGroupMapBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 is the size of the array mapBindings returns, covering slots 0 and 1 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    @SuppressWarnings("this-escape")
    private LayoutSkipGroupMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MapView) bindings[1]);

        ((ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view, then invalidateAll schedules the first pass
        // through executeBindings.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only resets the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0L;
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
            // One bit is enough here. hasPendingBindings stays true until executeBindings() resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero field slots declared, every id falls through to false and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variableId.
        return true;
    }
}
