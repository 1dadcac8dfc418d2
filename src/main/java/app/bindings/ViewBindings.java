/*
 * General binding adapters and one plain helper for any View. They cover enabled state, background
 * and text colour from a flag, visibility mappings, layout weight and relative alignment, click
 * commands, and scrolling a ScrollView toward a view. Other binding classes in this package call
 * setViewVisibleOrGone directly. Two adapters share the bindViewVisibleOrGone attribute, one
 * taking a boolean and one a String, so the type of the bound expression decides which one runs.
 */
package app.bindings;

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

import androidx.databinding.BindingAdapter;

import com.google.common.base.Strings;
import com.norvezo.common.command.ICommand;
import com.norvezo.reader.R;
import app.dispatch.CallbackTask;

public class ViewBindings {
    @BindingAdapter({"makeViewEnable"})
    public static void makeViewEnabled(View view, boolean z) {
        view.setEnabled(z);
    }

    @BindingAdapter({"bindViewColorBackground"})
    public static void setViewColorBackground(View view, boolean z) {
        // The flag chooses between two fixed drawable resource ids, resolved through the view's
        // resources.
        view.setBackground(view.getResources().getDrawable(z ? 2131099702 : 2131099771));
    }

    @BindingAdapter({"bindTextColor"})
    public static void bindTextColor(TextView textView, boolean value) {
        if (value) {
            // Enabled text uses R.color.colorText and disabled text uses R.color.text_disabled,
            // both resolved against the view's context.
            textView.setTextColor(W0.h_2.getColor(textView.getContext(), R.color.colorText));
        } else {
            textView.setTextColor(W0.h_2.getColor(textView.getContext(), R.color.text_disabled));
        }
    }

    @BindingAdapter({"bindVieVisibleOrInvisible"})
    public static void makeViewVisibleInvisible(View view, boolean z) {
        // INVISIBLE keeps the view's space in the layout, unlike the gone variants below.
        if (z) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter({"bindViewVisibleOrGone"})
    public static void makeViewVisibleOrGone(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same mapping as the boolean makeViewVisibleOrGone, but without the annotation, so that other
     * binding classes can call it as a plain helper.
     */
    public static void setViewVisibleOrGone(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bindViewVisibleOrGone"})
    public static void makeViewVisibleOrGone(View view, String value) {
        // Null and empty strings hide the view. Any other text, including whitespace only, shows
        // it.
        if (Strings.isNullOrEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"setLayoutWeight"})
    public static void setLayoutWeight(View view, float value) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The weight is only set when the view's params are LinearLayout params. Other param types
        // are left unchanged.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).weight = value;
        }
    }

    @BindingAdapter({"alignLayoutToStartOf"})
    public static void setLayoutToStartOf(View view, int value) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only RelativeLayout params are changed. A non-zero value is used as the anchor view id
        // for the rule, while 0 removes the rule.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) layoutParams;
            if (value != 0) {
                rp.addRule(16, value);
            } else {
                rp.removeRule(16);
            }
        }
    }

    @BindingAdapter(value={"bindCommand", "bindPassClickView"}, requireAll=false)
    public static void bindViewCommand(View view, ICommand command, Boolean passClickView) {
        // Because requireAll is false, either attribute can be bound on its own, so command or
        // passClickView may arrive as null. Both are passed to ActionClickListener together with
        // the view.
        view.setOnClickListener(new ActionClickListener(command, view, passClickView, 0));
    }

    @BindingAdapter({"bindScrollTo","bindScrollToView"})
    public static void scrollTo(View targetView, int scrollToId, boolean doScroll) {
        // Nothing happens when doScroll is false.
        if (doScroll) {
            Context context = targetView.getContext();
            Activity activity = null;
            // The context is used directly if it is an Activity. Otherwise its base context is
            // tried when the context is an n.f_2. If neither gives an Activity, the scroll is
            // abandoned.
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity == null) {
                Context baseContext = null;
                if ( context instanceof n.f_2) {
                    n.f_2 contextWrapper = (n.f_2) context;
                    baseContext = contextWrapper.getBaseContext();
                }
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
                if (activity == null) {
                    return;
                }
            }
            // scrollToId must name a ScrollView in the activity's layout. If the id is not found,
            // the call ends without scrolling.
            ScrollView findViewById = (ScrollView) activity.findViewById(scrollToId);
            if (findViewById == null) {
                return;
            }
            Rect rect = new Rect();
            findViewById.getHitRect(rect);
            // getLocalVisibleRect overwrites the rect that held the ScrollView's hit rect. Only
            // when the target has no visible part is the scroll work posted through a new Handler,
            // so it runs later rather than inside the binding pass.
            if (!targetView.getLocalVisibleRect(rect)) {
                new Handler().post(new CallbackTask(17, findViewById, targetView));
            }
        }
    }

    @BindingAdapter({"bindViewScrollTo", "bindViewScrollView"})
    public static void scrollTo(View view, int scrollToId, int scrollViewId) {
        // Unlike the flag-based scrollTo, this overload casts the view's context to Activity
        // directly, so it requires the context to be an Activity itself.
        Activity activity = (Activity) view.getContext();
        ScrollView scrollView = (ScrollView) activity.findViewById(scrollViewId);
        // If scrollViewId is not found, no click listener is installed. Otherwise the ScrollView
        // and the target id are passed to ViewClickListener, which becomes the view's click
        // handler.
        if (scrollView != null) {
            view.setOnClickListener(new ViewClickListener(scrollView, scrollToId, 0));
        }
    }
}
