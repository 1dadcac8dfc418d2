/*
 * Fills the historical-read block from a HistoricalReadDetailsViewModel. setViewModel and observed
 * changes on the model set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads the reads, the meter and two display switches from the
 * model, passes the first three to HistoricalReadsBindings.bindList for the RecyclerView, and
 * shows or hides the root FrameLayout. All access to dirtyFlags is synchronized on this binding.
 */
package com.norvezo.reader.databinding;

import app.binding.HistoricalReadsBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.HistoricalReadDetailsViewModel;

public class GarsaRelHistoricalReadBlockBindingImpl extends GarsaRelHistoricalReadBlockBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 0 (root) and 1
     * (RecyclerView) are not looked up by id.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation, and executeBindings acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.detail_icon, 2);
        viewsWithIds.put(R.id.detail_body, 3);
        viewsWithIds.put(R.id.block_header, 4);
    }

    public GarsaRelHistoricalReadBlockBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the slot count: root, RecyclerView, detail icon, detail body and block header at
        // indexes 0 to 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    private GarsaRelHistoricalReadBlockBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, (TextView) boundViews[4], (LinearLayout) boundViews[3], (ImageView) boundViews[2], (RecyclerView) boundViews[1]);
        // The -1 is overwritten at once by invalidateAll below, which leaves only bit 2 set.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view.
        this.historicalReadsRecyclerView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long flags;
        boolean displayConsumptions;
        Meter meter;
        boolean displayHistoricalReads;
        HistoricalReads historicalReads;
        synchronized (this) {
            // Reading and clearing under the lock means a change flagged during this pass stays
            // set for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoricalReadDetailsViewModel historicalReadDetailsViewModel = this.viewModel;
        // Example: right after construction the flags are 2 and viewModel is null, so bindList
        // receives nulls and false, and the root is hidden.
        if ((flags & 3) == 0 || historicalReadDetailsViewModel == null) {
            displayConsumptions = false;
            meter = null;
            displayHistoricalReads = false;
            historicalReads = null;
        } else {
            historicalReads = historicalReadDetailsViewModel.getHistoricalReads();
            displayConsumptions = historicalReadDetailsViewModel.getDisplayConsumptions();
            meter = historicalReadDetailsViewModel.getMeter();
            displayHistoricalReads = historicalReadDetailsViewModel.isDisplayHistoricalReads();
        }
        if ((3 & flags) != 0) {
            HistoricalReadsBindings.bindList(this.historicalReadsRecyclerView, historicalReads, meter, displayConsumptions);
            ViewAdapters.makeViewVisibleOrGone(this.rootLayout, displayHistoricalReads);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only registered observable, the view model.
        return onChangeViewModel((HistoricalReadDetailsViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(HistoricalReadDetailsViewModel historicalReadDetailsViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change, dirties the binding; changes to single
        // properties are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false so the caller knows this binding did not take the
        // value.
        if (52 != variableId) {
            return false;
        }
        setViewModel((HistoricalReadDetailsViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(HistoricalReadDetailsViewModel historicalReadDetailsViewModel) {
        // Registers the new model in slot 0 and drops any earlier one, so the model's
        // notifications reach onFieldChange.
        updateRegistration(0, historicalReadDetailsViewModel);
        this.viewModel = historicalReadDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells this binding's own observers that the viewModel variable changed before the rebind
        // is queued.
        notifyPropertyChanged(52);
        requestRebind();
    }
}
