package com.norvezo.syvivik.viewmodel;

/**
 * Marker interface for external events received by the viewmodel.
 */
public interface ViewModelEventMarker {
}
