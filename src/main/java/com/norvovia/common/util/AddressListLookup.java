package com.norvovia.common.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Looks up lists of strings by integer key.
 */
public class AddressListLookup {
    private Map<Integer, List<String>> listsByKey;

    // The first map is not stored
    public AddressListLookup(Map<Integer, Integer> product, Map<Integer, List<String>> lists) {
        // The map is kept by reference, so later changes to it show in lookups.
        listsByKey = lists;
    }

    /**
     * An unknown key gives an immutable empty list, never null.
     */
    public List<String> getValues(Integer key) {
        List<String> list = listsByKey.get(key);
        if (list != null) {
            return list;
        }
        return Collections.emptyList();
    }
}
