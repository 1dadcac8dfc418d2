/*
 * Finishes an openIntent request once the external photos URI is known. It grants the target read
 * and write access to that URI, passes the URI as clip data and starts the activity from the
 * fragment.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PhotoIntentCallback implements Function1 {
    public final Intent intent;
    public final PluginCallbackHandler callbacks;

    @Override
    public final Object invoke(Object uri) {
        Uri meterExtrasPath = (Uri) uri;
        PluginCallbackHandler callbacks = this.callbacks;
        Intent intent = this.intent;
        // setFlags replaces any flags the intent already had. The grant flags apply to URIs in the
        // intent's clip data, which is why the URI is placed there.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(new ClipData(new ClipDescription("photo_path", new String[]{ClipDescription.MIMETYPE_TEXT_URILIST}), new ClipData.Item(meterExtrasPath)));
        callbacks.fragment.startActivityForResult(intent, 6);
        return Unit.INSTANCE;
    }

    public PhotoIntentCallback(PluginCallbackHandler callbacks, Intent intent) {
        this.callbacks = callbacks;
        this.intent = intent;
    }
}
