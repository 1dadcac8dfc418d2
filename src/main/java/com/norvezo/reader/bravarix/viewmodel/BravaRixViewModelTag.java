/*
 * Declares no members, so it acts only as a type that other classes can implement.
 */
package com.norvezo.reader.bravarix.viewmodel;

public interface BravaRixViewModelTag {
}
