/*
 * Walks Android cursors by column 0. A null cursor is treated as empty, and use closes the cursor
 * once the walk ends or throws.
 */
package com.norvezo.reader.db.utils

import android.database.Cursor

inline fun <T : Cursor?> T.forEachIntId(method: (Int) -> Unit) {
    this?.use {
        while (moveToNext()) {
            method(getInt(0))
        }
    }
}

fun <T : Cursor?> T.forEachLongId(method: (Long) -> Unit) {
    this?.use {
        while (moveToNext()) {
            method(getLong(0))
        }
    }
}

fun <T : Cursor?> T.forEachString(method: (String) -> Unit) {
    this?.use {
        while (moveToNext()) {
            method(getString(0)!!)
        }
    }
}

/**
 * Calls method with arrays of at most batchSize ids, copying a short final batch to its exact
 * length. Because isAfterLast turns true only after a failed moveToNext, 5 rows with batchSize 2
 * give batches of 2, 2 and 1. With 4 rows the batches are 2 and 2, followed by an empty array.
 */
inline fun <T : Cursor?> T.forEachIdsBatch(batchSize: Int, method: (IntArray) -> Unit) {
    this?.use {
        while (!isAfterLast) {
            val idBatch = IntArray(batchSize)
            var i = 0
            while (i < batchSize) {
                if (!moveToNext()) {
                    break              // end of ResultSet
                }
                idBatch[i++] = getInt(0)
            }

            if (i == batchSize) {
                method(idBatch)
            } else {
                method(idBatch.copyOf(i))
            }
        }
    }
}

fun Cursor.currentIntId(): Int = getInt(0)

fun <T : Cursor?> T.toIterable(): Iterable<Int> = if (this == null) emptyList() else CursorIntIterable(this)
