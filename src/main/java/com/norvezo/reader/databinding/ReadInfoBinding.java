/*
 * Declares the typed view fields and the two binding variables of a read-details layout, plus
 * static factories that inflate that layout or attach to an existing view. The constructor only
 * stores views that a subclass has already located. The subclass implements the abstract setters
 * and turns the stored variables into view state. Each inflate and bind overload ends in a
 * ViewDataBinding call that takes the same numeric layout constant, so all of them produce
 * bindings for the same layout.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ReadInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView dailyConsumption;
    @NonNull
    public final AppCompatImageView historicalReadTypeIcon;
    @NonNull
    public final AppCompatImageView historicalReadTypeIconSkip;
    @NonNull
    public final View line;
    @NonNull
    public final TextView newConsumtion;
    @NonNull
    public final TextView noComment;
    @NonNull
    public final ImageView previousReadingCommentIcon;
    @NonNull
    public final TextView readComment;
    @NonNull
    public final TextView readDate;
    @NonNull
    public final LinearLayout readDateTimeLayout;
    @NonNull
    public final LinearLayout readDetailsLayout;
    @NonNull
    public final TextView readIndex;
    @NonNull
    public final TextView readSkip;
    @NonNull
    public final TextView readTime;
    @NonNull
    public final TextView readerName;
    @NonNull
    public final ConstraintLayout relativeLayout4;
    /**
     * Plain fields written by the subclass setters; the getters return them as last set, and they
     * read false and null until then.
     */
    public boolean mDisplayConsumption;
    public com.norvezo.reader.viewmodel.ReadDetailsFormatter mReadInfoViewModel;

    public ReadInfoBinding(DataBindingComponent _bindingComponent, View _root,
        TextView dailyConsumption, AppCompatImageView historicalReadTypeIcon,
        AppCompatImageView historicalReadTypeIconSkip, View line, TextView newConsumtion,
        TextView noComment, ImageView previousReadingCommentIcon, TextView readComment,
        TextView readDate, LinearLayout readDateTimeLayout, LinearLayout readDetailsLayout,
        TextView readIndex, TextView readSkip, TextView readTime, TextView readerName,
        ConstraintLayout relativeLayout4) {
        // The 0 tells ViewDataBinding that no observable fields are tracked locally, which matches
        // an onFieldChange in ReadInfoBindingImpl that always returns false.
        super(_bindingComponent, _root, 0);
        this.dailyConsumption = dailyConsumption;
        this.historicalReadTypeIcon = historicalReadTypeIcon;
        this.historicalReadTypeIconSkip = historicalReadTypeIconSkip;
        this.line = line;
        this.newConsumtion = newConsumtion;
        this.noComment = noComment;
        this.previousReadingCommentIcon = previousReadingCommentIcon;
        this.readComment = readComment;
        this.readDate = readDate;
        this.readDateTimeLayout = readDateTimeLayout;
        this.readDetailsLayout = readDetailsLayout;
        this.readIndex = readIndex;
        this.readSkip = readSkip;
        this.readTime = readTime;
        this.readerName = readerName;
        this.relativeLayout4 = relativeLayout4;
    }

    /**
     * ReadInfoBindingImpl implements this by storing the value, marking it dirty and requesting a
     * rebind; views change only when the bindings execute.
     */
    public abstract void setDisplayConsumption(boolean displayConsumption);

    public boolean getDisplayConsumption() {
        return mDisplayConsumption;
    }

    /**
     * Null is accepted; ReadInfoBindingImpl then binds null texts and default visibility flags.
     */
    public abstract void setReadInfoViewModel(
        @Nullable com.norvezo.reader.viewmodel.ReadDetailsFormatter readInfoViewModel);

    public com.norvezo.reader.viewmodel.ReadDetailsFormatter getReadInfoViewModel() {
        return mReadInfoViewModel;
    }

    @NonNull
    public static ReadInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The overloads without a component pass null down to the component-taking forms, so every
        // path reaches inflateInternal with the same layout constant.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ReadInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReadInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root; attachToRoot
        // has the usual LayoutInflater meaning.
        return ViewDataBinding.<ReadInfoBinding>inflateInternal(inflater, 2131493106, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReadInfoBinding>inflateInternal(inflater, 2131493106, null, false, component);
    }

    public static ReadInfoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ReadInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to ReadInfoBinding, so the view passed in must come from this same
        // layout.
        return (ReadInfoBinding) ViewDataBinding.bind(component, view, 2131493106);
    }
}
