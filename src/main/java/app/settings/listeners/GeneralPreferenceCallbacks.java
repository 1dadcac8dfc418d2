/*
 * Bundles three callbacks for the general settings screen into one class and picks the behaviour
 * from the action code passed in. They are a background task that downloads the update, an Rx
 * result handler that refreshes the update preference after a version check, and a preference
 * click handler. The result handler with code 3 stores the server response in the fragment's
 * updateDetails. The click handler with code 2 later reads that value to decide between offering a
 * download and showing the changelog. The class keeps no state of its own; all shared state lives
 * on the fragment.
 */
package app.settings.listeners;

import preferences.EventSourceTypeListToken;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.ui.dialogs.CancelOrDismissListener;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.settings.SettingsActivity.GeneralPreferenceFragment;
import com.norvezo.reader.screens.transponders.TransponderListActivity;
import com.norvezo.reader.ui.async.BackgroundTask2;

import java.util.Locale;

import rx.functions.Action1;

public final class GeneralPreferenceCallbacks implements BackgroundTask2, Action1, EventSourceTypeListToken {
    public final int action;
    public final GeneralPreferenceFragment fragment;

    public GeneralPreferenceCallbacks(GeneralPreferenceFragment aSettingsFragment, int action) {
        this.action = action;
        this.fragment = aSettingsFragment;
    }

    /**
     * Any code other than 3 ignores the result and only sets a fixed summary resource, leaving the
     * preference's enabled state unchanged.
     */
    @Override // rx.functions.Action1
    public void call(Object result) {
        switch (this.action) {
            case 3:
                AppCheckXmlResponse response = (AppCheckXmlResponse) result;
                // Version.ONE is passed as the second argument to both safeParse calls.
                Version version = Version.ONE;
                // Compares the installed version with the one offered by the server
                if (Version.safeParse("15.8.0-20251202", version)
                        .compareTo(Version.safeParse(response.getVersion(), version)) < 0) {
                    this.fragment.updatePreference.setSummary(this.fragment.getString(2131822443, response.getVersion()));
                    this.fragment.updatePreference.setEnabled(true);
                    // Both branches enable the preference and keep the response, so a later click
                    // can still show the changelog when no newer version is offered.
                    this.fragment.updateDetails = response;
                } else {
                    this.fragment.updatePreference.setSummary(2131821347);
                    this.fragment.updatePreference.setEnabled(true);
                    this.fragment.updateDetails = response;
                }
                return;
            default:
                this.fragment.updatePreference.setSummary(2131821346);
                return;
        }
    }

    @Override // com.norvezo.reader.ui.async.BackgroundTask2
    public AsyncTaskResult<Boolean> doInBackground(ProgressReporter aProgressReporter, Object... objArr) {
        // The download goes to the context's external cache directory. Success is reported as
        // Boolean.TRUE, and any exception is returned inside the AsyncTaskResult instead of being
        // rethrown.
        NorvezoApi api = new NorvezoApi(this.fragment.getActivity());
        try {
            api.getUpdate(this.fragment.getContext().getExternalCacheDir());
            return new AsyncTaskResult<>(Boolean.TRUE);
        } catch (Exception e) {
            return new AsyncTaskResult<>(e);
        }
    }

    @Override // preferences.EventSourceTypeListToken
    public boolean onPreferenceClick(Preference preference) {
        // Every branch returns true, marking the click as handled.
        switch (this.action) {
            case 1:
                GeneralPreferenceFragment aSettingsFragment = this.fragment;
                aSettingsFragment.startActivity(new Intent(aSettingsFragment.getActivity(), TransponderListActivity.class));
                return true;
            case 2:
                // This branch reads updateDetails, so it expects the code 3 result handler to have
                // stored a response first.
                GeneralPreferenceFragment aSettingsFragment2 = this.fragment;
                // Only an English default locale gets the dialog or changelog; any other language
                // starts the download straight away without asking.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    Version version = Version.ONE;
                    // For example, if the server reports a version above the built-in string, the
                    // user sees a dialog with download (code 0) and show-changelog (code 1)
                    // buttons. Otherwise the changelog is shown with a plain OK button.
                    if (Version.safeParse("15.8.0-20251202", version)
                            .compareTo(Version.safeParse(aSettingsFragment2.updateDetails.getVersion(), version)) < 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(aSettingsFragment2.getContext());
                        builder.setTitle(StringUtils2.getString(aSettingsFragment2.getContext().getResources(), R.string.download_update, aSettingsFragment2.updateDetails.getVersion()));
                        builder.setMessage(StringUtils2.getString(aSettingsFragment2.getContext().getResources(), R.string.app_update_message, aSettingsFragment2.updateDetails.getVersion()))
                                .setPositiveButton(StringUtils2.getString(aSettingsFragment2.getContext().getResources(), R.string.download_update, aSettingsFragment2.updateDetails.getVersion()), new DownloadOrChangelogListener(aSettingsFragment2, 0))
                                .setNegativeButton(R.string.show_changelog, new DownloadOrChangelogListener(aSettingsFragment2, 1)).create().show();
                    } else {
                        SettingsActivity.showChangelog(aSettingsFragment2.getChildFragmentManager(), aSettingsFragment2.getContext(), aSettingsFragment2.updateDetails, "OK", new CancelOrDismissListener(29));
                    }
                } else {
                    aSettingsFragment2.downloadUpdate();
                }
                return true;
            default:
                GeneralPreferenceFragment aSettingsFragment3 = this.fragment;
                aSettingsFragment3.startActivity(new Intent(aSettingsFragment3.getActivity(), OssLicensesMenuActivity.class));
                return true;
        }
    }
}
