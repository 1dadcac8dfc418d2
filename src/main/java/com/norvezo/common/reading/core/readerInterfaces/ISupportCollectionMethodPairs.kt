package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

/**
 * Lets a reader tie each collection method to a transponder type, beyond the single
 * transponderType in IReader.
 */
interface ISupportCollectionMethodPairs : IReader {
    /**
     * Collection method pairs supported, each a transponder type with its collection method.
     */
    val supportedCollectionMethodPairs : List<Pair<TransponderType, CollectionMethod>>
}
