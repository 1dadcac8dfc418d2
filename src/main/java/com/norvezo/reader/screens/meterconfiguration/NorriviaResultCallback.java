/*
 * Finishes the Norrivia screen once the model holds a result read: the read is saved, its route
 * item is updated, and its id is returned with RESULT_OK.
 */
package com.norvezo.reader.screens.meterconfiguration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.norvezo.common.model.Read;

public final class NorriviaResultCallback extends Observable.OnPropertyChangedCallback {

    public final NorriviaConfigureActivity activity;

    public NorriviaResultCallback(NorriviaConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        // The property id is ignored; any change notification re-reads the result, and a null read
        // leaves the screen open.
        Read read = activity.viewmodel.resultRead.get();
        if (read != null) {
            Bundle bundle = new Bundle();
            // The read is saved before its id is put into the bundle, so the caller receives the
            // id of the stored read.
            read.saveReadAndUpdateRouteItem();

            bundle.putSerializable("read_id", Read.getReadId(read));

            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, resultIntent);

            activity.finish();
        }
    }

}
