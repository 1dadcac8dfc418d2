/*
 * Declares the actions the reader-code selection screen reports back: saving, toggling one status
 * and changing the search text.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.ReaderCodeStatus;

public interface ReaderCodeSelectionCallbacks {
    void requestSave();

    void toggleSelected(ReaderCodeStatus readerCodeStatus);

    void updateSearchQuery(String newSearchQuery);
}
