/*
 * Binds the inflated activity_notifications layout into final typed fields. The layout is a
 * CoordinatorLayout root holding an app bar, a toolbar and a ConstraintLayout list container with
 * a notifications RecyclerView. Both inflate overloads end in bind, which resolves four children
 * by id in order and throws on the first one that is absent. A binding is therefore only returned
 * with all four looked-up fields non-null.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;

public final class ActivityNotificationsBinding implements ViewBinding {
    public final AppBarLayout appbar;

    public final ConstraintLayout listContainer;

    public final RecyclerView notificationsList;

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    public ActivityNotificationsBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            ConstraintLayout listContainer, RecyclerView notificationsList,
            Toolbar toolbar) {
        this.root = rootView;
        this.appbar = appbar;
        this.listContainer = listContainer;
        this.notificationsList = notificationsList;
        this.toolbar = toolbar;
    }

    public static ActivityNotificationsBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it holds the view that returned null.
        // For example, a layout lacking notifications_list reports that name, not toolbar.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            id = R.id.list_container;
            ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.list_container);
            if (listContainer != null) {
                id = R.id.notifications_list;
                RecyclerView notificationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notifications_list);
                if (notificationsList != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        // The root is cast rather than searched for, so it must itself be a
                        // CoordinatorLayout.
                        return new ActivityNotificationsBinding((CoordinatorLayout) rootView, appbar, listContainer, notificationsList, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the view is neither attached nor given parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityNotificationsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Attachment is done by addView below rather than by the inflater, which needs a non-null
        // root when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_notifications, root, false);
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
