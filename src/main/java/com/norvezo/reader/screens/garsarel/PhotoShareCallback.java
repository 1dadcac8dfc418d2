/*
 * Receives the Uri of a photo and launches the stored intent with that Uri attached and read and
 * write grants set. The launch goes through the plugin callbacks' host with request code 6. It
 * returns Unit, so it can serve where a Kotlin function value is expected.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;

import callbacks.SemanticsBlock;

import kotlin.Unit;

public final class PhotoShareCallback implements SemanticsBlock {
    public final PluginCallbacks pluginCallbacks;
    public final Intent photoIntent;

    public PhotoShareCallback(PluginCallbacks pluginCallbacks, Intent intent) {
        this.pluginCallbacks = pluginCallbacks;
        this.photoIntent = intent;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        PluginCallbacks pluginCallbacks = this.pluginCallbacks;
        Intent photoIntent = this.photoIntent;
        // 3 = grant read and write permission on the shared URI
        photoIntent.setFlags(3);
        // Attaching the Uri as ClipData makes the permission flags apply to it for the receiving
        // activity.
        photoIntent.setClipData(new ClipData(new ClipDescription("photo_path", new String[]{"text/uri-list"}),
                new ClipData.Item(uri)));
        pluginCallbacks.host.startActivityForResult(photoIntent, 6);
        return Unit.INSTANCE;
    }
}
