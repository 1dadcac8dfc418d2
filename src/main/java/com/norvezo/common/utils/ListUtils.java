/*
 * Provides predicate-based search, filtering, removal and chunking over Iterables using Guava's
 * Predicate. contains and first both build on firstOrNull, where null means no match, so a null
 * element that matches is treated as missing.
 */
package com.norvezo.common.utils;

import com.google.common.base.Predicate;
import com.norvezo.common.reading.core.exceptions.ReaderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListUtils {
    public static <T> boolean contains(Iterable<T> source, Predicate<T> predicate) {
        return firstOrNull(source, predicate) != null;
    }

    /**
     * Throws a RuntimeException when nothing matches, including when the only match is a null
     * element.
     */
    public static <T> T first(Iterable<T> source, Predicate<T> predicate) {
        T item = firstOrNull(source, predicate);

        if (item != null)
            return item;

        throw new RuntimeException("Expected item missing in source");
    }


    public static <T> T firstOrNull(Iterable<T> source, Predicate<T> predicate) {
        for (T t : source) {
            if (predicate.apply(t)) {
                return t;
            }
        }

        return null;
    }

    /**
     * Hands the callback successive read-only chunks of partitionSize items, with the remainder
     * last. Example: five items with size 2 give [a, b], [c, d], [e]. A size of zero or less gives
     * one-item chunks, since the check passes after every add.
     */
    public static <T> void partition(Iterable<T> source, int partitionSize, PartitionCallback<T, ReaderException> callback) throws ReaderException {
        List<T> thisPartition = new ArrayList<T>();

        for (T item : source) {
            thisPartition.add(item);

            if (thisPartition.size() >= partitionSize) {
                callback.call(Collections.unmodifiableList(thisPartition));
                // A new list is started rather than cleared, because the callback received a view
                // of the old list and clearing it would empty that view.
                thisPartition = new ArrayList<>();
            }
        }

        if (thisPartition.size() > 0) {
            callback.call(Collections.unmodifiableList(thisPartition));
        }
    }

    public static <T> boolean removeFirst(ArrayList<T> source, Predicate<T> predicate) {
        for (T t : source) {
            if (predicate.apply(t)) {
                // Returning right after removal keeps the for-each loop from continuing over a
                // list it has just changed.
                source.remove(t);
                return true;
            }
        }

        return false;
    }

    public static <T> List<T> toList(Iterable<T> source) {
        ArrayList<T> result = new ArrayList<T>();
        for(T t: source) {
            result.add(t);
        }

        return result;
    }

    /**
     * Filters lazily by looking one match ahead, with null as the end marker: a matching null
     * element stops iteration, and next() past the end returns null.
     */
    public static <T> Iterable<T> where(Iterable<T> source, Predicate<T> predicate) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new Iterator<T>() {
                    // Declared before next so it is already set when next's initializer calls
                    // getNext, which searches for the first match as soon as iterator() is called.
                    Iterator<T> sourceIterator = source.iterator();
                    T next = getNext();

                    public T getNext() {
                        while (sourceIterator.hasNext()) {
                            T t = sourceIterator.next();
                            if (predicate.apply(t)) {
                                return t;
                            }
                        }

                        return null;
                    }

                    @Override
                    public boolean hasNext() {
                        return next != null;
                    }

                    @Override
                    public T next() {
                        T result = next;
                        next = getNext();
                        return result;
                    }
                };
            }
        };
    }

    public interface PartitionCallback<TEntryType, TException extends Exception> {
        void call(List<TEntryType> partition) throws TException;
    }
}
