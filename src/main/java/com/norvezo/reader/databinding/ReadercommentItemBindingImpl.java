/*
 * Renders one TroubleCode into a row: its name as text, two icons chosen by whether it needs a
 * comment or a photo, and a coloured status panel. The panel's colour and visibility depend on
 * whether the code is a skip code or a trouble code. setComment sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears them under the lock and, if either was set, reads
 * the code once and writes all five outputs. The higher bits it adds while running only record
 * which branches were taken within that pass.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ReadercommentItemBindingImpl extends ReadercommentItemBinding  {

    /**
     * moreDetails has an id but no binding expression, so it is located by id into slot 5 and is
     * never touched by executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296980, 5);
    }

    public long mDirtyFlags = -1L;

    public ReadercommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ReadercommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.comment.setTag(null);
        this.commentRequired.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.photo.setTag(null);
        this.statusPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a full invalidation is recorded as 0x2 alone.
                mDirtyFlags = 0x2L;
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
        if (8 == variableId) {
            setComment((com.norvezo.common.model.TroubleCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.norvezo.common.model.TroubleCode Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // Read after the flags are cleared; a setComment that runs in between marks 0x1 again and
        // schedules another pass.
        com.norvezo.common.model.TroubleCode comment = mComment;
        java.lang.String commentTroubleCodeName = null;
        int statusPanelVisibility = 0;
        Drawable commentRequiredDrawable = null;
        Drawable photoDrawable = null;
        int statusPanelColor = 0;
        boolean notSkipCode = false;
        boolean notTroubleCode = false;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean commentTroubleCodeIsRequireComment = false;
                boolean commentTroubleCodeIsRequirePhoto = false;
                boolean commentTroubleCodeIsSkipCode = false;

                // A null comment leaves the name null and all three flags false. The row then
                // shows the not-required icons, takes the second colour, and gets a hidden panel.
                if (comment != null) {
                    commentTroubleCodeName = comment.getName();
                    commentTroubleCodeIsRequireComment = comment.isRequireComment();
                    commentTroubleCodeIsRequirePhoto = comment.isRequirePhoto();
                    commentTroubleCodeIsSkipCode = comment.isSkipCode();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(commentTroubleCodeIsRequireComment) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentTroubleCodeIsRequirePhoto) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentTroubleCodeIsSkipCode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Each drawable is chosen between two resources by its flag; AppCompatResources
                // resolves it against the view's own context.
                commentRequiredDrawable = AppCompatResources.getDrawable(this.commentRequired.getContext(), commentTroubleCodeIsRequireComment ? 2131231286 : 2131231287);
                photoDrawable = AppCompatResources.getDrawable(this.photo.getContext(), commentTroubleCodeIsRequirePhoto ? 2131231292 : 2131231293);
                // getColorFromResource resolves the colour against the panel's context; the first
                // resource is used for skip codes and the second otherwise.
                statusPanelColor = commentTroubleCodeIsSkipCode ? getColorFromResource(this.statusPanel, 2131100463) : getColorFromResource(this.statusPanel, 2131100464);
                notSkipCode = !commentTroubleCodeIsSkipCode;
                if((dirtyFlags & 0x3L) != 0) {
                    if(!commentTroubleCodeIsSkipCode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // 0x20 is set only for non-skip codes, so isTroubleCode is queried only then; for a skip
        // code, notTroubleCode is false either way.
        if ((dirtyFlags & 0x20L) != 0) {
                notTroubleCode = !(comment != null ? comment.isTroubleCode() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the panel is hidden only for codes that are neither skip nor trouble codes
                if (!notSkipCode) {
                    notTroubleCode = false;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(notTroubleCode) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // statusPanelVisibility starts at 0, which is View.VISIBLE, so it changes only
                // here. For example, a non-skip code with isTroubleCode false gives notTroubleCode
                // true and INVISIBLE, while a trouble code or a skip code stays visible.
                if (notTroubleCode) {
                    statusPanelVisibility = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.comment, commentTroubleCodeName);
            ImageViewBindingAdapter.setImageDrawable(this.commentRequired, commentRequiredDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.photo, photoDrawable);
            // The colour is wrapped in a drawable and set as the background, so it replaces any
            // background the layout gave the panel.
            ViewBindingAdapter.setBackground(this.statusPanel, Converters.convertColorToDrawable(statusPanelColor));
            // Set on every pass, so a later code can make a previously hidden panel visible again.
            this.statusPanel.setVisibility(statusPanelVisibility);
        }
    }
}
