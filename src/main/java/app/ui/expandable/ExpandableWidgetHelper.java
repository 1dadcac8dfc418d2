package app.ui.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A helper class to deal with converting the expanded state of a View to a Bundle and vice versa
 * and performing dispatching on a View.
 */
public final class ExpandableWidgetHelper {
    /**
     * Bundle keys; renaming either one loses state saved under the old name.
     */
    private static final String EXPANDED_KEY = "expanded";
    private static final String EXPANDED_COMPONENT_ID_HINT = "expandedComponentIdHint";

    public final View view;
    public boolean expanded = false;
    public int expandedComponentIdHint = 0;

    public ExpandableWidgetHelper(Expandable expandable) {
        // Throws ClassCastException unless the Expandable is also a View, so only View subclasses
        // can use this helper.
        view = (View) expandable;
    }

    /** Get an id of a child view that is toggling expansion. */
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Restores the state and notifies a parent {@link CoordinatorLayout} when expanded. */
    public void onRestoreInstanceState(Bundle bundle) {
        // Missing keys fall back to collapsed and hint 0, the same as the field defaults.
        expanded = bundle.getBoolean(EXPANDED_KEY, false);
        expandedComponentIdHint = bundle.getInt(EXPANDED_COMPONENT_ID_HINT, 0);
        // The field is set directly above without dispatching, so dependants are notified here.
        // This happens only when the restored state is expanded, even if the view was already
        // expanded before the restore.
        if (expanded) {
            // Only a direct CoordinatorLayout parent is notified. A detached view with a null
            // parent, or any other parent type, fails the instanceof check and is skipped.
            ViewParent parent = view.getParent();
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout parentCl = (CoordinatorLayout) parent;
                parentCl.dispatchDependentViewsChanged(view);
            }
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXPANDED_KEY, expanded);
        bundle.putInt(EXPANDED_COMPONENT_ID_HINT, expandedComponentIdHint);
        return bundle;
    }

    /** Returns true if the state changed. */
    public boolean setExpanded(boolean expanded) {
        // Dispatches only on a real change, so repeated calls with the same value never re-notify
        // dependent views.
        if (this.expanded != expanded) {
            // Set before dispatching so dependants that query isExpanded() during the callback see
            // the new value.
            this.expanded = expanded;
            ViewParent parent = view.getParent();
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout parentCl = (CoordinatorLayout) parent;
                parentCl.dispatchDependentViewsChanged(view);
            }
            return true;
        }
        return false;
    }

    /** Set an id of a child view that is toggling expansion. */
    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
