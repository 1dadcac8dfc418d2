/*
 * Pairs an integer response id with a LifecycleOwner. Both are set at construction, and the base
 * class keeps the owner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import androidx.lifecycle.LifecycleOwner;

public final class ResponseIdHolder extends LifecycleOwnerHolder {
    public final int responseId;

    public ResponseIdHolder(int responseId, LifecycleOwner owner) {
        super(owner);
        this.responseId = responseId;
    }

    public final int getResponseId() {
        return this.responseId;
    }
}
