/*
 * Marker type for actions passed to BravaRixActionDispatcher.dispatch; it declares no members.
 */
package com.norvezo.reader.bravarix.viewmodel;

public interface BravaRixAction {}
