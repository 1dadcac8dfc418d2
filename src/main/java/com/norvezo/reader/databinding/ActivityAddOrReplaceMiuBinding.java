/*
 * Holds direct references to the views of the activity_add_or_replace_miu layout, so an activity
 * can read and update them without looking each view up. Callers get an instance only through the
 * static bind and inflate methods. These pass the layout id to ViewDataBinding and cast what comes
 * back, and the concrete subclass fills every final field through the constructor. The overloads
 * that take no Object fetch the default DataBindingComponent, discard it, and forward a null
 * component to the deprecated overloads that accept one.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityAddOrReplaceMiuBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final TextView errorMessage;
    public final FrameLayout fragmentHolder;
    /**
     * Binding of an included layout, so the signature block's own views are reached through this
     * object rather than as fields here.
     */
    public final ReplacementsSignatureBlockBinding includedReplacementsSignatureBlock;
    public final EditText miuReplacementComment;
    public final TextInputLayout miuReplacementReason;
    public final AnimatedButton replaceButton;
    public final TextView replaceMiuLabel;
    public final Spinner replaceMiuSp;
    public final ScrollView scrollView1;
    public final Toolbar toolbar;

    public static ActivityAddOrReplaceMiuBinding bind(View view) {
        // The result is ignored; the null passed next means no custom component is used.
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static ActivityAddOrReplaceMiuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivityAddOrReplaceMiuBinding bind(View view, Object obj) {
        return (ActivityAddOrReplaceMiuBinding) ViewDataBinding.bind(obj, view, R.layout.activity_add_or_replace_miu);
    }

    @Deprecated
    public static ActivityAddOrReplaceMiuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityAddOrReplaceMiuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_or_replace_miu, viewGroup, attachToParent, obj);
    }

    public static ActivityAddOrReplaceMiuBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityAddOrReplaceMiuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // gets no layout params from a container until the caller adds it.
        return (ActivityAddOrReplaceMiuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_or_replace_miu, (ViewGroup) null, false, obj);
    }

    /**
     * Arguments are matched to fields by position: of the two TextViews, the first becomes
     * errorMessage and the second replaceMiuLabel. The 1 passed to the superclass is its count of
     * observable local fields.
     */
    public ActivityAddOrReplaceMiuBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, TextView textView, FrameLayout frameLayout, ReplacementsSignatureBlockBinding replacementsSignatureBlockBinding, EditText editText, TextInputLayout textInputLayout, AnimatedButton animatedButton, TextView textView2, Spinner spinner, ScrollView scrollView, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.appbar = appBarLayout;
        this.errorMessage = textView;
        this.fragmentHolder = frameLayout;
        this.includedReplacementsSignatureBlock = replacementsSignatureBlockBinding;
        this.miuReplacementComment = editText;
        this.miuReplacementReason = textInputLayout;
        this.replaceButton = animatedButton;
        this.replaceMiuLabel = textView2;
        this.replaceMiuSp = spinner;
        this.scrollView1 = scrollView;
        this.toolbar = toolbar;
    }
}
