package com.norvezo.reader.bravarix.viewmodel;

public interface BravaRixEventDispatcher {
    /**
     * Single entry point for BravaRixViewEvent instances; implementations decide how each is
     * handled.
     */
    void dispatch(BravaRixViewEvent event);
}
