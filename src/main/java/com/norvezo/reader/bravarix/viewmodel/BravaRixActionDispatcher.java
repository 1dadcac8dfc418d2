package com.norvezo.reader.bravarix.viewmodel;

/**
 * Allows other components to dispatch walk-by actions.
 */
public interface BravaRixActionDispatcher {
    /**
     * Single entry point for actions; callers get no result back.
     */
    void dispatch(BravaRixAction action);
}
