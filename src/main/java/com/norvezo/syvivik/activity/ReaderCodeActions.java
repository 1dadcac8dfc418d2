/*
 * Two reader-code UI actions: request a save, and toggle the selection of one ReaderCodeStatus.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.ReaderCodeStatus;

public interface ReaderCodeActions {
    void requestSave();

    void toggleSelected(ReaderCodeStatus readerCodeStatus);
}
