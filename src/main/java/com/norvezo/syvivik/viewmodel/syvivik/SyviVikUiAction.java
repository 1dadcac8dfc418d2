package com.norvezo.syvivik.viewmodel.syvivik;

/**
 * Marker supertype for everything passed to SyviVikDispatcher.dispatch.
 */
public interface SyviVikUiAction {
}
