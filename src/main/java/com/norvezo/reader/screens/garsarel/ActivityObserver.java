/*
 * Adapts GarsaRelActivity's LiveData observations into a single Observer type, chosen by a code
 * fixed at construction. Each code casts the value to the type its handler takes.
 */
package com.norvezo.reader.screens.garsarel;

import androidx.lifecycle.Observer;

public final class ActivityObserver implements Observer {
    public final int action;
    public final GarsaRelActivity activity;

    public ActivityObserver(GarsaRelActivity garsaRelActivity, int action) {
        this.action = action;
        this.activity = garsaRelActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Code 0 expects a Direction, code 1 a Boolean for the replaced MIU, and any other code a
        // Boolean for the replaced meter. A value of the wrong type fails at the cast.
        switch (this.action) {
            case 0:
                GarsaRelActivity.callOnNavigationEvent(this.activity, (GarsaRelActivity.Direction) value);
                break;
            case 1:
                GarsaRelActivity.callOnReplacedMiu(this.activity, (Boolean) value);
                break;
            default:
                GarsaRelActivity.callOnReplacedMeter(this.activity, (Boolean) value);
                break;
        }
    }
}
