/*
 * Concrete binding with the same structure and behavior as LayoutSkipGroupMapBindingImpl. It maps
 * a two-slot view array, hands the MapView in slot 1 to the superclass and keeps a single dirty
 * bit that executeBindings clears without touching any view. Flag access is guarded by the
 * object's lock.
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

public class LayoutSkipGroupMapBindingLandImpl extends LayoutSkipGroupMapBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps skipGroupMapView to slot 1, and slot 0 holds the ScrollView.
        sViewsWithIds.put(R.id.skipGroupMapView, 1);
    }

    /**
     * The constructor's invalidateAll call overwrites this -1 with 1.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public LayoutSkipGroupMapBindingLandImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 2 covers slots 0 and 1 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    @SuppressWarnings("this-escape")
    private LayoutSkipGroupMapBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MapView) bindings[1]);

        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding is tagged on root first, then the first rebind is scheduled.
        invalidateAll();
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass only clears the bit, since no view depends on a variable.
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
            // Single dirty bit. hasPendingBindings reports true until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, so every change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted.
        return true;
    }
}
