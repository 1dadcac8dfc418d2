/*
 * Generic View binding adapters cover layout rules and weights, visibility from booleans or
 * strings, and text and background colours. They also run click commands either synchronously or
 * in the background, and scroll a ScrollView found in the hosting activity. The scroll adapters
 * look the ScrollView up by id in the Activity, unwrapping one ContextThemeWrapper layer when the
 * view's context is not itself an activity. They do nothing when no activity or no ScrollView is
 * found. setViewVisibleOrGone is also called from the LinearLayout and TextView adapters.
 */
package com.norvezo.reader.databinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.google.common.base.Strings;
import com.norvezo.common.Log;
import com.norvezo.common.command.CommandUtils;
import com.norvezo.common.command.ICommand;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.NorvezoActivity;

/**
 * Binding adapters for android.view.View
 */
public class ViewAdapters {

    @BindingAdapter(value = {"toStartOf"})
    public static void setLayoutToStartOf(View view, int anchor) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            final RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) layoutParams;
            // An anchor id of 0 removes the START_OF rule, and any other id places the view before
            // that sibling; params that are not RelativeLayout params are ignored.
            if (anchor == 0) {
                rlParams.removeRule(RelativeLayout.START_OF);
            }
            else {
                rlParams.addRule(RelativeLayout.START_OF, anchor);
            }
        }
    }

    /**
     * The flag picks the green colour for true and the red label colour for false; the text itself
     * is not changed.
     */
    @BindingAdapter("bindTextColor")
    public static void bindTextColor(@NonNull TextView pTextView, boolean pGreenMeansYes){
        if (pGreenMeansYes) {
            pTextView.setTextColor(ContextCompat.getColor(pTextView.getContext(), R.color.green_correct_yes));
        } else {
            pTextView.setTextColor(ContextCompat.getColor(pTextView.getContext(), R.color.red_label));
        }
    }

    @BindingAdapter("bind:visibleOrGone")
    public static void makeViewVisibleOrGone(@NonNull View view, boolean setVisible){
        // Two overloads share this method name under different attributes: this one takes a
        // boolean and the next one takes a string.
        if(setVisible){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bindMakeViewVisibleOrGone")
    public static void makeViewVisibleOrGone(@NonNull View view, String message){
        // Guava treats both null and "" as empty; a message of only spaces still makes the view
        // visible.
        if (Strings.isNullOrEmpty(message)){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("bindViewVisibleOrGone")
    public static void setViewVisibleOrGone(View component, boolean isVisible) {
        if (isVisible) {
            component.setVisibility(View.VISIBLE);
        }
        else {
            component.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bindLayoutWeight")
    public static void setLayoutWeight(final View view, final float weight) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The weight is written into the existing params only when they are LinearLayout params;
        // other params are ignored.
        if (layoutParams instanceof LinearLayout.LayoutParams){
            final LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) layoutParams;

            llParams.weight = weight;
        }
    }

    @BindingAdapter(value = {"bindViewCommand", "executeAsynchronously"}, requireAll = false)
    public static void bindViewCommand(View view, ICommand command, Boolean async) {
        view.setOnClickListener(v -> {
            // Unlike the IViewCommand adapters, a null command returns here before the click is
            // logged.
            if (command == null) {return;}
            Log.user("Clicked {}", view);

            // async is a boxed Boolean because requireAll is false; an unbound
            // executeAsynchronously arrives as null and takes the synchronous path.
            if (async != null && async) {
                Context context = v.getContext();
                // A NorvezoActivity runs the command through its own startAsync. Any other context
                // falls back to CommandUtils.
                if (context instanceof NorvezoActivity) {
                    ((NorvezoActivity)context).startAsync(command);
                }
                else {
                    CommandUtils.startAsync(command);
                }
            } else {
                // On the synchronous path the command runs inside the click callback through
                // CommandUtils.runWithErrorsLogged.
                CommandUtils.runWithErrorsLogged(command);
            }
        });
    }

    /**
     * Values map by position: the scrollTo value arrives in childTargetId and is used as a y
     * offset, and the childTargetId value is the ScrollView id. The activity is taken from the
     * context directly or from one ContextThemeWrapper layer; any other context sets no listener.
     */
    @BindingAdapter(value = {"scrollTo", "childTargetId"}, requireAll = true)
    public static void scrollTo(View component, int childTargetId, int parentTargetId) {
        Context context = component.getContext();
        // Only one wrapper layer is unwrapped; a deeper wrapper fails the next check and the
        // method returns without a listener.
        if (!(context instanceof Activity) && context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        ScrollView mainScroll = ((Activity) context).findViewById(parentTargetId);
        if (mainScroll != null) {
            // Worked example: an offset of 200 on a 600-pixel-tall ScrollView scrolls to y = 800;
            // the height is read at click time, not at binding time.
            component.setOnClickListener(v -> mainScroll.smoothScrollTo(0, childTargetId + mainScroll.getHeight()));
        }
    }

    @BindingAdapter(value = {"bindScrollIfNeededTo", "active"}, requireAll = true)
    public static void scrollTo(View component, int parentTargetId, boolean pBindEvents) {
        // Nothing is looked up or scrolled while active is false.
        if (pBindEvents) {
            final Context context = component.getContext();

            Activity activity = context instanceof Activity
                    ? (Activity)context : null;

            // If layout is created by code the context must be unwrapped.
            if (activity == null) {
                Object baseContext = context instanceof ContextThemeWrapper
                        ? ((ContextThemeWrapper) context).getBaseContext() : null;
                activity = baseContext instanceof Activity
                        ? (Activity) baseContext : null;
                if (activity == null) {
                    return;
                }
            }

            ScrollView mainScroll = activity.findViewById(parentTargetId);
            if (mainScroll == null) {
                return;
            }
            Rect scrollBounds = new Rect();

            mainScroll.getHitRect(scrollBounds);

            // getLocalVisibleRect returns false when no part of the component is visible, and only
            // then is a scroll posted.
            if (!component.getLocalVisibleRect(scrollBounds)) {
                // Posting runs the scroll on a later pass of the UI thread; the target is the
                // component's bottom edge in its parent's coordinates.
                new Handler().post(() -> mainScroll.smoothScrollTo(0, component.getBottom()));
            }
        }

    }

    @BindingAdapter("bindIsViewVisibleInvisible")
    public static void makeViewVisibleInvisible(@NonNull View pView, boolean pIsVisibleView) {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE-based visibility
        // adapters above.
        if (pIsVisibleView) {
            pView.setVisibility(View.VISIBLE);
        }
        else {
            pView.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("bindIsEnabled")
    public static void makeViewEnabled(@NonNull View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter("bindViewColorBackground")
    public static void setViewColorBackground(View view, boolean enabled) {
        if (enabled){
            // Both states set a plain colour resource as the background, replacing whatever
            // drawable the view had before.
            view.setBackground(view.getResources().getDrawable(R.color.button_blue));
        } else {
            view.setBackground(view.getResources().getDrawable(R.color.disabled_button));
        }
    }

}
