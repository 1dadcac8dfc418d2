/*
 * Builds the meter_item binding by collecting its views into a 39-slot array and handing each
 * slot, cast to its view type, to the base constructor. The static table tells mapBindings which
 * slot each keyed view goes in, and slot 0 is the root. The Meter variable is stored when set, but
 * executeBindings only clears the dirty flags, so a binding pass writes nothing to the views. The
 * dirty flags exist to answer ViewDataBinding's pending-binding checks.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.model.Meter;

public class MeterItemBindingImpl extends MeterItemBinding {

    /**
     * Maps each key to a slot index in the bindings array, and mapBindings places the matching
     * view in that slot. Slot 0 never appears here; it holds the root, which becomes meterItem.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297397, 1);
        sViewsWithIds.put(2131297363, 2);
        sViewsWithIds.put(2131297213, 3);
        sViewsWithIds.put(2131297166, 4);
        sViewsWithIds.put(2131297172, 5);
        sViewsWithIds.put(2131296680, 6);
        sViewsWithIds.put(2131297180, 7);
        sViewsWithIds.put(2131297168, 8);
        sViewsWithIds.put(2131296898, 9);
        sViewsWithIds.put(2131296981, 10);
        sViewsWithIds.put(2131296980, 11);
        sViewsWithIds.put(2131296714, 12);
        sViewsWithIds.put(2131296404, 13);
        sViewsWithIds.put(2131297008, 14);
        sViewsWithIds.put(2131297410, 15);
        sViewsWithIds.put(2131297366, 16);
        sViewsWithIds.put(2131297248, 17);
        sViewsWithIds.put(2131296968, 18);
        sViewsWithIds.put(2131297120, 19);
        sViewsWithIds.put(2131296370, 20);
        sViewsWithIds.put(2131296450, 21);
        sViewsWithIds.put(2131296368, 22);
        sViewsWithIds.put(2131297113, 23);
        sViewsWithIds.put(2131297321, 24);
        sViewsWithIds.put(2131297319, 25);
        sViewsWithIds.put(2131297192, 26);
        sViewsWithIds.put(2131297191, 27);
        sViewsWithIds.put(2131297479, 28);
        sViewsWithIds.put(2131296642, 29);
        sViewsWithIds.put(2131297169, 30);
        sViewsWithIds.put(2131296828, 31);
        sViewsWithIds.put(2131296384, 32);
        sViewsWithIds.put(2131296587, 33);
        sViewsWithIds.put(2131297097, 34);
        sViewsWithIds.put(2131296694, 35);
        sViewsWithIds.put(2131297361, 36);
        sViewsWithIds.put(2131297364, 37);
        sViewsWithIds.put(2131297362, 38);
    }

    public MeterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 covers slots 0 to 38, and each slot feeds exactly one view field. Adding a view means
        // raising this count, adding its table entry and adding its cast below, all together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private MeterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first argument is bindings[22], so the view the table assigns to slot 22 becomes
        // address and must be a TextView or this cast throws.
        super(bindingComponent, root
            , (TextView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[32]
            , (TextView) bindings[13]
            , (ImageView) bindings[21]
            , (ImageView) bindings[33]
            , (TextView) bindings[29]
            , (ImageView) bindings[6]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (ImageView) bindings[34]
            , (TextView) bindings[23]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[30]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (ImageView) bindings[36]
            , (ImageView) bindings[16]
            , (ImageView) bindings[38]
            , (View) bindings[2]
            , (ImageView) bindings[37]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[15]
            , (TextView) bindings[28]
            );
        // Clears the root's tag once mapBindings has used it to find the view. setRootTag then
        // records this binding on the root so it can be looked up from that view later.
        this.meterItem.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass runs; hasPendingBindings reports true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x2 is the only flag this
                // class sets after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted and routed to setMeter; any other id is reported back as
        // unhandled by returning false.
        if (28 == variableId) {
            setMeter((Meter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeter(Meter Meter) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // do not change because of this call.
        this.mMeter = Meter;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes a field count of 0, so no field is observed and there is never a change
        // to react to.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
