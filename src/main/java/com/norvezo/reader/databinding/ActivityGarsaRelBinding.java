/*
 * Wraps the inflated activity_meter_detail layout, a CoordinatorLayout root holding an app bar, a
 * toolbar, a container, left and right page frames and a GarsaRelViewPager, in a fixed set of
 * typed view fields. Callers either inflate the layout through an inflate method or pass an
 * already inflated root to bind. Both routes end in bind, which resolves each child by id and
 * throws at once if any is absent. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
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
import com.norvezo.reader.screens.garsarel.GarsaRelViewPager;

/**
 * Holds typed references to the views of activity_meter_detail. The root CoordinatorLayout is
 * exposed twice, as root and as garsaRelCoordinatorLayout.
 */
public final class ActivityGarsaRelBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;

    public final FrameLayout garsaRelContainer;

    public final CoordinatorLayout garsaRelCoordinatorLayout;

    public final FrameLayout garsaRelLeftPage;

    public final GarsaRelViewPager garsaRelPager;

    public final FrameLayout garsaRelRightPage;

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    /**
     * Receives views that bind has already resolved; bind passes the same rootView both as root
     * and as garsaRelCoordinatorLayout.
     */
    public ActivityGarsaRelBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            FrameLayout garsaRelContainer, CoordinatorLayout garsaRelCoordinatorLayout,
            FrameLayout garsaRelLeftPage, GarsaRelViewPager garsaRelPager,
            FrameLayout garsaRelRightPage, Toolbar toolbar) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.garsaRelContainer = garsaRelContainer;
        this.garsaRelCoordinatorLayout = garsaRelCoordinatorLayout;
        this.garsaRelLeftPage = garsaRelLeftPage;
        this.garsaRelPager = garsaRelPager;
        this.garsaRelRightPage = garsaRelRightPage;
        this.toolbar = toolbar;
    }

    public static ActivityGarsaRelBinding bind(View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, the exception
        // below names that missing view rather than the last one checked.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.garsaRelContainer;
            FrameLayout garsaRelContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.garsaRelContainer);
            if (garsaRelContainer != null) {
                // No lookup is done here because the root view itself serves as the coordinator
                // layout, so a root of any other type fails with a ClassCastException instead of
                // the missing-view exception.
                CoordinatorLayout garsaRelCoordinatorLayout = (CoordinatorLayout) rootView;
                id = R.id.garsaRelLeftPage;
                FrameLayout garsaRelLeftPage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.garsaRelLeftPage);
                if (garsaRelLeftPage != null) {
                    id = R.id.garsaRelPager;
                    GarsaRelViewPager garsaRelPager = (GarsaRelViewPager) ViewBindings.findChildViewById(rootView, R.id.garsaRelPager);
                    if (garsaRelPager != null) {
                        id = R.id.garsaRelRightPage;
                        FrameLayout garsaRelRightPage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.garsaRelRightPage);
                        if (garsaRelRightPage != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                return new ActivityGarsaRelBinding(garsaRelCoordinatorLayout, appBarLayout, garsaRelContainer, garsaRelCoordinatorLayout, garsaRelLeftPage, garsaRelPager, garsaRelRightPage, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityGarsaRelBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no parent layout params are applied and the view is not attached
        // anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityGarsaRelBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated with attachToRoot false so the returned view is the layout root itself; it is
        // then added by hand, which needs root to be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_meter_detail, root, false);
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
