/*
 * Fills a block of twenty-four included title/value rows from a MeterSummaryViewModel. Each row
 * gets its title from a string resource and its value from one view model getter, and the tags row
 * gets a value only when the view model says to display tags. State is kept in the mDirtyFlags
 * bitmask, guarded by synchronized(this). Setters, invalidation and change callbacks set bits in
 * it, and executeBindings takes and clears them in one step before it touches any view. Lifecycle
 * owner, invalidation and pending-binding checks are passed down to every row.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;


import com.norvezo.common.BR;
import com.norvezo.reader.R;

/**
 * Concrete binding behind GarsaRelMetermiuBlockBinding. The row, container, splitter and label
 * fields it uses are declared in the base class and filled by the base constructor called below.
 */
public class GarsaRelMetermiuBlockBindingImpl extends GarsaRelMetermiuBlockBinding {

    /**
     * Tells mapBindings where the included layouts go. Slot 1, the container, holds twenty-four
     * title_value_item layouts, and they are placed in binding slots 2 through 25.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots, so mapBindings still hands
     * those views back to the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight slots, matching the count passed to mapBindings. Slot 0 is the root, slot 1
        // the container, slots 2 to 25 the included rows, and slots 26 and 27 the id-only views
        // put in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The three arrays must have the same length and line up by position. For example, the
        // third layout name goes to slot 4 with the third layout id; a row added to one array but
        // not the others would misplace every later row.
        sIncludes.setIncludes(1, 
            new String[] {"title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25},
            new int[] {R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item,R.layout.title_value_item});
        // Only two plain views need ids here; every other slot is filled through the includes
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        // The splitter lands in slot 26, which the private constructor casts to the ImageView
        // argument.
        sViewsWithIds.put(R.id.splitter, 26);
        // The details label lands in slot 27, which the private constructor casts to the TextView
        // argument.
        sViewsWithIds.put(R.id.details_label, 27);
    }

    /**
     * Maps the inflated tree into a 28-entry array using the static tables, then delegates. The
     * private constructor casts each slot to a fixed type, so root must come from the layout these
     * tables describe, or a cast fails.
     */
    public GarsaRelMetermiuBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 28 must match the size given to IncludedLayouts above. A smaller count
        // would leave slots 26 and 27 out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings. The base constructor takes its arguments in its
     * own parameter order, not slot order. For example, slot 17 is the first row argument and slot
     * 2 is the twenty-second.
     */
    private GarsaRelMetermiuBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout put a TextView in slot 27, a LinearLayout in slot 1, an
        // ImageView in slot 26, and row bindings in slots 2 to 25.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[17]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[18]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[5]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[19]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[3]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[12]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[9]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[13]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[20]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[21]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[11]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[8]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[22]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[23]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[24]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[25]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[15]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[14]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[10]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[7]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[16]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[2]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[4]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[6]
            );
        // The container and root tags are cleared once mapBindings has used them to find views.
        // The root then gets this binding as its tag from setRootTag.
        this.detailBody.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Registers each included row as a child of this binding. The same twenty-four rows are
        // also listed in invalidateAll, hasPendingBindings, setLifecycleOwner, onFieldChange and
        // executeBindings, so a new row has to be added to all of them.
        setContainedBinding(this.meterMiuDetailsChamber);
        setContainedBinding(this.meterMiuDetailsChamberSurround);
        setContainedBinding(this.meterMiuDetailsComment);
        setContainedBinding(this.meterMiuDetailsConnectionCategory);
        setContainedBinding(this.meterMiuDetailsConnectionref);
        setContainedBinding(this.meterMiuDetailsDma);
        setContainedBinding(this.meterMiuDetailsInstallationdate);
        setContainedBinding(this.meterMiuDetailsLocationCode);
        setContainedBinding(this.meterMiuDetailsMeterGroup);
        setContainedBinding(this.meterMiuDetailsMeterSuppressBilling);
        setContainedBinding(this.meterMiuDetailsMeterType);
        setContainedBinding(this.meterMiuDetailsMiunumber);
        setContainedBinding(this.meterMiuDetailsNote1);
        setContainedBinding(this.meterMiuDetailsNote2);
        setContainedBinding(this.meterMiuDetailsNote3);
        setContainedBinding(this.meterMiuDetailsNote4);
        setContainedBinding(this.meterMiuDetailsOwner);
        setContainedBinding(this.meterMiuDetailsPropertyRef);
        setContainedBinding(this.meterMiuDetailsReadmethod);
        setContainedBinding(this.meterMiuDetailsSecondaryComment);
        setContainedBinding(this.meterMiuDetailsSequence);
        setContainedBinding(this.meterMiuDetailsSerial);
        setContainedBinding(this.meterMiuDetailsTags);
        setContainedBinding(this.meterMiuDetailsWhat3words);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every row field is set, because it calls invalidateAll on each row.
        // Flag 25 makes the first pass write titles as well as values.
        invalidateAll();
    }

    /**
     * Marks this binding and every row as fully dirty, then asks for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending row or view model bits are
                // replaced by flag 25 alone. Values are still reread, because executeBindings
                // tests 0x3000000 and 0x2000000 & 0x3000000 is nonzero.
                mDirtyFlags = 0x2000000L;
        }
        // Each row keeps its own dirty state, so each row is invalidated by its own call; the
        // parent flag alone would not redo a row's internal bindings.
        meterMiuDetailsSerial.invalidateAll();
        meterMiuDetailsConnectionref.invalidateAll();
        meterMiuDetailsTags.invalidateAll();
        meterMiuDetailsComment.invalidateAll();
        meterMiuDetailsWhat3words.invalidateAll();
        meterMiuDetailsSecondaryComment.invalidateAll();
        meterMiuDetailsMiunumber.invalidateAll();
        meterMiuDetailsInstallationdate.invalidateAll();
        meterMiuDetailsReadmethod.invalidateAll();
        meterMiuDetailsMeterType.invalidateAll();
        meterMiuDetailsDma.invalidateAll();
        meterMiuDetailsLocationCode.invalidateAll();
        meterMiuDetailsPropertyRef.invalidateAll();
        meterMiuDetailsOwner.invalidateAll();
        meterMiuDetailsSequence.invalidateAll();
        meterMiuDetailsChamber.invalidateAll();
        meterMiuDetailsChamberSurround.invalidateAll();
        meterMiuDetailsConnectionCategory.invalidateAll();
        meterMiuDetailsMeterGroup.invalidateAll();
        meterMiuDetailsMeterSuppressBilling.invalidateAll();
        meterMiuDetailsNote1.invalidateAll();
        meterMiuDetailsNote2.invalidateAll();
        meterMiuDetailsNote3.invalidateAll();
        meterMiuDetailsNote4.invalidateAll();
        // Called after the flags are set, so the pass it schedules sees them.
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any row has work left. The checks stop at the first
     * row that answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock. The lock is released before the
            // rows are asked, so this binding's monitor is never held while a row takes its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (meterMiuDetailsSerial.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsConnectionref.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsTags.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsComment.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsWhat3words.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsSecondaryComment.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsMiunumber.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsInstallationdate.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsReadmethod.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsMeterType.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsDma.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsLocationCode.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsPropertyRef.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsOwner.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsSequence.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsChamber.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsChamberSurround.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsConnectionCategory.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsMeterGroup.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsMeterSuppressBilling.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsNote1.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsNote2.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsNote3.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetailsNote4.hasPendingBindings()) {
            return true;
        }
        // Reached only when mDirtyFlags is zero and all twenty-four rows report nothing pending.
        return false;
    }

    /**
     * The base class gets the owner first, then each row gets the same owner, so the rows follow
     * the same lifecycle as the block. A null owner is passed to the rows the same way.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsSerial.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsConnectionref.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsTags.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsComment.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsWhat3words.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsSecondaryComment.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsMiunumber.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsInstallationdate.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsReadmethod.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsMeterType.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsDma.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsLocationCode.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsPropertyRef.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsOwner.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsSequence.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsChamber.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsChamberSurround.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsConnectionCategory.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsMeterGroup.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsMeterSuppressBilling.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsNote1.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsNote2.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsNote3.setLifecycleOwner(lifecycleOwner);
        meterMiuDetailsNote4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 52, the same id that setViewModel passes to notifyPropertyChanged.
     * A non-null value of another type makes the cast throw ClassCastException. A null value is
     * passed through to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that this layout has no variable
            // with that id, and nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model, stores it, marks it dirty, notifies listeners and then
     * schedules a pass.
     */
    @Override
    public void setViewModel(@Nullable com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel ViewModel) {
        // Local field id 24 is the id that onFieldChange routes to onChangeViewModel, so change
        // callbacks from the view model come back here.
        updateRegistration(24, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 24 lies inside the 0x3000000 mask, so the next pass rereads every getter and
            // rewrites every value. Titles are not rewritten, because they depend on bit 25 only.
            mDirtyFlags |= 0x1000000L;
        }
        // Uses the same id 52 that setVariable accepts, so observers of this binding see the view
        // model property change.
        notifyPropertyChanged(52);
        // Runs after the flag is set under the lock, so the scheduled pass picks up bit 24.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMeterMiuDetailsSerialLayout((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 1 :
                return onChangeMeterMiuDetailsConnectionref((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 2 :
                return onChangeMeterMiuDetailsTags((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 3 :
                return onChangeMeterMiuDetailsComment((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 4 :
                return onChangeMeterMiuDetailsWhat3words((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 5 :
                return onChangeMeterMiuDetailsSecondaryComment((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 6 :
                return onChangeMeterMiuDetailsMiunumber((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 7 :
                return onChangeMeterMiuDetailsInstallationdate((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 8 :
                return onChangeMeterMiuDetailsReadmethod((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 9 :
                return onChangeMeterMiuDetailsMeterType((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 10 :
                return onChangeMeterMiuDetailsDma((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 11 :
                return onChangeMeterMiuDetailsLocationCode((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 12 :
                return onChangeMeterMiuDetailsPropertyRef((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 13 :
                return onChangeMeterMiuDetailsOwner((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 14 :
                return onChangeMeterMiuDetailsSequence((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 15 :
                return onChangeMeterMiuDetailsChamber((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 16 :
                return onChangeMeterMiuDetailsChamberSurround((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 17 :
                return onChangeMeterMiuDetailsConnectionCategory((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 18 :
                return onChangeMeterMiuDetailsMeterGroup((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 19 :
                return onChangeMeterMiuDetailsMeterSuppressBilling((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 20 :
                return onChangeMeterMiuDetailsNote1((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 21 :
                return onChangeMeterMiuDetailsNote2((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 22 :
                return onChangeMeterMiuDetailsNote3((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 23 :
                return onChangeMeterMiuDetailsNote4((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 24 :
                return onChangeViewModel((com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel) object, fieldId);
        }
        // Any local id outside 0 to 24 is ignored.
        return false;
    }
    /**
     * Only a change to all fields (BR._all) counts; a single-property change in the row returns
     * false and leaves the flags alone. Row bit n is 1 << n, so case 0 sets 0x1. executeBindings
     * never tests bits 0 to 23. A row bit alone therefore updates no parent views: it makes
     * hasPendingBindings true and is cleared on the next pass, while the row runs its own
     * bindings.
     */
    private boolean onChangeMeterMiuDetailsSerialLayout(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsSerialLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 1 sets bit 1, which is 0x2.
     */
    private boolean onChangeMeterMiuDetailsConnectionref(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsConnectionref, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsTags(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsTags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 3 sets 1 << 3, which is 0x8.
     */
    private boolean onChangeMeterMiuDetailsComment(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsWhat3words(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsWhat3words, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsSecondaryComment(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsSecondaryComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsMiunumber(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsMiunumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsInstallationdate(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsInstallationdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsReadmethod(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsReadmethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsMeterType(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsMeterType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 10 sets 1 << 10, which is 0x400.
     */
    private boolean onChangeMeterMiuDetailsDma(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsDma, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsLocationCode(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsLocationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsPropertyRef(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsPropertyRef, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsOwner(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsSequence(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsSequence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 15 sets 1 << 15, which is 0x8000.
     */
    private boolean onChangeMeterMiuDetailsChamber(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsChamber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsChamberSurround(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsChamberSurround, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsConnectionCategory(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsConnectionCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsMeterGroup(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsMeterGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsMeterSuppressBilling(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsMeterSuppressBilling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 20 sets 1 << 20, which is 0x100000.
     */
    private boolean onChangeMeterMiuDetailsNote1(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsNote1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsNote2(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsNote2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeterMiuDetailsNote3(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsNote3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 23 sets 0x800000, the highest row bit, which sits just below the view model's bit 24.
     */
    private boolean onChangeMeterMiuDetailsNote4(com.norvezo.reader.databinding.TitleValueItemBinding MeterMiuDetailsNote4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 24 as setViewModel. A full-change notification from the view model
     * therefore rereads every getter, while the titles are left alone.
     */
    private boolean onChangeViewModel(com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values from the view model, writes titles and values into the rows, then runs each
     * row's own bindings. Any flags set while this runs stay in mDirtyFlags for a later pass.
     */
    @Override
    public final void executeBindings() {
        // Local copy of the flags. Bits 26 and 27 are added only to this copy and are never stored
        // back in mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A bit set by another thread after
            // the reset is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, and the tags switch starts as false. These defaults are what
        // the rows receive when there is no view model.
        java.lang.String machAnyStringNotTitleValueItemNote3 = null;
        java.lang.String machAnyStringNotTitleValueItemNote1 = null;
        java.lang.String machAnyStringNotTitleValueItemWhat3Words = null;
        java.lang.String machAnyStringNotTitleValueItemConnectionCategory = null;
        java.lang.String machAnyStringNotTitleValueItemDma = null;
        java.lang.String machAnyStringNotTitleValueItemGroup = null;
        java.lang.String machAnyStringNotTitleValueItemFormattedSequence = null;
        java.lang.String machAnyStringNotTitleValueItemDisplaySerial = null;
        java.lang.String machAnyStringNotTitleValueItemNote2 = null;
        java.lang.String machAnyStringNotTitleValueItemNote4 = null;
        java.lang.String machAnyStringNotTitleValueItemFormattedInstallationDate = null;
        java.lang.String machAnyStringNotTitleValueItemSecondaryComment = null;
        java.lang.String machAnyStringNotTitleValueItemChamber = null;
        java.lang.String formattedTagsCombined = null;
        java.lang.String machAnyStringNotTitleValueItemConnectionRef = null;
        java.lang.String machAnyStringNotTitleValueItemOwner = null;
        java.lang.String machAnyStringNotTitleValueItemFormattedMeterType = null;
        java.lang.String machAnyStringNotTitleValueItemMiuNumber = null;
        java.lang.String machAnyStringNotTitleValueItemComment = null;
        java.lang.String machAnyStringNotTitleValueItemPropertyRef = null;
        boolean viewModelDisplayMeterTags = false;
        java.lang.String machAnyStringNotTitleValueItemMeterLocation = null;
        java.lang.String machAnyStringNotTitleValueItemReadMethod = null;
        java.lang.String machAnyStringNotTitleValueItemChamberSurround = null;
        java.lang.String formattedTagsForTitleValueItemTags = null;
        java.lang.String machAnyStringNotTitleValueItemFormattedSuppressBilling = null;
        // mViewModel is read once, so every getter in this pass uses the same object even if
        // setViewModel runs during the pass.
        com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel viewModel = mViewModel;

        // 0x3000000 covers bit 24 (view model set or changed) and bit 25 (full invalidation).
        // Either one rereads all the values.
        if ((dirtyFlags & 0x3000000L) != 0) {



                // With a null view model, every string stays null and displayMeterTags stays
                // false. Each row's value is then set to null, and the pass takes the tags-hidden
                // branch.
                if (viewModel != null) {
                    // read viewModel.note1
                    machAnyStringNotTitleValueItemNote1 = viewModel.getNote1();
                    // read viewModel.note3
                    machAnyStringNotTitleValueItemNote3 = viewModel.getNote3();
                    // read viewModel.what3Words
                    machAnyStringNotTitleValueItemWhat3Words = viewModel.getWhat3Words();
                    // read viewModel.ConnectionCategory
                    machAnyStringNotTitleValueItemConnectionCategory = viewModel.getConnectionCategory();
                    // read viewModel.Dma
                    machAnyStringNotTitleValueItemDma = viewModel.getDma();
                    // read viewModel.Group
                    machAnyStringNotTitleValueItemGroup = viewModel.getGroup();
                    // read viewModel.FormattedSequence
                    machAnyStringNotTitleValueItemFormattedSequence = viewModel.FormattedSequence();
                    // read viewModel.DisplaySerial
                    machAnyStringNotTitleValueItemDisplaySerial = viewModel.getDisplaySerial();
                    // read viewModel.note2
                    machAnyStringNotTitleValueItemNote2 = viewModel.getNote2();
                    // read viewModel.note4
                    machAnyStringNotTitleValueItemNote4 = viewModel.getNote4();
                    // read viewModel.FormattedInstallationDate
                    machAnyStringNotTitleValueItemFormattedInstallationDate = viewModel.getFormattedInstallationDate();
                    // read viewModel.SecondaryComment
                    machAnyStringNotTitleValueItemSecondaryComment = viewModel.getSecondaryComment();
                    // read viewModel.Chamber
                    machAnyStringNotTitleValueItemChamber = viewModel.getChamber();
                    // read viewModel.displayMeterTags
                    viewModelDisplayMeterTags = viewModel.getDisplayMeterTags();
                    // read viewModel.ConnectionRef
                    machAnyStringNotTitleValueItemConnectionRef = viewModel.getConnectionRef();
                    // read viewModel.Owner
                    machAnyStringNotTitleValueItemOwner = viewModel.getOwner();
                    // read viewModel.FormattedMeterType
                    machAnyStringNotTitleValueItemFormattedMeterType = viewModel.getFormattedMeterType();
                    // read viewModel.MiuNumber
                    machAnyStringNotTitleValueItemMiuNumber = viewModel.getMiuNumber();
                    // read viewModel.Comment
                    machAnyStringNotTitleValueItemComment = viewModel.getComment();
                    // read viewModel.PropertyRef
                    machAnyStringNotTitleValueItemPropertyRef = viewModel.getPropertyRef();
                    // read viewModel.MeterLocation
                    machAnyStringNotTitleValueItemMeterLocation = viewModel.getMeterLocation();
                    // read viewModel.ReadMethod
                    machAnyStringNotTitleValueItemReadMethod = viewModel.getReadMethod();
                    // read viewModel.ChamberSurround
                    machAnyStringNotTitleValueItemChamberSurround = viewModel.getChamberSurround();
                    // read viewModel.FormattedSuppressBilling
                    machAnyStringNotTitleValueItemFormattedSuppressBilling = viewModel.FormattedSuppressBilling();
                }
            // Repeats the enclosing test, so inside this block it always holds. It picks exactly
            // one of bits 26 and 27 for this pass.
            if((dirtyFlags & 0x3000000L) != 0) {
                // Example: displayMeterTags true turns a dirtyFlags of 0x1000000 into 0x9000000,
                // and the check below it then reads the tags.
                if(viewModelDisplayMeterTags) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Bit 27 is set only when displayMeterTags was true in this pass. getFormattedTags is
        // therefore not called when tags are hidden or when the view model is null.
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.FormattedTags
                    formattedTagsCombined = viewModel.getFormattedTags();
                }


                // read (viewModel.displayMeterTags) ? (viewModel.FormattedTags) : (null)
                formattedTagsForTitleValueItemTags = ((viewModelDisplayMeterTags) ? (formattedTagsCombined) : (null));
        }

        // Bit 25 comes only from invalidateAll, so titles are written on the first pass and on
        // full invalidation, not when the view model changes. The titles read no view model data.
        if ((dirtyFlags & 0x2000000L) != 0) {

            // Each title is looked up through the root view's Resources when the pass runs, so the
            // text comes from the configuration in effect at that moment.
            this.meterMiuDetailsChamber.setTitle(getRoot().getResources().getString(2131820855));
            this.meterMiuDetailsChamberSurround.setTitle(getRoot().getResources().getString(2131820856));
            this.meterMiuDetailsComment.setTitle(getRoot().getResources().getString(2131821467));
            this.meterMiuDetailsConnectionCategory.setTitle(getRoot().getResources().getString(2131820946));
            this.meterMiuDetailsConnectionref.setTitle(getRoot().getResources().getString(2131820947));
            this.meterMiuDetailsDma.setTitle(getRoot().getResources().getString(2131821000));
            this.meterMiuDetailsInstallationdate.setTitle(getRoot().getResources().getString(2131821511));
            this.meterMiuDetailsLocationCode.setTitle(getRoot().getResources().getString(2131821310));
            this.meterMiuDetailsMeterGroup.setTitle(getRoot().getResources().getString(2131821465));
            this.meterMiuDetailsMeterSuppressBilling.setTitle(getRoot().getResources().getString(2131822133));
            this.meterMiuDetailsMeterType.setTitle(getRoot().getResources().getString(2131821488));
            this.meterMiuDetailsMiunumber.setTitle(getRoot().getResources().getString(2131821510));
            this.meterMiuDetailsNote1.setTitle(getRoot().getResources().getString(2131821492));
            this.meterMiuDetailsNote2.setTitle(getRoot().getResources().getString(2131821493));
            this.meterMiuDetailsNote3.setTitle(getRoot().getResources().getString(2131821494));
            this.meterMiuDetailsNote4.setTitle(getRoot().getResources().getString(2131821495));
            this.meterMiuDetailsOwner.setTitle(getRoot().getResources().getString(2131821724));
            this.meterMiuDetailsPropertyRef.setTitle(getRoot().getResources().getString(2131821775));
            this.meterMiuDetailsReadmethod.setTitle(getRoot().getResources().getString(2131821829));
            this.meterMiuDetailsSecondaryComment.setTitle(getRoot().getResources().getString(2131821975));
            this.meterMiuDetailsSequence.setTitle(getRoot().getResources().getString(2131822000));
            this.meterMiuDetailsSerial.setTitle(getRoot().getResources().getString(2131821499));
            this.meterMiuDetailsTags.setTitle(getRoot().getResources().getString(2131821486));
            this.meterMiuDetailsWhat3words.setTitle(getRoot().getResources().getString(2131821490));
        }
        // Same mask as the read block above, so each row gets exactly the value computed there, or
        // null when no view model was present.
        if ((dirtyFlags & 0x3000000L) != 0) {

            this.meterMiuDetailsChamber.setValue(machAnyStringNotTitleValueItemChamber);
            this.meterMiuDetailsChamberSurround.setValue(machAnyStringNotTitleValueItemChamberSurround);
            this.meterMiuDetailsComment.setValue(machAnyStringNotTitleValueItemComment);
            this.meterMiuDetailsConnectionCategory.setValue(machAnyStringNotTitleValueItemConnectionCategory);
            this.meterMiuDetailsConnectionref.setValue(machAnyStringNotTitleValueItemConnectionRef);
            this.meterMiuDetailsDma.setValue(machAnyStringNotTitleValueItemDma);
            this.meterMiuDetailsInstallationdate.setValue(machAnyStringNotTitleValueItemFormattedInstallationDate);
            this.meterMiuDetailsLocationCode.setValue(machAnyStringNotTitleValueItemMeterLocation);
            this.meterMiuDetailsMeterGroup.setValue(machAnyStringNotTitleValueItemGroup);
            this.meterMiuDetailsMeterSuppressBilling.setValue(machAnyStringNotTitleValueItemFormattedSuppressBilling);
            this.meterMiuDetailsMeterType.setValue(machAnyStringNotTitleValueItemFormattedMeterType);
            this.meterMiuDetailsMiunumber.setValue(machAnyStringNotTitleValueItemMiuNumber);
            this.meterMiuDetailsNote1.setValue(machAnyStringNotTitleValueItemNote1);
            this.meterMiuDetailsNote2.setValue(machAnyStringNotTitleValueItemNote2);
            this.meterMiuDetailsNote3.setValue(machAnyStringNotTitleValueItemNote3);
            this.meterMiuDetailsNote4.setValue(machAnyStringNotTitleValueItemNote4);
            this.meterMiuDetailsOwner.setValue(machAnyStringNotTitleValueItemOwner);
            this.meterMiuDetailsPropertyRef.setValue(machAnyStringNotTitleValueItemPropertyRef);
            this.meterMiuDetailsReadmethod.setValue(machAnyStringNotTitleValueItemReadMethod);
            this.meterMiuDetailsSecondaryComment.setValue(machAnyStringNotTitleValueItemSecondaryComment);
            this.meterMiuDetailsSequence.setValue(machAnyStringNotTitleValueItemFormattedSequence);
            this.meterMiuDetailsSerial.setValue(machAnyStringNotTitleValueItemDisplaySerial);
            // This row gets null when tags are hidden. The other twenty-three rows get their
            // getter result without a condition.
            this.meterMiuDetailsTags.setValue(formattedTagsForTitleValueItemTags);
            this.meterMiuDetailsWhat3words.setValue(machAnyStringNotTitleValueItemWhat3Words);
        }
        // Each row runs its pending bindings after its title and value are set, so the new text
        // reaches its views in this pass. These calls run even when the parent flags were zero.
        executeBindingsOn(meterMiuDetailsSerial);
        executeBindingsOn(meterMiuDetailsConnectionref);
        executeBindingsOn(meterMiuDetailsTags);
        executeBindingsOn(meterMiuDetailsComment);
        executeBindingsOn(meterMiuDetailsWhat3words);
        executeBindingsOn(meterMiuDetailsSecondaryComment);
        executeBindingsOn(meterMiuDetailsMiunumber);
        executeBindingsOn(meterMiuDetailsInstallationdate);
        executeBindingsOn(meterMiuDetailsReadmethod);
        executeBindingsOn(meterMiuDetailsMeterType);
        executeBindingsOn(meterMiuDetailsDma);
        executeBindingsOn(meterMiuDetailsLocationCode);
        executeBindingsOn(meterMiuDetailsPropertyRef);
        executeBindingsOn(meterMiuDetailsOwner);
        executeBindingsOn(meterMiuDetailsSequence);
        executeBindingsOn(meterMiuDetailsChamber);
        executeBindingsOn(meterMiuDetailsChamberSurround);
        executeBindingsOn(meterMiuDetailsConnectionCategory);
        executeBindingsOn(meterMiuDetailsMeterGroup);
        executeBindingsOn(meterMiuDetailsMeterSuppressBilling);
        executeBindingsOn(meterMiuDetailsNote1);
        executeBindingsOn(meterMiuDetailsNote2);
        executeBindingsOn(meterMiuDetailsNote3);
        executeBindingsOn(meterMiuDetailsNote4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-23 (0x1L-0x800000L): included title_value_item bindings, in onFieldChange order
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): invalidate all
        flag 26 (0x4000000L): viewModel.displayMeterTags is false
        flag 27 (0x8000000L): viewModel.displayMeterTags is true
    flag mapping end*/
}
