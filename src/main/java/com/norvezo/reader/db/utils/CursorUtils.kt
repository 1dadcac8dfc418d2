/*
 * Extension helpers that read a cursor's first column as int or long ids, or as strings: one at a
 * time, in fixed-size batches, or through an Iterable. The forEach helpers return at once on a
 * null cursor and close the cursor when done. toIterable turns a null cursor into an empty list
 * and leaves closing to the caller.
 */
package com.norvezo.reader.db.utils

import android.database.Cursor

fun Cursor.currentIntId() = getInt(0)

/**
 * Reads the ids in the first column in batches of [batchSize], passes each batch to [method]
 * and closes the cursor afterwards.
 */
inline fun <T : Cursor?> T?.forEachIdsBatch(batchSize: Int, method: (IntArray) -> Unit) {
    if (this == null)
        return;
    use {
        // isAfterLast only turns true after moveToNext fails, so the last pass may read nothing;
        // method is then skipped. With batchSize 3 and 7 rows, method gets 3 ids, then 3, then a
        // copied array of 1.
        while (!isAfterLast) {
            var localBatchIds = IntArray(batchSize)
            // Read the chunk in
            var readBatchSize = batchSize
            for (i in 0 until batchSize) {
                if (!moveToNext()) {
                    // no more data
                    readBatchSize = i
                    break
                }
                localBatchIds[i] = getInt(0)
            }
            if (readBatchSize == batchSize) {
                method(localBatchIds);
            }
            else if (readBatchSize > 0) {
                val shorterResults = IntArray(readBatchSize)
                System.arraycopy(localBatchIds, 0, shorterResults, 0, readBatchSize);
                method(shorterResults);
            }
        }
    }
}

inline fun <T : Cursor?> T?.forEachLongId(method: (Long) -> Unit) {
    if (this == null)
        return;
    use {
        while (moveToNext()) {
            method(getLong(0))
        }
    }
}

inline fun <T : Cursor?> T?.forEachIntId(method: (Int) -> Unit) {
    if (this == null)
        return;
    use {
        while (moveToNext()) {
            method(getInt(0))
        }
    }
}

inline fun <T : Cursor?> T?.forEachString(method: (String) -> Unit) {
    if (this == null)
        return;
    use {
        while (moveToNext()) {
            method(getString(0)!!)
        }
    }
}

private class CursorIntIterable(private val cursor: Cursor) : Iterable<Int> {
    override fun iterator() = object : Iterator<Int> {
        // hasNext moves the cursor forward, so each call uses up a row; callers must call next
        // exactly once after each hasNext.
        override fun hasNext(): Boolean = cursor.moveToNext()

        override fun next() = cursor.getInt(0)
    }
}

fun <T : Cursor?> T?.toIterable(): Iterable<Int> = this?.let { CursorIntIterable(it) } ?: emptyList()
