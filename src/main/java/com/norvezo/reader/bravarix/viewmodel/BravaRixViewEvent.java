/*
 * Empty type that every event passed to BravaRixEventDispatcher.dispatch implements.
 */
package com.norvezo.reader.bravarix.viewmodel;

public interface BravaRixViewEvent {
}
