/*
 * Receives callbacks from the plugin service and forwards them to the owning GarsaRelFragment.
 * Menu entries and read-saved intents are appended to the fragment's lists, and published results
 * go into its view model. Opening an intent first fetches the external photos URI asynchronously,
 * and PhotoIntentCallback then attaches that URI and starts the activity.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norvezo.common.api.PluginMenuEntry;
import com.norvezo.common.api.PluginService;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.readerapi.model.PluginData;

public final class PluginCallbackHandler implements PluginService.PluginCallbacks {
    public final GarsaRelFragment fragment;

    public PluginCallbackHandler(GarsaRelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openIntent(Intent intent) {
        Fragment fragment = this.fragment;
        // The URI arrives later, tied to the view lifecycle owner. requireContext throws
        // IllegalStateException if the fragment is not attached.
        PhotoDao.Companion.getExternalPhotosUriAsync(fragment.requireContext(),
                fragment.getViewLifecycleOwner(), new PhotoIntentCallback(this, intent));
    }

    @Override
    public void registerMeterMenuIntent(String key, String title, Intent intent) {
        // Duplicate keys are kept. PluginServiceConnection clears this list on each connect.
        fragment.pluginMenuEntries.add(new PluginMenuEntry(key, title, intent));
    }

    @Override
    public void registerMeterMenuItem(String key, String title, int value) {
        fragment.pluginMenuEntries.add(new PluginMenuEntry(key, title, value));
    }

    @Override
    public void registerOnReadSavedIntent(Intent intent) {
        fragment.readSavedIntents.add(intent);
    }

    @Override
    public void publishResult(PluginData data) {
        // Only types 1 and 3 are stored, and any other type is dropped. Type 3 also notifies the
        // fragment after the data is added, so the new entry is already present.
        if (data.getType() == 1 || data.getType() == 3) {
            GarsaRelFragment fragment = this.fragment;
            fragment.viewModel.pluginData.add(new ThirdPartyData(data.getData(), data.getMimeType()));
            if (data.getType() == 3) {
                fragment.onPluginResultPublished();
            }
        }
    }
}
