/*
 * Bundles reader code ids with a ReaderCodeFilter as one launch input.
 */
package app.launch.contracts

import com.norvezo.syvivik.contracts.ReaderCodeFilter

class ReaderCodeScanInput(
    val readerCodeIds: IntArray,
    val readerCodeFilter: ReaderCodeFilter)
