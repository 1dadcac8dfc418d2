package com.norvezo.reader.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvezo.common.BR;

/**
 * The dirty bits are 0x1 for title, 0x2 for value and 0x4 for a full invalidation.
 */
public class TitleValueItemBindingImpl extends TitleValueItemBinding {

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public TitleValueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts expect a LinearLayout at objects[0] and TextViews at objects[1] and
        // objects[2]; otherwise this throws ClassCastException.
        super(bindingComponent, root, (TextView) objects[1], (TextView) objects[2]);

        this.rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);

        this.titleText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows the View to
     * re-execute pending bindings.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 sets only the invalidation bit, which both masks in executeBindings() include, so every view
                // is rebound.
                dirtyFlags = 4;
        }
        requestRebind();
}

    /**
     * Returns {@code true} if any binding is waiting to be executed.
     *
     * @return True if a field may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    /**
     * Sets the bindings variable {@code variableId} to {@code variable}.
     *
     * @param variableId The Binding variable field to be assigned a value.
     * @param variable The value to be assigned to the Binding variable field.
     * @return True if a field with {@code variableId} was found.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a non-String value throws
        // ClassCastException.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(
int localFieldId, Object object, int fieldId        ) {
        // This binding observes no fields, so every change report is declined.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock, so a flag set concurrently is kept for this pass or the
        // next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String value = this.value;

        // Example: after only setTitle the flags are 0x1. Since 0x1 & 0x6 = 0, rootLayout and
        // valueText are left alone, while 0x1 & 0x5 = 1 rewrites titleText.
        if ((dirtyFlags & 0x6L) != 0) {

                // Root visibility is decided from value alone; title plays no part in it.
                ViewAdapters.makeViewVisibleOrGone(this.rootLayout, value);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
