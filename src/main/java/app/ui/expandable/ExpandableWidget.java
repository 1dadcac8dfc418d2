package app.ui.expandable;

/** An {@link Expandable} that also keeps the id of the child view toggling expansion. */
public interface ExpandableWidget extends Expandable {
    /** Return an id of a child view that is toggling expansion. */
    int getExpandedComponentIdHint();

    @Override
    boolean isExpanded();

    /** Set an id of a child view that is toggling expansion. */
    void setExpandedComponentIdHint(int expandedComponentIdHint);

    /**
     * Redeclared from Expandable to restate the contract here; no behaviour is added.
     */
    @Override
    boolean setExpanded(boolean expanded);
}
