/*
 * Callbacks for index problems: a bad format, a missing mandatory index, or an index given with a
 * skip code.
 */
package com.norvezo.reader.syvivik;

public interface IndexErrorCallbacks {
    void indexFormatError();

    void missingMandatoryIndex();

    void skipContainsIndex();
}
