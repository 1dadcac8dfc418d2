/*
 * Keeps photo categories as a list plus two HashMap indexes, one by name and one by pcid, which
 * add fills together.
 */
package com.norvezo.common.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of unique PhotoCategory instances. They are identified by name or id
 */
public class PhotoCategories extends ArrayList<PhotoCategory> {
    private final Map<String, PhotoCategory> nameToCategory = new HashMap<>();
    private final Map<Integer, PhotoCategory> pcidToCategory = new HashMap<>();

    @Override
    public boolean add(PhotoCategory category) {
        // The list keeps duplicates, while each map keeps only the last category added for a given
        // name or pcid.
        super.add(category);
        nameToCategory.put(category.getName(), category);
        pcidToCategory.put(category.getPcid(), category);
        return true;
    }
    public PhotoCategory getByName(String name) {
        return nameToCategory.get(name);
    }
    public PhotoCategory getByPcid(int pcid) {
        return pcidToCategory.get(pcid);
    }
    /**
     * Returns a new list with one category per name, in HashMap order rather than insertion order.
     */
    public List<PhotoCategory> getCategoryValues() {
        return new ArrayList<>(nameToCategory.values());
    }
}
