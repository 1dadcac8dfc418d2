/*
 * Declares the menu-item binding, holding an icon, a title and an info text view as final fields.
 * The title, info, command, image and enabled-state variables are kept in public fields with
 * getters. Setters are abstract and implemented in MenuItemBindingImpl. The static methods inflate
 * or bind the menu_item layout.
 */
package com.norvezo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norvezo.common.command.ICommand;
import com.norvezo.reader.R;

public abstract class MenuItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView info;
    public final android.widget.TextView title;
    public String mTitle;
    public String mItemInfo;
    public ICommand mCommand;
    public Drawable mImageSrc;
    /**
     * Boxed so it can hold null; the implementation unboxes null as false.
     */
    public Boolean mIsViewEnabled;

    public MenuItemBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView icon
        , android.widget.TextView info
        , android.widget.TextView title
    ) {
        // A local field count of 0 means no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.info = info;
        this.title = title;
    }
    public abstract void setTitle(String title);
    public String getTitle() {
        return mTitle;
    }

    public abstract void setItemInfo(String itemInfo);
    public String getItemInfo() {
        return mItemInfo;
    }

    public abstract void setCommand(ICommand command);
    public ICommand getCommand() {
        return mCommand;
    }

    public abstract void setImageSrc(Drawable imageSrc);
    public Drawable getImageSrc() {
        return mImageSrc;
    }

    public abstract void setIsViewEnabled(Boolean isViewEnabled);
    public Boolean getIsViewEnabled() {
        return mIsViewEnabled;
    }

    public static MenuItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
	@Deprecated
    public static MenuItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
    }
    public static MenuItemBinding inflate(android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, passing a null component.
        return inflate(inflater, null);
    }
	@Deprecated
    public static MenuItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
    }
    public static MenuItemBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an existing menu_item view, passing a null component.
        return bind(view, null);
    }
    @Deprecated
    public static MenuItemBinding bind(android.view.View view, Object component) {
        // Casts the general binding returned by ViewDataBinding.bind to this class.
        return (MenuItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.menu_item);
    }
}
