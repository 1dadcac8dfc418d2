package com.norvezo.reader.syvivik;

/**
 * Callbacks for index errors raised by the reading form.
 */
public interface SyviVikIndexErrorListener {
    /**
     * These errors carry no details; the listener learns only which check failed.
     */
    void skipContainsIndex();

    void missingMandatoryIndex();

    void indexFormatError();
}
