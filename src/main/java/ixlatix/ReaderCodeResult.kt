/*
 * Holds the selected reader code ids together with the filter returned by the selection screen.
 */
package ixlatix

import com.norvezo.syvivik.contracts.ReaderCodeFilter

class ReaderCodeResult(
    val readerCodeIds: IntArray,
    val readerCodeFilter: ReaderCodeFilter
)
