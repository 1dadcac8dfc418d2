package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.reader.R;

/**
 * Binds meter_gps_field, a merge layout placed inside MeterGpsField. The layout has no binding
 * expressions: MeterGpsField writes the coordinates itself, so the views are only looked up by id
 * and assetParameters is only stored. Bit 0x1 assetParameters, 0x2 a full invalidation.
 */
public class MeterGpsFieldBindingImpl extends MeterGpsFieldBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 0);
        sViewsWithIds.put(R.id.map_launcher, 1);
        sViewsWithIds.put(R.id.title_divider, 2);
        sViewsWithIds.put(R.id.latitude_label, 3);
        sViewsWithIds.put(R.id.latitude, 4);
        sViewsWithIds.put(R.id.longitude_label, 5);
        sViewsWithIds.put(R.id.longitude, 6);
    }

    public long mDirtyFlags = -1L;

    public MeterGpsFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, null, sViewsWithIds));
    }

    private MeterGpsFieldBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , (EditText) bindings[4]
                , (TextView) bindings[3]
                , (EditText) bindings[6]
                , (TextView) bindings[5]
                , (ImageButton) bindings[1]
                , (TextView) bindings[0]
                , (Guideline) bindings[2]
        );
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the assetParameters id, as in the asset form's binding.
        if (4 == variableId) {
            setAssetParameters((AssetFormData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAssetParameters(@Nullable AssetFormData assetParameters) {
        this.mAssetParameters = assetParameters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
