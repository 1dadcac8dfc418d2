/*
 * Keeps a reference to the single EditText of the safeguard_notice_edit_text layout and provides
 * static ways to inflate or bind that layout. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the result is
 * cast to this abstract type. The concrete binding comes from the library's lookup for the layout.
 * The 0 passed to super means the binding tracks no observable fields.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class SafeguardNoticeEditTextBinding extends ViewDataBinding {

    public final EditText noticeEditText;

    public SafeguardNoticeEditTextBinding(DataBindingComponent _bindingComponent, View _root, EditText noticeEditText) {
        super(_bindingComponent, _root, 0);
        this.noticeEditText=noticeEditText;
    }




    /**
     * Fetches the default component but passes null onward, so no component is used on this path.
     */
    public static  SafeguardNoticeEditTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,root,attachToRoot,null);
    }
    
    public static  SafeguardNoticeEditTextBinding bind(android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view,null);
    }

    

    /**
     * root may be null. attachToRoot decides whether the new view becomes a child of root.
     */
    @Deprecated
    public static  SafeguardNoticeEditTextBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SafeguardNoticeEditTextBinding)ViewDataBinding.<SafeguardNoticeEditTextBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.safeguard_notice_edit_text,root,attachToRoot,component);
    }

    /**
     * Resolves the binding through the fixed layout id, so the view should come from
     * safeguard_notice_edit_text.
     */
    @Deprecated
    public static SafeguardNoticeEditTextBinding bind(android.view.View view, @Nullable Object component) {
        return (SafeguardNoticeEditTextBinding)ViewDataBinding.bind(component, view, com.norvezo.reader.R.layout.safeguard_notice_edit_text);
    }

    
    /**
     * Inflates with no parent and no attachment.
     */
    public static SafeguardNoticeEditTextBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,null);
    }


    
    @Deprecated
    public static  SafeguardNoticeEditTextBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SafeguardNoticeEditTextBinding)ViewDataBinding.<SafeguardNoticeEditTextBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.safeguard_notice_edit_text, null, false, component);
    }
}
