/*
 * Empty marker interface, with no members for implementers to provide.
 */
package com.norvezo.reader.bravarix.viewmodel;

public interface BravaRixViewMarker {
}
