/*
 * Declares no members; it only tags implementing types such as SyviVikEmptyState.
 */
package com.norvezo.syvivik.state;

public interface SyviVikMarker {
}
