package com.bridetra.metering.izar.system.data.dictionary.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * entity representing a dictionary
 */
@Root
public final class Dictionary {

    /**
     * list of dictionary entries
     */
    @ElementList(name = "entries", entry = "entry")
    private List<Entry> entries = new ArrayList<>();

    /**
     * add entry to dictionary
     *
     * @param entry entry to be added (must not be null)
     */
    public final void addEntry(final Entry entry) {
        // Goes straight into the backing list. Views returned earlier by getEntries are read-only
        // but see this addition.
        entries.add(entry);
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        final Class<?> clazz = o.getClass();

        // An exact class match is required. Equality depends only on the entries and their order.
        if (Dictionary.class == clazz) {

            final Dictionary castedObj = (Dictionary) o;

            return this.entries.equals(castedObj.entries);
        }

        return false;
    }

    /**
     * Returns an unmodifiable view of the entries.
     *
     * @return an unmodifiable view of the entries
     */
    public final List<Entry> getEntries() {
        return Collections.unmodifiableList(this.entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    /**
     * Replaces the entries with a copy of the given list.
     *
     * @param entries the entries to set
     */
    @Deprecated
    public final void setEntries(final List<Entry> entries) {
        // The copy detaches this dictionary from the caller's list. Null gives an empty list, so
        // the field is never null.
        List<Entry> tmp = new ArrayList<>();
        if (entries != null)
            tmp.addAll(entries);
        this.entries = tmp;
    }
}
