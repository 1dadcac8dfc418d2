/*
 * Walks a cursor forward one row at a time, holding in next whether the cursor currently sits on a
 * row.
 */
package com.norvezo.reader.db.utils;

import android.database.Cursor;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterates over the int values in the first column of a cursor.
 */
public final class CursorIntIterator implements Iterator, KMappedMarker {
    public final Cursor cursor;
    public boolean next;

    @Override
    public Integer next() {
        // Reads the current row before advancing, so call it only while hasNext is true.
        int value = this.cursor.getInt(0);
        this.next = this.cursor.moveToNext();
        return value;
    }

    public CursorIntIterator(Cursor cursor) {
        this.cursor = cursor;
        // Moves to the first row at once, so the cursor must start before its first row. The
        // cursor is never closed here.
        this.next = this.cursor.moveToNext();
    }

    public final boolean getNext() {
        return this.next;
    }

    @Override
    public boolean hasNext() {
        return this.next;
    }

    @Override
    public void remove() {
        throw  (new UnsupportedOperationException("Operation is not supported for read-only collection"));
    }

    public final void setNext(boolean next) {
        this.next = next;
    }
}
