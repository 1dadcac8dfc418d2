/*
 * Maps each key to a list of values, appending on put and creating a key's list the first time it
 * is used.
 */
package com.norvezo.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrayListMultiMap<K, V> {

    private final Map<K, List<V>> keyToValues = new HashMap<>();

    public boolean containsKey(K key) {
        return keyToValues.containsKey(key);
    }

    public List<V> get(K key) {
        // An unknown key gets a fresh empty list that is not stored, so adding to it leaves the
        // map unchanged; a known key returns the live stored list.
        List<V> values = keyToValues.get(key);
        if(values == null) {
            return new ArrayList<>();
        }

        return values;
    }

    public void put(K key, V value) {
        List<V> list = keyToValues.get(key);
        if(list == null) {
            list = new ArrayList<>();
            keyToValues.put(key, list);
        }

        list.add(value);
    }
}
