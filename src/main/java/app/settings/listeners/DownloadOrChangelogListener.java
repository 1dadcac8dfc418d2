/*
 * Handles dialog button presses in the settings update flow, with the behaviour chosen by the
 * action code given at construction. Code 0 and any code other than 1 start the update download.
 * Code 1 opens the changelog and wires its button to a new listener with code 2, so pressing that
 * button falls through to the default branch and downloads.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.settings.SettingsActivity.GeneralPreferenceFragment;

public final class DownloadOrChangelogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GeneralPreferenceFragment fragment;

    public DownloadOrChangelogListener(GeneralPreferenceFragment aSettingsFragment, int action) {
        this.action = action;
        this.fragment = aSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                GeneralPreferenceFragment aSettingsFragment = this.fragment;
                aSettingsFragment.downloadUpdate();
                return;
            case 1:
                GeneralPreferenceFragment aSettingsFragment2 = this.fragment;
                // The changelog button label is the download_update string filled with the version
                // from updateDetails, so updateDetails must already be set when this runs.
                SettingsActivity.showChangelog(aSettingsFragment2.getChildFragmentManager(), aSettingsFragment2.getContext(), aSettingsFragment2.updateDetails,
                        StringUtils2.getString(aSettingsFragment2.getContext().getResources(), R.string.download_update, aSettingsFragment2.updateDetails.getVersion()),
                        new DownloadOrChangelogListener(aSettingsFragment2, 2));
                return;
            default:
                GeneralPreferenceFragment aSettingsFragment3 = this.fragment;
                aSettingsFragment3.downloadUpdate();
                return;
        }
    }
}
