package com.norvezo.common.filters;

import app.db.dao.RouteItemEntity;

import android.graphics.drawable.Drawable;

import com.norvezo.reader.db.utils.ResourceStrings;

/*
This is the base class used to create a Filter for the Route Items that are loaded.
 */
public abstract class BaseMeterFilter {

    /**
     * Returns true when the route item should be kept by this filter.
     */
    public abstract boolean matches(RouteItemEntity routeItem);

    /* A unique client id. Default is titleTextId
     */
    public int getId() {
        // Filters sharing a title resource also share an id, so a subclass whose title can repeat
        // must override this.
        return getTitleTextId();
    }

    /* Resource id of the title text
     */
    public abstract int getTitleTextId();

    /* Resource id of the drawable view to show when the filter is checked
     */
    public abstract int checkedDrawable();

    /* The title text of the filter to show in the UI
     */
    public String getTitleText() {
        return ResourceStrings.getString(this.getTitleTextId());
    }

    public Drawable getDrawable(int drawableId) {
        return ResourceStrings.getDrawable(drawableId);
    }
}
