/*
 * Declares an empty interface, so implementing it adds no methods or behavior.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

public interface NorvoviaFrameListener {
}
