package com.norvezo.reader.screens.settings;

/**
 * Gives an item an integer key. An implementation should return the same value for the same item
 * on every call.
 */
public interface StableKeyed {
    int getStableKey();
}
