/*
 * Binding adapters for general view state: visibility, clicks, scrolling, text color, layout rules
 * and enabled state. Most methods act only on the view they are given. The two scrollTo methods
 * first find the hosting Activity through the view's context, unwrapping at most one
 * ContextThemeWrapper, and then look up a ScrollView by id there.
 */
package app.binding;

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

import androidx.core.content.ContextCompat;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.common.base.Strings;
import com.norvezo.common.command.ICommand;

public class ViewBindings {

    /**
     * GONE removes the view from layout. INVISIBLE, used in makeViewVisibleInvisible, keeps the
     * view's space.
     */
    public static void makeViewVisibleOrGone(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Strings.isNullOrEmpty treats null and "" alike and hides the view. A string of only spaces
     * still shows it.
     */
    public static void makeViewVisibleOrGone(View view, String string) {
        if (Strings.isNullOrEmpty(string)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewVisibleOrGone(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void makeViewVisibleInvisible(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each bind sets a new MultiClickListener built from the command, the view and the enabled
     * flag. It replaces the view's previous click listener.
     */
    public static void bindViewCommand(View view, ICommand viewCommand, Boolean enabled) {
        view.setOnClickListener(new MultiClickListener(viewCommand, view, enabled));
    }

    /**
     * Acts only when isActive. The activity is taken from the context directly or from one
     * ContextThemeWrapper layer; any other context makes this a no-op.
     */
    public static void scrollTo(View view, int viewId, boolean isActive) {
        if(isActive) {
            Context context = view.getContext();
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if(context instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
            }

            if (activity == null) {
                return;
            }

            // The id must belong to a ScrollView in the activity's layout. If the id is not found,
            // the call ends quietly.
            ScrollView scrollView = activity.findViewById(viewId);
            if (scrollView == null) {
                return;
            }
            Rect rect = new Rect();
            scrollView.getHitRect(rect);

            // getLocalVisibleRect refills rect and returns false only when no part of the view is
            // visible. A partly visible view therefore causes no scroll.
            if (!view.getLocalVisibleRect(rect)) {
                // The scroll is posted to this thread's looper, so it runs after the current
                // message. getY is the view's top within its parent, cut to an int, so 312.7
                // becomes 312.
                new Handler().post(() -> {
                    scrollView.scrollTo(0, (int) view.getY());
                });
            }
        }
    }

    /**
     * Unlike the other scrollTo, this scrolls nothing now. It sets a click listener that later
     * scrolls to the fixed scrollY, and sets none when the ScrollView is not found.
     */
    public static void scrollTo(View view, int scrollY, int scrollViewId) {
        Context context = view.getContext();
        if (!(context instanceof Activity) && context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        ScrollView scrollView = ((Activity) context).findViewById(scrollViewId);
        if(scrollView!=null) {
            view.setOnClickListener(v -> scrollView.scrollTo(0, scrollY));
        }
    }

    /**
     * Chooses between two color resources by the error flag, resolved through the view's own
     * context.
     */
    public static void bindTextColor(TextView view, boolean inErrorState) {
        if(inErrorState) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), 2131099777));
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), 2131100468));
        }
    }

    public static void setLayoutToStartOf(View targetView, int resourceId) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            // An id of 0 removes any START_OF rule instead of adding one. Layout params that are
            // not RelativeLayout params are left alone.
            if(resourceId == 0) {
                relativeLayoutParams.removeRule(RelativeLayout.START_OF);
                return;
            }
            relativeLayoutParams.addRule(RelativeLayout.START_OF, resourceId);
        }
    }

    public static void setLayoutWeight(View targetView, float weight) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Only a LinearLayout child's weight changes; other layout params are ignored.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.weight = weight;
        }
    }

    public static void setViewColorBackground(View view, boolean enabled) {
        int color;
        // Picks one of two resource ids by the flag and loads it as a drawable for the background.
        if(enabled)
            color = 2131099702;
        else color = 2131099767;
        view.setBackground(view.getResources().getDrawable(color));
    }

    public static void makeViewEnabled(View view, boolean value){
        view.setEnabled(value);
    }

}
