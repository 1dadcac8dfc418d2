/*
 * Callback contract for loading content into the LazyLoadingLayout passed to it.
 */
package com.norvezo.reader.ui.views;

public interface LoadContentListener {
    void onLoadContent(LazyLoadingLayout loadLayout);
}
