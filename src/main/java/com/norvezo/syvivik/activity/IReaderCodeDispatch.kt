/*
 * Callbacks to toggle a reader code's selection and to request a save.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.ReaderCodeStatus

interface IReaderCodeDispatch {
    fun toggleSelected(readerCodeStatus: ReaderCodeStatus)
    fun requestSave()
}
