package com.norvezo.common.reading.core;

import app.db.RouteItem;

/**
 * Decides which route items a meter selection accepts. The name is what toString returns.
 */
public abstract class SelectMeterFilter
{
    private final String filterName;
    public final int tag;
    public final int priority;

    /**
     * Constructs the filter
     * @param filter the filter name, returned by toString
     */
    public SelectMeterFilter(String filter, int tag, int priority)
    {
        // tag and priority are stored unchanged and are public to callers.
        this.filterName = filter;
        this.tag = tag;
        this.priority = priority;
    }
    /**
     * Returns true if this meter is accepted by the filter
     */
    public abstract boolean accepted(RouteItem item, MeterReadFailures failures);

    @Override public String toString()
    {
        return filterName;
    }
}
