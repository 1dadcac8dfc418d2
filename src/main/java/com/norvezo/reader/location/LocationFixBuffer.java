/*
 * Collects location fixes in memory until the caller decides to flush them. addFix appends without
 * limit, shouldFlush reports when the count has reached capacity, and drain hands back the batch
 * and empties the buffer.
 */
package com.norvezo.reader.location;

import app.db.LocationFixEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationFixBuffer {
    public final int capacity;
    public final ArrayList fixes;

    public LocationFixBuffer(int capacity) {
        this.capacity = capacity;
        // The constructor argument is only the list's initial size; the list still grows past it.
        this.fixes = new ArrayList(capacity);
    }

    public final void addFix(long timestampMillis, double latitude, double longitude, boolean hasAccuracy, Float accuracyMetres) {
        LocationFixEntity fix = LocationFixEntity.Companion.build(timestampMillis, latitude, longitude, hasAccuracy, accuracyMetres);
        this.fixes.add(fix);
    }

    public final List<LocationFixEntity> drain() {
        ArrayList list = this.fixes;
        // An empty buffer returns the shared empty list rather than allocating a copy.
        if (list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // The batch is copied before clearing, so the caller keeps it after the buffer is reused.
        // With capacity 3 and 3 fixes, drain returns 3 and size() becomes 0.
        ArrayList copy = new ArrayList(list);
        list.clear();
        return copy;
    }

    public final boolean shouldFlush() {
        // True once the count reaches capacity; a capacity of 0 makes it always true.
        return this.fixes.size() >= this.capacity;
    }

    public final int size() {
        return this.fixes.size();
    }
}
