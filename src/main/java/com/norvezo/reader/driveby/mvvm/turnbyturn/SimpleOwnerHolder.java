package com.norvezo.reader.driveby.mvvm.turnbyturn;

import androidx.lifecycle.LifecycleOwner;

public final class SimpleOwnerHolder extends LifecycleOwnerHolder {
    public final LifecycleOwner heldOwner;

    public SimpleOwnerHolder(LifecycleOwner owner) {
        super(owner);
        this.heldOwner = owner;
    }

    /**
     * heldOwner is the same object given to the base, so both getters agree.
     */
    @Override
    public LifecycleOwner getOwner() {
        return this.heldOwner;
    }
}
