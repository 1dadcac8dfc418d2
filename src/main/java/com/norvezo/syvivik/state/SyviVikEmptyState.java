/*
 * A stateless marker singleton; callers share INSTANCE rather than creating copies.
 */
package com.norvezo.syvivik.state;

public final class SyviVikEmptyState implements SyviVikMarker {
    public static final SyviVikEmptyState INSTANCE = new SyviVikEmptyState();
}
