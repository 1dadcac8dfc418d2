/*
 * Forwards observed values to the Norrivia configuration activity: kind 0 casts them to Boolean
 * for the in-process handler, any other kind casts them to String for skip handling, so a value of
 * another type throws ClassCastException.
 */
package com.norvezo.reader.screens.meterconfiguration;

import androidx.lifecycle.Observer;

public final class NorriviaConfigureObserver implements Observer
{
	public final int kind;

	public final NorriviaConfigureActivity activity;

	public NorriviaConfigureObserver(NorriviaConfigureActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
    public final void onChanged(Object o) {
        switch (this.kind) {
			case 0: {
				activity.handleConfigurationInProcess((Boolean) o);
				return;
			}
			default: {
				activity.handleSkipConfiguration((String) o);
				return;
			}
		}
    }
}
