/*
 * Holds the views of a trouble-code list row and the TroubleCode it shows, with static factories
 * to inflate that row or bind an existing view. The constructor stores views that a subclass has
 * located; the subclass implements setComment and maps the code onto the views. All inflate and
 * bind overloads pass the same layout constant to ViewDataBinding.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.common.model.TroubleCode;

public abstract class ReadercommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final ImageView commentRequired;
    @NonNull
    public final ImageView moreDetails;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final FrameLayout statusPanel;
    /**
     * Last value given to setComment, returned as is by getComment; it is null until then.
     */
    public TroubleCode mComment;

    public ReadercommentItemBinding(DataBindingComponent _bindingComponent, View _root,
        TextView comment, ImageView commentRequired, ImageView moreDetails, ImageView photo,
        FrameLayout statusPanel) {
        // No locally observed fields, matching the onFieldChange in ReadercommentItemBindingImpl
        // that always returns false.
        super(_bindingComponent, _root, 0);
        this.comment = comment;
        this.commentRequired = commentRequired;
        this.moreDetails = moreDetails;
        this.photo = photo;
        this.statusPanel = statusPanel;
    }

    /**
     * ReadercommentItemBindingImpl stores the code, marks bit 0x1 dirty and requests a rebind.
     */
    public abstract void setComment(@Nullable TroubleCode comment);

    @Nullable
    public TroubleCode getComment() {
        return mComment;
    }

    @NonNull
    public static ReadercommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the overload below; inflateInternal then handles root and
        // attachToRoot as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ReadercommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReadercommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReadercommentItemBinding>inflateInternal(inflater, 2131493107, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReadercommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ReadercommentItemBinding>inflateInternal(inflater, 2131493107, null, false, component);
    }

    public static ReadercommentItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ReadercommentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from this row layout.
        return (ReadercommentItemBinding) ViewDataBinding.bind(component, view, 2131493107);
    }
}
