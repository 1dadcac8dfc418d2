/*
 * Serves the general settings screen in several roles, each read through the action code. As an Rx
 * action, code 3 takes a fetched app check response, compares it with the built-in version, sets
 * the update preference's summary and stores the response in the fragment's updateDetails. Any
 * other code marks the check as failed. As a background task, it downloads the update into the
 * external cache directory. As a preference click handler, code 1 opens the transponder list, code
 * 2 acts on the update preference, and any other code opens the licenses screen. Code 2 reads
 * updateDetails, so a check must have stored it first.
 */
package com.norvezo.reader.screens.settings;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.settings.SettingsActivity.GeneralPreferenceFragment;
import com.norvezo.reader.screens.transponders.TransponderListActivity;
import com.norvezo.reader.ui.async.BackgroundTask2;

import java.util.Locale;

public final class GeneralPreferenceClickListener implements BackgroundTask2, Preference.OnPreferenceClickListener, rx.functions.Action1 {
    /**
     * One code steers both call and onPreferenceClick, and the two switches read it differently.
     * Here 3 means a received response, while in onPreferenceClick 1 and 2 pick screens.
     */
    public final int action;
    public final SettingsActivity.GeneralPreferenceFragment fragment;
    public GeneralPreferenceClickListener(SettingsActivity.GeneralPreferenceFragment preferenceFragment, int action) {
        this.action = action;
        this.fragment = preferenceFragment;
    }

    @Override
    public final void call(Object aObj) {
        switch (action) {
            case 3: {
                AppCheckXmlResponse appCheck = (AppCheckXmlResponse) aObj;

                SettingsActivity.GeneralPreferenceFragment settingsFragment = fragment;
                Version fallback = Version.ONE;
                // Both strings are parsed with Version.ONE as the fallback. Only a current version
                // that compares strictly lower, with compareTo below zero, counts as an update.
                Version currentVersion = Version.safeParse("16.7.0-20260928", fallback);
                Version availableVersion = Version.safeParse(appCheck.getVersion(), fallback);
                int compareTo = currentVersion.compareTo(availableVersion);
                if (compareTo < 0) {
                    settingsFragment.updatePreference.setSummary(settingsFragment.getString(R.string.version_avavilable, appCheck.getVersion()));
                    settingsFragment.updatePreference.setEnabled(true);
                    // The response is stored in both branches, and the preference is enabled in
                    // both, so a later click on it can read the version.
                    settingsFragment.updateDetails = appCheck;
                    return;
                }
                settingsFragment.updatePreference.setSummary(R.string.version_up_to_date);
                settingsFragment.updatePreference.setEnabled(true);
                settingsFragment.updateDetails = appCheck;
                return;
            }
            default: {
                SettingsActivity.GeneralPreferenceFragment settingsFragment2 = fragment;
                // Failure only changes the summary and leaves the enabled state and updateDetails
                // as they were.
                settingsFragment2.updatePreference.setSummary(R.string.version_check_failed);
                break;
            }
        }
    }

    @Override
    public final AsyncTaskResult doInBackground(ProgressReporter progressReporter, Object[] voidArr) {
        Fragment activity = fragment;
        // The API is built from the host activity, and the update file is written to the context's
        // external cache directory.
        NorvezoApi norvezoApi = new NorvezoApi(activity.getActivity());
        try {
            norvezoApi.getUpdate(activity.getContext().getExternalCacheDir());
            // Any exception is returned inside the result instead of thrown, so the caller tells
            // success from failure by looking at the result.
            return new AsyncTaskResult(Boolean.TRUE);
        } catch (Exception ex) {
            return new AsyncTaskResult(ex);
        }
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        switch (action) {
            case 1: {
                GeneralPreferenceFragment generalPreferenceFragment = fragment;
                Intent intent = new Intent(generalPreferenceFragment.getActivity(), TransponderListActivity.class);
                generalPreferenceFragment.startActivity(intent);
                return true;
            }
            case 2: {
                // The version is compared only when the default locale language is "en". Other
                // locales skip the comparison and go straight to downloadUpdate.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    GeneralPreferenceFragment generalPreferenceFragment2 = fragment;
                    Version fallback = Version.ONE;
                    Version currentVersion = Version.safeParse("16.7.0-20260928", fallback);
                    Version availableVersion = Version.safeParse(generalPreferenceFragment2.updateDetails.getVersion(), fallback);
                    int compareTo = currentVersion.compareTo(availableVersion);
                    // For a newer version, a dialog appears whose positive button uses
                    // UpdateDialogClickListener code 0 and whose negative button uses code 1 to
                    // view the changelog. The install_version text serves as both the title and
                    // the positive label.
                    if (compareTo < 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(generalPreferenceFragment2.getContext());
                        String string = StringUtils2.getString(generalPreferenceFragment2.getContext().getResources(), R.string.install_version, generalPreferenceFragment2.updateDetails.getVersion());
                        builder.setTitle(string);
                        String string2 = StringUtils2.getString(generalPreferenceFragment2.getContext().getResources(), R.string.dialog_message_download_install, generalPreferenceFragment2.updateDetails.getVersion());
                        builder.setMessage(string2)
                            .setPositiveButton(StringUtils2.getString(generalPreferenceFragment2.getContext().getResources(), R.string.install_version, generalPreferenceFragment2.updateDetails.getVersion()), new UpdateDialogClickListener(generalPreferenceFragment2, 0))
                            .setNegativeButton(R.string.view_changelog, new UpdateDialogClickListener(generalPreferenceFragment2, 1))
                            .create().show();
                    } else {
                        // If no newer version is stored, the changelog for the stored details is
                        // shown with a single OK button.
                        SettingsActivity.showChangelog(generalPreferenceFragment2.getChildFragmentManager(), generalPreferenceFragment2.getContext(), generalPreferenceFragment2.updateDetails, "OK", new listeners.ButtonClickListener(23));
                    }
                } else {
                    fragment.downloadUpdate();
                }
                // Returning true tells the preference framework the click was handled.
                return true;
            }
            default: {
                GeneralPreferenceFragment fragment2 = fragment;
                // The default case covers every code other than 1 and 2.
                fragment2.startActivity(new Intent(fragment2.getActivity(), OssLicensesMenuActivity.class));
                return true;
            }
        }
    }

}
