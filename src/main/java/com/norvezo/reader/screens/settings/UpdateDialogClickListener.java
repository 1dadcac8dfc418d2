/*
 * Dialog button listener for the update flow, whose action code chooses between downloading the
 * update and opening the changelog.
 */
package com.norvezo.reader.screens.settings;

import android.content.DialogInterface;

import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.GeneralPreferenceFragment fragment;

    public final int action;

    public UpdateDialogClickListener(SettingsActivity.GeneralPreferenceFragment generalPreferenceFragment, int action) {
        this.action = action;
        this.fragment = generalPreferenceFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Action 0 and any unlisted code download. Action 1 opens the changelog, and its button
        // gets a listener with action 2, which falls to default and downloads. Declining the first
        // prompt and then confirming the changelog therefore still downloads.
        switch (this.action) {
            case 0:
                this.fragment.downloadUpdate();
                break;
            case 1:
                Object[] formatArgs = new Object[1];
                SettingsActivity.GeneralPreferenceFragment generalPreferenceFragment = this.fragment;
                // Needs updateDetails set on the fragment; the version fills the placeholder in
                // the update-now button label.
                formatArgs[0] = generalPreferenceFragment.updateDetails.getVersion();
                SettingsActivity.showChangelog(generalPreferenceFragment.getChildFragmentManager(), generalPreferenceFragment.getContext(), generalPreferenceFragment.updateDetails, StringUtils2.getString(generalPreferenceFragment.getContext().getResources(), R.string.settings_menu_about_update_now, formatArgs), new UpdateDialogClickListener(generalPreferenceFragment, 2));
                break;
            default:
                this.fragment.downloadUpdate();
                break;
        }
    }
}
