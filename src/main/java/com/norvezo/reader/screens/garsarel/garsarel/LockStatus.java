/*
 * Two-value enum that marks something as locked or unlocked.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

public enum LockStatus {
    Locked,
    Unlocked
}
