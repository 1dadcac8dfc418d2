package com.norvezo.common.utils;

/** Volatile holder of an object reference */
public class VolatileHolder<T> {

    /**
     * Volatile makes each read see the latest write, but a read followed by a write is not atomic.
     */
    public volatile T value;

    public VolatileHolder(T value)
    {
        this.value = value;
    }

    public VolatileHolder()
    {
    }


}
