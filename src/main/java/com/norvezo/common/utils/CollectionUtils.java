/*
 * Static helpers that build mutable lists and sets from varargs and reverse a list.
 */
package com.norvezo.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    @SafeVarargs
    public static <T> List<T> newArrayList(T... elements) {
        ArrayList<T> list = new ArrayList<>();
        for(T element: elements) {
            list.add(element);
        }
        return list;
    }

    @SafeVarargs
    public static <T> Set<T> newHashSet(T... elements) {
        // Duplicates collapse, so newHashSet(1, 1, 2) holds two elements.
        HashSet<T> list = new HashSet<>();
        for(T element: elements) {
            list.add(element);
        }
        return list;
    }

    public static <T> List<T> reverse(List<T> list) {
        // Reverses the argument in place and returns that same instance, so an unmodifiable list
        // throws UnsupportedOperationException.
        Collections.reverse(list);

        return list;
    }
}
