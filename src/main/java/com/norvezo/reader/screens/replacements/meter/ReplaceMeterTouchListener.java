/*
 * Touch listener whose id picks the behaviour: 0 hands the event to
 * ReplaceMeterActivity.onMeterBrandTouch, 1 calls clearFocusAndHideKeyboard on a SearchView when
 * its b() check passes, and any other id handles ACTION_UP for a k_2 target. Because target is
 * stored as Object, the id must match the target's type or the cast throws ClassCastException.
 */
package com.norvezo.reader.screens.replacements.meter;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

import k5.k_2;

public final class ReplaceMeterTouchListener implements View.OnTouchListener {
    public final int id;
    public final Object target;

    public ReplaceMeterTouchListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        switch (this.id) {
            case 0:
                // This is the only case that can report the touch as consumed, through the
                // activity's return value.
                handled = ReplaceMeterActivity.onMeterBrandTouch((ReplaceMeterActivity) this.target, view, motionEvent);
                break;
            case 1:
                int ignored = SearchView.D;
                SearchView searchView = (SearchView) this.target;
                if (searchView.b()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                // Returning false lets the view go on to process the touch itself.
                handled = false;
                break;
            default:
                k_2 delegate = (k_2) this.target;
                // Only ACTION_UP is acted on; down and move events pass straight through.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A last activation outside the 0..300 ms window clears the flag before toggling
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    // For example, with a stored stamp of 1000, a now of 1200 gives elapsed 200
                    // and m is kept. A now of 1400 gives 400, which resets m. A negative elapsed
                    // also resets it.
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.m = false;
                    }
                    delegate.p();
                    // m is set true and the time stamped after p(), so the next ACTION_UP measures
                    // its interval from this one.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                handled = false;
                break;
        }
        return handled;
    }
}
