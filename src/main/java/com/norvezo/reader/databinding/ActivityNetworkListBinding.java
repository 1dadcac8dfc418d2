/*
 * Binds the inflated activity_network_list layout, a CoordinatorLayout root with an app bar, a
 * toolbar and a route list container, into final typed fields. inflate builds the view tree and
 * delegates to bind. bind looks up each child by id in a fixed order and throws, naming the first
 * one not found.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;

public final class ActivityNetworkListBinding implements ViewBinding {
    public final AppBarLayout appbar;

    public final FrameLayout routeListContainer;

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    public ActivityNetworkListBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            FrameLayout routeListContainer, Toolbar toolbar) {
        this.root = rootView;
        this.appbar = appbar;
        this.routeListContainer = routeListContainer;
        this.toolbar = toolbar;
    }

    public static ActivityNetworkListBinding bind(View rootView) {
        // id is set before each lookup, so the exception can report exactly which view was absent.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            id = R.id.routeListContainer;
            FrameLayout routeListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.routeListContainer);
            if (routeListContainer != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The root is cast rather than looked up, so a root that is not a
                    // CoordinatorLayout throws a ClassCastException.
                    return new ActivityNetworkListBinding((CoordinatorLayout) rootView, appbar, routeListContainer, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityNetworkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityNetworkListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is used only for layout params; attaching is done separately below, so root
        // must not be null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_network_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
