/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.norvezo.reader.tortetix.readers.homerider;

public interface HomeRiderReadItem {
}
