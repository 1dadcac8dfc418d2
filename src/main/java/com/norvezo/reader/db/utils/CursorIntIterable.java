/*
 * Exposes a cursor's first-column ints as an Iterable. Every iterator shares this one cursor, so
 * each iteration resumes from its current position.
 */
package com.norvezo.reader.db.utils;

import android.database.Cursor;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CursorIntIterable implements Iterable<Integer>, KMappedMarker {
    public final Cursor cursor;

    @Override
    public Iterator<Integer> iterator() {
        return new CursorIntIterator(this.cursor);
    }

    public CursorIntIterable(Cursor cursor) {
        this.cursor = cursor;
    }
}
