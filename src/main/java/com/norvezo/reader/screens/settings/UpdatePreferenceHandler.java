/*
 * One handler class serves several settings callbacks, and target and action decide its role. As a
 * background task it fetches the update into the external cache. As an Rx action it shows the
 * result of a version check, and as a change listener it stores a boolean on a setting. As a click
 * listener it opens screens or starts the update flow. Each method casts target to the type its
 * role needs, so a handler must be built with the matching target.
 */
package com.norvezo.reader.screens.settings;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.Version;
import com.norvezo.domain.settings.ISetting;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.transponders.TransponderListActivity;
import com.norvezo.reader.ui.async.BackgroundTask2;

import java.util.Locale;

import rx.functions.Action1;

public final class UpdatePreferenceHandler implements BackgroundTask2, Preference.OnPreferenceClickListener, Action1, Preference.OnPreferenceChangeListener {
    public final int action;
    public final Object target;

    /**
     * target is an ISetting for preference changes and a GeneralPreferenceFragment for every other
     * method; action picks the branch in call and onPreferenceClick.
     */
    public UpdatePreferenceHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public AsyncTaskResult doInBackground(ProgressReporter reporter, Object[] params) {
        SettingsActivity.GeneralPreferenceFragment fragment = (SettingsActivity.GeneralPreferenceFragment) this.target;
        NorvezoApi api = new NorvezoApi(fragment.getActivity());
        try {
            // Any exception becomes the error result instead of propagating, and success is
            // reported as Boolean.TRUE with no other payload.
            api.getUpdate(fragment.getContext().getExternalCacheDir());
            return new AsyncTaskResult(Boolean.TRUE);
        } catch (Exception e) {
            return new AsyncTaskResult(e);
        }
    }

    @Override
    public final void call(Object response) {
        switch (this.action) {
            // Action 3 handles a version check response; any other code treats the value as a
            // failure and only shows the error summary.
            case 3:
                SettingsActivity.GeneralPreferenceFragment fragment = (SettingsActivity.GeneralPreferenceFragment) this.target;
                AppCheckXmlResponse appCheckXmlResponse = (AppCheckXmlResponse) response;
                Version version = Version.ONE;
                // The update summary appears only when the server version is strictly newer than
                // the fixed version string; equal or older shows up to date. Both paths enable the
                // preference and keep the response for the click handler.
                if (Version.safeParse("16.8.0-20261102", version).compareTo(Version.safeParse(appCheckXmlResponse.getVersion(), version)) < 0) {
                    fragment.updatePreference.setSummary(fragment.getString(R.string.settings_menu_update_is_available, appCheckXmlResponse.getVersion()));
                    fragment.updatePreference.setEnabled(true);
                    fragment.updateDetails = appCheckXmlResponse;
                    return;
                } else {
                    fragment.updatePreference.setSummary(R.string.settings_menu_uptodate);
                    fragment.updatePreference.setEnabled(true);
                    fragment.updateDetails = appCheckXmlResponse;
                    return;
                }
            default:
                ((SettingsActivity.GeneralPreferenceFragment) this.target).updatePreference.setSummary(R.string.settings_menu_error);
                return;
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ((ISetting) this.target).setValue(Boolean.valueOf(Boolean.TRUE.equals(newValue)));
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.GeneralPreferenceFragment fragment = (SettingsActivity.GeneralPreferenceFragment) this.target;
        switch (this.action) {
            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), TransponderListActivity.class));
                return true;
            case 2:
                // Only an English default locale gets the confirm dialog or the changelog; other
                // languages download at once with no prompt.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    Version version = Version.ONE;
                    // Needs updateDetails already set by call. A newer server version prompts to
                    // download; otherwise the changelog is shown with an OK button that only
                    // dismisses.
                    if (Version.safeParse("16.8.0-20261102", version).compareTo(Version.safeParse(fragment.updateDetails.getVersion(), version)) < 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                        builder.setTitle(ResourceUtils.getString(R.string.settings_menu_about_update_now, fragment.updateDetails.getVersion()));
                        builder.setMessage(ResourceUtils.getString(R.string.settings_menu_confirm_download, fragment.updateDetails.getVersion())).setPositiveButton(ResourceUtils.getString(R.string.settings_menu_about_update_now, fragment.updateDetails.getVersion()), new UpdateDialogClickListener(fragment, 0)).setNegativeButton(R.string.settings_menu_disclamer, new UpdateDialogClickListener(fragment, 1)).create().show();
                    } else {
                        SettingsActivity.showChangelog(fragment.getChildFragmentManager(), fragment.getContext(), fragment.updateDetails, "OK", (dialog, which) -> dialog.dismiss());
                    }
                } else {
                    fragment.downloadUpdate();
                }
                return true;
            // Any action other than 1 and 2, including 3, opens the open source licenses screen.
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), OssLicensesMenuActivity.class));
                return true;
        }
    }
}
