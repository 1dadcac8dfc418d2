package com.norvezo.reader.driveby.mvvm.turnbyturn;

import androidx.lifecycle.LifecycleOwner;

public final class SimpleOwnerHolder extends LifecycleOwnerHolder {
    public final LifecycleOwner owner2;

    public SimpleOwnerHolder(LifecycleOwner owner2) {
        super(owner2);
        this.owner2 = owner2;
    }

    /**
     * owner2 is the same object given to the base, so both getters agree.
     */
    @Override
    public LifecycleOwner getOwner() {
        return this.owner2;
    }
}
