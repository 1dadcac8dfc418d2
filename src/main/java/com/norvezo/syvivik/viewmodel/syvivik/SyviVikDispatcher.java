package com.norvezo.syvivik.viewmodel.syvivik;

public interface SyviVikDispatcher {
    /**
     * Single entry point for UI actions; any SyviVikUiAction subtype is accepted.
     */
    void dispatch(SyviVikUiAction action);
}
