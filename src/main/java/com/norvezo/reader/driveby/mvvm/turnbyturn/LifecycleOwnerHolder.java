/*
 * Abstract base that keeps the LifecycleOwner given at construction; subclasses can override
 * getOwner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleOwnerHolder {
    public final LifecycleOwner owner;

    public LifecycleOwnerHolder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return this.owner;
    }
}
