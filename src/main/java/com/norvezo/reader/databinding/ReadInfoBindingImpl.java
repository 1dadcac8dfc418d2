/*
 * Turns a ReadDetailsFormatter and a displayConsumption switch into text, icons and visibility for
 * the read-details views. Setters record which input changed in mDirtyFlags (0x1 for the switch,
 * 0x2 for the view model, 0x4 for a full invalidation) and request a rebind. executeBindings
 * copies and clears the flags, pulls every value it needs from the formatter, works out the
 * visibility booleans, and only then writes to views. Texts and icons are rewritten only when the
 * view model changed, while consumption and skip visibility depend on both inputs and are
 * recomputed when either changes.
 */
package com.norvezo.reader.databinding;

import app.binding.ImageViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ReadInfoBindingImpl extends ReadInfoBinding  {

    /**
     * Views that have ids but no binding expressions: the three ids go to slots 13 to 15, which
     * the constructor hands to readDateTimeLayout, readDetailsLayout and line.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297164, 13);
        sViewsWithIds.put(2131297165, 14);
        sViewsWithIds.put(2131296807, 15);
    }

    public long mDirtyFlags = -1L;

    public ReadInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 12 are the views that carry expressions, and 13 to 15 are the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ReadInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the thirteen expression views have their tags cleared; the three id-only views are
        // left as they are.
        this.dailyConsumption.setTag(null);
        this.historicalReadTypeIcon.setTag(null);
        this.historicalReadTypeIconSkip.setTag(null);
        this.newConsumtion.setTag(null);
        this.noComment.setTag(null);
        this.previousReadingCommentIcon.setTag(null);
        this.readComment.setTag(null);
        this.readDate.setTag(null);
        this.readIndex.setTag(null);
        this.readSkip.setTag(null);
        this.readTime.setTag(null);
        this.readerName.setTag(null);
        this.relativeLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending single-variable bits are replaced
                // by 0x4, which executeBindings treats as every input having changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast unboxes the argument, so passing null for this id throws a
            // NullPointerException.
            setDisplayConsumption((boolean) variable);
        }
        else if (41 == variableId) {
            setReadInfoViewModel((com.norvezo.reader.viewmodel.ReadDetailsFormatter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayConsumption(boolean DisplayConsumption) {
        this.mDisplayConsumption = DisplayConsumption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setReadInfoViewModel(@Nullable com.norvezo.reader.viewmodel.ReadDetailsFormatter ReadInfoViewModel) {
        this.mReadInfoViewModel = ReadInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the flags are cleared. A setter that runs in between sets its
        // bit again and requests another pass, so its value is not lost.
        boolean displayConsumption = mDisplayConsumption;
        com.norvezo.reader.viewmodel.ReadDetailsFormatter readInfoViewModel = mReadInfoViewModel;
        int readInfoViewModelReadSourceType = 0;
        boolean readInfoViewModelIsReadSkip = false;
        boolean readInfoViewModelHasComment = false;
        java.lang.String readInfoViewModelFormattedDailyConsumption = null;
        java.lang.String readInfoViewModelFormattedConsumption = null;
        java.lang.String readInfoViewModelGetFormattedReadTime = null;
        java.lang.String readInfoViewModelReaderName = null;
        java.lang.String readInfoViewModelGetFormattedIndex = null;
        java.lang.String readInfoViewModelGetFormattedReadDate = null;
        java.lang.String readInfoViewModelGetComment = null;
        boolean notReadSkip = false;
        boolean noCommentVisible = false;
        boolean consumptionVisible = false;
        boolean readSkipVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // extra flags record which branch of displayConsumption is in use
            if (displayConsumption) {
                dirtyFlags |= 0x50L;
            } else {
                dirtyFlags |= 0x28L;
            }
        }
        // When the view model is null, every value keeps its default: null texts, source type 0,
        // and no skip and no comment. As a result, notReadSkip and noCommentVisible both come out
        // true.
        if ((dirtyFlags & 0x6L) != 0) {
            if (readInfoViewModel != null) {
                readInfoViewModelReadSourceType = readInfoViewModel.readSourceType();
                readInfoViewModelHasComment = readInfoViewModel.hasComment();
                readInfoViewModelGetFormattedIndex = readInfoViewModel.getFormattedIndex();
                readInfoViewModelReaderName = readInfoViewModel.readerName();
                readInfoViewModelGetFormattedReadTime = readInfoViewModel.getFormattedReadTime();
                readInfoViewModelGetComment = readInfoViewModel.getComment();
                readInfoViewModelFormattedConsumption = readInfoViewModel.formattedConsumption();
                readInfoViewModelIsReadSkip = readInfoViewModel.isReadSkip();
                readInfoViewModelFormattedDailyConsumption = readInfoViewModel.formattedDailyConsumption();
                readInfoViewModelGetFormattedReadDate = readInfoViewModel.getFormattedReadDate();
            }
            notReadSkip = !readInfoViewModelIsReadSkip;
            noCommentVisible = !readInfoViewModelHasComment;
        }
        // This block runs only when displayConsumption is true and either input changed, because
        // 0x50 is added only on that branch. When only the switch changed, the 0x6 block above was
        // skipped, so the skip state is fetched here. For example, flags 0x1 with the switch on
        // become 0x51; isReadSkip true then gives notReadSkip false, consumptionVisible false and
        // readSkipVisible true.
        if ((dirtyFlags & 0x50L) != 0) {
            if (readInfoViewModel != null) {
                readInfoViewModelIsReadSkip = readInfoViewModel.isReadSkip();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                notReadSkip = !readInfoViewModelIsReadSkip;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With displayConsumption false both results are false whatever the skip state is,
            // which is why that branch never queries the view model.
            consumptionVisible = displayConsumption ? notReadSkip : false;
            readSkipVisible = displayConsumption ? readInfoViewModelIsReadSkip : false;
        }
        // Skipped when only displayConsumption changed, since 0x1 & 0x6 is 0; texts and icons then
        // keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dailyConsumption, readInfoViewModelFormattedDailyConsumption);
            // Both read-type icons get the same source type as their image. Their visibility flags
            // are complementary: the plain icon gets notReadSkip and the skip icon gets
            // isReadSkip.
            ImageViewBindings.setImageViewResource(this.historicalReadTypeIcon, readInfoViewModelReadSourceType);
            ViewAdapters.makeViewVisibleOrGone(this.historicalReadTypeIcon, notReadSkip);
            ViewAdapters.makeViewVisibleOrGone(this.historicalReadTypeIconSkip, readInfoViewModelIsReadSkip);
            ImageViewBindings.setImageViewResource(this.historicalReadTypeIconSkip, readInfoViewModelReadSourceType);
            TextViewBindingAdapter.setText(this.newConsumtion, readInfoViewModelFormattedConsumption);
            ViewAdapters.makeViewVisibleOrGone(this.noComment, noCommentVisible);
            ViewAdapters.makeViewVisibleOrGone(this.previousReadingCommentIcon, readInfoViewModelHasComment);
            TextViewBindingAdapter.setText(this.readComment, readInfoViewModelGetComment);
            ViewAdapters.makeViewVisibleOrGone(this.readComment, readInfoViewModelHasComment);
            TextViewBindingAdapter.setText(this.readDate, readInfoViewModelGetFormattedReadDate);
            TextViewBindingAdapter.setText(this.readIndex, readInfoViewModelGetFormattedIndex);
            ViewAdapters.makeViewVisibleOrGone(this.readIndex, notReadSkip);
            TextViewBindingAdapter.setText(this.readTime, readInfoViewModelGetFormattedReadTime);
            TextViewBindingAdapter.setText(this.readerName, readInfoViewModelReaderName);
        }
        // Runs on any change, so switching displayConsumption alone still updates the consumption
        // and skip views.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapters.makeViewVisibleInvisible(this.dailyConsumption, consumptionVisible);
            ViewAdapters.makeViewVisibleInvisible(this.newConsumtion, consumptionVisible);
            ViewAdapters.makeViewVisibleOrGone(this.readSkip, readSkipVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The skip label text is constant, so it is set only on a full invalidation (bit 0x4),
            // which the constructor triggers.
            TextViewBindingAdapter.setText(this.readSkip, this.readSkip.getResources().getString(2131822083));
        }
    }
}
