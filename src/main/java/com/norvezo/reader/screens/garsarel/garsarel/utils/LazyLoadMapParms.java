/*
 * Bundles a request code with the LazyLoadingLayout it goes with. Both are fixed at construction
 * and can only be read back through the getters.
 */
package com.norvezo.reader.screens.garsarel.garsarel.utils;

import com.norvezo.reader.ui.views.LazyLoadingLayout;

public class LazyLoadMapParms {

    private String requestCode;
    private LazyLoadingLayout lazyLoadingLayout;

    public LazyLoadMapParms(String requestCode, LazyLoadingLayout lazyLoadingLayout) {
        this.requestCode = requestCode;
        this.lazyLoadingLayout = lazyLoadingLayout;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public LazyLoadingLayout getLazyLoadingLayout() {
        return lazyLoadingLayout;
    }
}
