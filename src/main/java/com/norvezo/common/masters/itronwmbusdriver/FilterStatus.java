package com.norvezo.common.masters.itronwmbusdriver;

/**
 * Where a meter stands in the Master 5 selection: free, holding a filter slot, or receiving frames.
 */
public enum FilterStatus {
    Available,
    Allocated,
    InRead
}
