/*
 * Carries the selected reader-code ids and chosen filter that SelectReaderCodeContract.parseResult
 * returns.
 */
package com.norvezo.syvivik.contracts

class SelectReaderCodesResult(val readerCodeIds: IntArray, val readerCodeFilter: ReaderCodeFilter)
