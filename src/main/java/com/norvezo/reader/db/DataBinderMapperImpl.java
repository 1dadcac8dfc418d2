/*
 * Answers the Android data-binding framework's lookups for this module. collectDependencies hands
 * the work to two dependency mappers. Here getDataBinder only checks that a view has a tag when
 * its layout is listed in viewTagIds, and then returns null. getLayoutId and convertBrIdToString
 * read the nested lookup tables.
 */
package com.norvezo.reader.db;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so an unlisted layout id counts as no
     * layout.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is mapped, to "_all"; any other id falls through to null.
        String tmpVal = (String) BrIdLookup.keys.get(id);
        if (tmpVal != null) {
            return tmpVal;
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvezo.reader.resources.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        int localizedLayoutId = viewTagIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views != null && views.length != 0) {
            int localizedLayoutId = viewTagIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or one missing from the map gives 0, which means no layout.
        if (tag == null || (tmpVal = (Integer) LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /** This module's binding variable names, by id; it declares none of its own. */
    public static class BrIdLookup {
        static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

        static {
            // Id 0 is the framework's "_all" entry, which notifies every binding variable.
            keys.put(0, "_all");
        }

        private BrIdLookup() {
        }
    }

    /** This module's layout ids, by tag; it has no data-binding layouts. */
    public static class LayoutIdLookup {
        static final java.util.HashMap<String, Integer> keys = new java.util.HashMap<String, Integer>(0);

        private LayoutIdLookup() {
        }
    }
}
