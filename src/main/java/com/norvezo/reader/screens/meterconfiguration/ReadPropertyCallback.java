/*
 * Finishes the Norrivia configuration screen once the view model holds a result read, saving it
 * and returning its id under "read_id" with RESULT_OK.
 */
package com.norvezo.reader.screens.meterconfiguration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.norvezo.common.model.Read;

public final class ReadPropertyCallback extends Observable.OnPropertyChangedCallback
{
	public final NorriviaConfigureActivity activity;

	public ReadPropertyCallback(NorriviaConfigureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPropertyChanged(Observable sender, int propertyId) {
		// Sender and property id are ignored; while resultRead is null every change is a no-op.
		Read r = activity.viewmodel.resultRead.get();
		if (r != null) {
			r.saveReadAndUpdateRouteItem();
			Bundle args = new Bundle();
			args.putSerializable("read_id", Read.getReadId(r));
			activity.setResult(Activity.RESULT_OK, new Intent().putExtras(args));
			activity.finish();
		}
	}
}
