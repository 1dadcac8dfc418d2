/*
 * Connects the plugin service to GarsaRelFragment. On connect it stores the service, registers the
 * fragment's callbacks, clears entries left from any earlier connection, marks the service bound
 * and starts the plugin for the current meter. On disconnect it only clears the bound flag.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.norvezo.common.api.PluginService;

public final class PluginServiceConnection implements ServiceConnection {
    public final GarsaRelFragment fragment;

    public PluginServiceConnection(GarsaRelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        GarsaRelFragment.log.debug("Plugin service connected");
        // The cast sits outside the try block, so a binder of another type throws
        // ClassCastException out of this callback.
        PluginService pluginService = ((PluginService.LocalBinder) service).getService();
        GarsaRelFragment fragment = this.fragment;
        fragment.pluginService = pluginService;
        try {
            pluginService.registerPluginCallbacks(fragment.pluginCallbacks);

            // plugins register their menu entries and intents again after connecting
            fragment.readSavedIntents.clear();
            fragment.pluginMenuEntries.clear();
            // If registration throws, the lists are not cleared and serviceBound keeps its
            // previous value. The error is only logged.
            fragment.serviceBound = true;
            fragment.actionStartPlugin(0, fragment.getMeter().getRdcSurveys().toFilterOutUnsavedSurveys(fragment.viewModel.getUnsavedPluginTypes()));
        } catch (Exception e) {
            GarsaRelFragment.log.error("Cannot send meter displayed error to plugin service", e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        GarsaRelFragment.log.debug("Plugin service disconnected");
        fragment.serviceBound = false;
    }
}
