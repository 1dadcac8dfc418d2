package com.norvezo.common.masters.rfmaster;

import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.ui.notifications.ISnackBarActionListener;
import com.norvezo.reader.screens.settings.SettingsActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

/**
 * One listener class for the settings screen and the main menu; classId, fixed at construction,
 * picks the behaviour. As a preference listener: 12 stores the server (restarting the app when it
 * changes) and shows the chosen value as the summary, 13 the detail swiping option, 14 the SSO
 * custom tabs option, 15 the right-to-left index option. As an Rx error action (10) it logs the
 * failed update check; as a snackbar action (9) it only lets the snackbar close.
 */
public final class SettingChangeListener implements Preference.OnPreferenceChangeListener, Action1<Throwable>, ISnackBarActionListener {

    private static final Logger log = LoggerFactory.getLogger(SettingChangeListener.class);

    public final int classId;

    public SettingChangeListener(int classId) {
        this.classId = classId;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (classId) {
            case 12: {
                String stringValue = newValue.toString();
                if (SettingsActivity.serverUrl != null && preference.getKey().equals("temetraurl") && !stringValue.equals(SettingsActivity.serverUrl)) {
                    ReaderConfig.INSTANCE.setServer(stringValue);
                    ReaderConfig.INSTANCE.setDatabaseTimestamp(null);
                    ReaderApplication.restartApplication();
                }
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    int index = listPreference.findIndexOfValue(stringValue);
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                } else {
                    preference.setSummary(stringValue);
                }
                return true;
            }
            case 13:
                ReaderConfig.INSTANCE.setGarsaRelSwipingEnabled(Boolean.TRUE.equals(newValue));
                return true;
            case 14:
                ReaderConfig.INSTANCE.setSsoCustomTabsEnabled(Boolean.TRUE.equals(newValue));
                return true;
            default:
                ReaderConfig.INSTANCE.setTypeIndexesFromRightToLeft(Boolean.TRUE.equals(newValue));
                return true;
        }
    }

    @Override
    public void call(Throwable throwable) {
        log.warn("Checking for update", throwable);
    }

    @Override
    public void performAction(View view) {
        // The action button only dismisses the snackbar.
    }
}
