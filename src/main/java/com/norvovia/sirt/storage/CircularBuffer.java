package com.norvovia.sirt.storage;

import com.norvovia.sirt.util.Log;

import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * A circular buffer (ring buffer, circular queue) is an array with read and write indices,
 * which are incremented every time an access is performed.
 * This circular buffer is used by clients to read telegrams in insertion order.
 *
 * @param <T> Serializable objects (telegrams)
 */
@SuppressWarnings({"unchecked", "UnusedReturnValue"})
class CircularBuffer<T extends Serializable> implements Serializable {

    //------------------------------ATTRIBUTES---------------------------------
    private static final String tag = "a";
    private T items[];
    private int writeIndex;
    private int maxIndex;
    private int readIndex;
    private boolean wrapped;

    //------------------------------CONSTRUCTORS-------------------------------
    /**
     * Initializes circular buffer class
     * @param size Buffer size
     */
    public CircularBuffer(Class<T> cls, int size) {
        //noinspection unchecked
        items = (T[]) Array.newInstance(cls, size);

        // -1 marks an empty buffer, and the first push moves both indexes to 0.
        writeIndex = -1; //invalid index value
        // A size of 0 gives maxIndex -1, so the first push writes slot 0 of an empty array and
        // throws.
        maxIndex = size - 1;
        readIndex = -1; //invalid index value
        wrapped = false;
    }

    public final int getWriteIndex() {
        synchronized (this) {
            return this.writeIndex;
        }
    }

    public final int getReadIndex() {
        synchronized (this) {
            return this.readIndex;
        }
    }

    /**
     * Returns object at position. Starting index is 0 that is initiated with first push.
     * @param pos position at which to return an item
     * @return T stored at position
     */
    public final T get(int pos) {
        // Bounds are checked against capacity, not written slots, so unwritten positions return
        // null. An out-of-range position returns null when Log.errorOrThrowInDebug does not throw.
        if ( pos < 0 || pos > maxIndex) {
            Log.errorOrThrowInDebug(
                    tag, new IndexOutOfBoundsException("Wrong pos: " + pos + ", max pos: " + maxIndex));
            return null;
        }

        synchronized (this) {
            return items[pos];
        }
    }

    /**
     * Adds value into list
     * @param newItem Value that will be added
     * @return Entry that has been replaced
     */
    public final Entry<T> push(T newItem) {

        synchronized (this) {
            if (readIndex == -1) {
                readIndex = 0;
            }

            // With size 3, writes go to slots 0, 1 and 2. The fourth write goes to 0 with read at
            // 1, the fifth to 1 with read at 2, and the sixth to 2 with read back at 0.
            if (writeIndex == maxIndex) {
                writeIndex = 0;

                readIndex = maxIndex == 0 ? 0 : 1;
                wrapped = true;
            } else {
                writeIndex++;

                if (wrapped) { //if overflow increment also read index
                    if (readIndex == maxIndex) {
                        readIndex = 0;
                    } else {
                        readIndex++;
                    }
                }
            }

            // Captures the overwritten item before it is replaced.
            Entry<T> existingItem = new Entry<>(items[writeIndex], writeIndex);
            items[writeIndex] = newItem;

            return existingItem;
        }
    }

    /**
     * Invalidates the read and write indices.
     */
    public final void reset() {
        synchronized (this) {
            readIndex = -1; //invalid index value
            writeIndex = -1; //invalid index value
            wrapped = false;
        }
    }

    //------------------------------INTERNAL CLASS-----------------------------
    /**
     * Item with its position
     * @param <T> Object type
     */
    public static final class Entry<T> {
        public Entry(T item, int pos) {
        }
    }
}
