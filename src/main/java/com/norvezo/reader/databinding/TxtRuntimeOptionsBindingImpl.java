/*
 * Concrete binding for the runtime options layout that maps the inflated tree into a 42-slot array
 * and hands 41 of those slots to the parent constructor as typed views. sViewsWithIds tells
 * mapBindings which slot each view id fills, and the constructor casts each slot to the type the
 * parent expects. It keeps a dirty-flag word that the rebind cycle reads and clears, but with no
 * variables or observed fields, executeBindings has nothing to push to the views.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class TxtRuntimeOptionsBindingImpl extends TxtRuntimeOptionsBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so mapped indexes run from 1 to 41 without gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297014, 1);
        sViewsWithIds.put(2131297010, 2);
        sViewsWithIds.put(2131297482, 3);
        sViewsWithIds.put(2131296533, 4);
        sViewsWithIds.put(2131297484, 5);
        sViewsWithIds.put(2131296895, 6);
        sViewsWithIds.put(2131296894, 7);
        sViewsWithIds.put(2131296426, 8);
        sViewsWithIds.put(2131296425, 9);
        sViewsWithIds.put(2131296434, 10);
        sViewsWithIds.put(2131296436, 11);
        sViewsWithIds.put(2131296435, 12);
        sViewsWithIds.put(2131296433, 13);
        sViewsWithIds.put(2131296432, 14);
        sViewsWithIds.put(2131296431, 15);
        sViewsWithIds.put(2131296430, 16);
        sViewsWithIds.put(2131297505, 17);
        sViewsWithIds.put(2131297503, 18);
        sViewsWithIds.put(2131297502, 19);
        sViewsWithIds.put(2131297508, 20);
        sViewsWithIds.put(2131297504, 21);
        sViewsWithIds.put(2131297499, 22);
        sViewsWithIds.put(2131297498, 23);
        sViewsWithIds.put(2131297501, 24);
        sViewsWithIds.put(2131297500, 25);
        sViewsWithIds.put(2131297507, 26);
        sViewsWithIds.put(2131297506, 27);
        sViewsWithIds.put(2131296578, 28);
        sViewsWithIds.put(2131297046, 29);
        sViewsWithIds.put(2131297051, 30);
        sViewsWithIds.put(2131297050, 31);
        sViewsWithIds.put(2131297049, 32);
        sViewsWithIds.put(2131297048, 33);
        sViewsWithIds.put(2131297047, 34);
        sViewsWithIds.put(2131296850, 35);
        sViewsWithIds.put(2131296424, 36);
        sViewsWithIds.put(2131296423, 37);
        sViewsWithIds.put(2131296418, 38);
        sViewsWithIds.put(2131296417, 39);
        sViewsWithIds.put(2131296420, 40);
        sViewsWithIds.put(2131296419, 41);
    }

    public TxtRuntimeOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 42 entries, the root plus one per id in
        // sViewsWithIds; the null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }
    private TxtRuntimeOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the map above, not the parameter order: the id stored with index 9
        // fills bindings[9], which is cast to SwitchMaterial and becomes autoRecentreToggle, the
        // seventh argument after root. A mapped view of another type makes its cast throw here.
        super(bindingComponent, root
            , (SeekBar) bindings[39]
            , (TextView) bindings[38]
            , (SeekBar) bindings[41]
            , (TextView) bindings[40]
            , (SeekBar) bindings[37]
            , (TextView) bindings[36]
            , (SwitchMaterial) bindings[9]
            , (TextView) bindings[8]
            , (Spinner) bindings[16]
            , (TextView) bindings[15]
            , (Spinner) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (SeekBar) bindings[12]
            , (TextView) bindings[11]
            , (Guideline) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[35]
            , (SeekBar) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[29]
            , (SeekBar) bindings[34]
            , (TextView) bindings[33]
            , (SeekBar) bindings[32]
            , (TextView) bindings[31]
            , (SeekBar) bindings[30]
            , (Guideline) bindings[3]
            , (Guideline) bindings[5]
            , (Spinner) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (SeekBar) bindings[25]
            , (TextView) bindings[24]
            , (SeekBar) bindings[19]
            , (TextView) bindings[18]
            , (Spinner) bindings[21]
            , (TextView) bindings[17]
            , (Spinner) bindings[27]
            , (TextView) bindings[26]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root, bindings[0], is cast to LinearLayout and has its tag cleared just before
        // setRootTag stores this binding on it, so a root of any other type throws
        // ClassCastException.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writes in invalidateAll and executeBindings, so
            // a long value being reset is never seen half written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no variable values exist to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
