/*
 * Wraps a call to the layout's loadContent so it can be posted or run later as a plain Runnable.
 */
package com.norvezo.reader.ui.views;

public final class LazyLoadingRunnable implements Runnable {

    public final LazyLoadingLayout layout;

    public LazyLoadingRunnable(LazyLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.loadContent();
    }
}
