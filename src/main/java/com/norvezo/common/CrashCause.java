/*
 * Crash origin labels; CrashHandler.classifyCrash picks one per crash.
 */
package com.norvezo.common;

public enum CrashCause { NONE, NORVOVIA_GARMELIX_LIBRARY }
