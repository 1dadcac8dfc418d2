/*
 * Keeps HistoricalRead objects in a TreeSet ordered by their natural ordering, and adds index
 * access and forward walks that find the next read in set order that is not a skip.
 * getMostRecentNonSkipRead starts at the first element and, if that one is a skip, hands over to
 * getNextNonSkipRead, which steps forward with getNextRead (TreeSet.higher).
 */
package com.norvezo.common.model;

import java.io.Serializable;
import java.util.SortedSet;
import java.util.TreeSet;

public class HistoricalReads extends TreeSet<HistoricalRead> implements Serializable {

    public HistoricalReads() {}

    public HistoricalReads(SortedSet<HistoricalRead> source) {
        super(source);
    }

    public HistoricalRead get(int index) {
        // Copies the whole set into an array on every call, so each lookup costs O(n); an index
        // outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
        Object[] arr = this.toArray();
        return (HistoricalRead) arr[index];
    }

    public HistoricalRead getMostRecentNonSkipRead() {
        if (size() > 0) {
            return first().isSkip() ? getNextNonSkipRead(this.first()) : this.first();
        }
        return null;
    }

    public HistoricalRead getNextNonSkipRead(HistoricalRead read) {

        if (size() > 0) {
            read = getNextRead(read);
            if (read == null || !read.isSkip()) {
                return read;
            }
            // Bounded by the set size so that a run of skip reads cannot loop forever.
            for (int i = 0; i < size(); i++) {
                read = getNextRead(read);
                if (read != null && !read.isSkip()) {
                    return read;
                }
            }
        }
        return null;
    }

    public HistoricalRead getNextRead(HistoricalRead read) {
        return read != null && size() > 0 ? higher(read) : null;
    }
}
