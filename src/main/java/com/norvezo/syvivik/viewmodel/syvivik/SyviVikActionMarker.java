package com.norvezo.syvivik.viewmodel.syvivik;

/** Marker for actions sent through a SyviVikDispatcher. */
public interface SyviVikActionMarker {}
