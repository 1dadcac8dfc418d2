package app.ui.expandable;

/** Represents an item that can be expanded or collapsed. */
public interface Expandable {
    boolean isExpanded();

    /**
     * Returns whether the call changed the state; ExpandableWidgetHelper returns false when the
     * state is already the requested one.
     */
    boolean setExpanded(boolean expanded);
}
