/*
 * Marker type for connection settings; it declares no members, so the settings a connection needs
 * live in its implementing types.
 */
package com.norvovia.sirt.connection;

public interface SirtConnectionParams {
}
