/*
 * Supplies the data-binding lookups for a module with no binding layouts and a single binding
 * variable name, and passes real layout work to the base adapters mapper returned from
 * collectDependencies. Every lookup reads the static tables below, so an id or tag missing from
 * them gives null or 0.
 */
package com.norvezo.reader.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing is put into this array here, so get returns 0 for any layout id and both
     * getDataBinder overloads return null before looking at a tag.
     */
    public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        if (tagRequiredViewIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // The null and empty checks come first so views[0] is never read from an empty array.
        if (views == null || views.length == 0 || tagRequiredViewIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer intValue;
        // A null tag or one missing from the map gives 0, e.g. any tag while the map is empty.
        return (tag == null || (intValue = (Integer) LayoutIdLookup.keys.get(tag)) == null) ? 0 : intValue.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id is absent, and SparseArray returns null for it.
        return (String) BrIdLookup.keys.get(localId);
    }

    /** This module's binding variable names, by id; it declares none of its own. */
    public static class BrIdLookup {
        static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

        static {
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
