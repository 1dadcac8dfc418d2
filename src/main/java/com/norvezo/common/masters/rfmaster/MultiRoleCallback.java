/*
 * Bundles many single-method callbacks into one class, and the constructor's classId picks which
 * behaviour each callback runs. Most interface methods switch on classId: listed ids get dedicated
 * branches, and any other id falls to that method's default branch. The others, such as accept,
 * countLength, log and now, ignore the id. The only shared state is that id, which is fixed at
 * construction, so a caller must pass an id that matches the interface it hands the instance to.
 */
package com.norvezo.common.masters.rfmaster;

import preferences.PreferenceChangeListener;

import android.text.Editable;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.Result;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback;
import com.norvezo.common.model.Read;
import com.norvezo.common.ui.notifications.ISnackBarActionListener;
import com.norvezo.common.utils.ShortTimeSpanMap;
import com.norvezo.common.utils.meterformat.IMFormatSupplier;
import com.norvezo.common.utils.meterformat.MeterFormatDecorator;
import com.norvezo.reader.HomeriderCybleIotSnFragment;
import com.norvezo.reader.LibraryLoader;
import com.norvezo.reader.screens.login.LoginViewModel;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.reader.screens.replacements.miureaders.NorriviaMiuFragment;
import com.norvezo.reader.screens.settings.SettingsActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import logging.MessageLogger;

import org.joda.time.DateTime;
import org.slf4j.Logger;

import rx.functions.Action1;

import functional.ListFunction;

import textinput.EditableLengthCounter;

import thirdparty.org.apache.commons.io.function.IOFunction;
import thirdparty.org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;
import thirdparty.org.apache.commons.io.output.AbstractByteArrayOutputStream;
import thirdparty.org.apache.commons.io.output.ThresholdingOutputStream;
import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.StringUtils;
import thirdparty.org.apache.commons.lang3.function.ToBooleanBiFunction;

public final class MultiRoleCallback implements CommandResponseCallback, ShortTimeSpanMap.DateTimeProvider, IMFormatSupplier, Action1, EditableLengthCounter, MessageLogger, ISnackBarActionListener, AbstractByteArrayOutputStream.InputStreamConstructor, IOFunction, Functions.FailableConsumer, ToBooleanBiFunction, ListFunction, PreferenceChangeListener {
    /**
     * Set once and never changed; an id not named in a method's switch selects that method's
     * default case.
     */
    public final int classId;

    public MultiRoleCallback(int classId) {
        this.classId = classId;
    }

    @Override // thirdparty.org.apache.commons.lang3.Functions.FailableConsumer
    public void accept(Object obj) {
        // Casts first, so a non-Throwable argument fails with ClassCastException before anything
        // is rethrown.
        Functions.rethrow((Throwable) obj);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Ids 7, 9 and 10 expect a Throwable; every other id expects a Result, and a mismatched
        // argument type fails on the cast.
        switch (this.classId) {
            case 7: {
                Throwable throwable = (Throwable) obj;
                // Logs a fixed message only; the throwable is not passed on, so no stack trace is
                // recorded.
                HomeriderCybleIotSnFragment.LOG.error("Homerider reading failed");
                return;
            }
            case 9: {
                Throwable throwable = (Throwable) obj;
                // The throwable is passed as the last argument, so SLF4J logs its stack trace with
                // the warning.
                LoginViewModel.LOGGER.warn("Checking for update", throwable);
                return;
            }
            case 10: {
                Throwable throwable = (Throwable) obj;
                Logger logger = GarsaRelFragment.LOG;
                return;
            }
            default: {
                Result result = (Result) obj;
                Logger logger = NorriviaMiuFragment.LOG;
                // Only a successful Result is touched; the Read's own meter serial is copied into
                // its ad hoc serial on the same object.
                if (result.isResult()) {
                    Read read = (Read) result.getValue();
                    ((Read) result.getValue()).setAdhocSerial(read.getMeterSerial());
                }
                return;
            }
        }
    }

    @Override // textinput.EditableLengthCounter
    public int countLength(Editable editable) {
        int i = TextInputLayout.B0;
        // Null counts as zero length, so an empty or null field both give 0; "abc" gives 3.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override // logging.MessageLogger
    public void log(String text) {
        LibraryLoader.LOG.info(text);
    }

    @Override // com.norvezo.common.utils.ShortTimeSpanMap.DateTimeProvider
    public DateTime now() {
        // Joda's DateTime.now() uses the default time zone, and each call reads the clock afresh.
        return DateTime.now();
    }

    @Override // thirdparty.org.apache.commons.lang3.function.ToBooleanBiFunction
    public boolean applyAsBoolean(Object obj, Object obj2) {
        int id = this.classId;
        CharSequence sequence = (CharSequence) obj;
        CharSequence searchSequence = (CharSequence) obj2;
        // Id 17 ignores case, so ("Meter", "met") gives true for it and false for every other id.
        // Either method returns false when either argument is null.
        switch (id) {
            case 17:
                return StringUtils.containsIgnoreCase(sequence, searchSequence);
            default:
                return StringUtils.contains(sequence, searchSequence);
        }
    }

    @Override // com.norvezo.common.ui.notifications.ISnackBarActionListener
    public void performAction() {
        DateTime sessionStart = MainMenu.SESSION_START_TIME;
    }

    @Override // com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
    public void receivedResponse(CommandResponse response) {
        // Ids 0 to 2 select a specific ItronRadianReader logger, and any other id routes the
        // response to the LorsaRel logger.
        switch (this.classId) {
            case 0:
                ItronRadianReader.logCommandResponse(response);
                return;
            case 1:
                ItronRadianReader.logResetAlarmsResult(response);
                return;
            case 2:
                ItronRadianReader.logAlarmResetResponse(response);
                return;
            default:
                ItronRadianReader.logLorsaRelResponse(response);
                return;
        }
    }

    @Override // preferences.PreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Id 21 handles general settings and updates summaries, id 22 stores the right-to-left
        // index flag, and any other id stores the GarsaRel swiping flag.
        switch (this.classId) {
            case 21:
                Logger logger = SettingsActivity.LOG;
                // A null new value throws here, because toString is called on it.
                String stringValue = obj.toString();
                CharSequence summary = null;
                // Acts only when a current server is known, the key is "temetraurl" and the value
                // differs. It then saves the new server, clears the stored database timestamp and
                // restarts the application.
                if (SettingsActivity.server != null && preference.getKey().equals("temetraurl") && !stringValue.equals(SettingsActivity.server)) {
                    ReaderConfig instance = ReaderConfig.getInstance();
                    instance.setServer(stringValue);
                    instance.setDatabaseTimestamp(null);
                    ReaderApplication.restartApplication();
                }
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    // findIndexOfValue returns -1 for an unknown value; summary then stays null,
                    // and setSummary(null) clears the shown summary.
                    int indexOfValue = listPreference.findIndexOfValue(stringValue);
                    if (indexOfValue >= 0) {
                        summary = listPreference.getEntries()[indexOfValue];
                    }
                    preference.setSummary(summary);
                } else {
                    preference.setSummary(stringValue);
                }
                // Returning true tells androidx to persist the new value. Every branch does this,
                // so no change is ever rejected.
                return true;
            case 22:
                // Boolean.TRUE.equals maps null or any non-Boolean value to false.
                ReaderConfig.getInstance().setTheIndexAsBeingTypedFromRightToLeft(Boolean.TRUE.equals(obj));
                return true;
            default:
                ReaderConfig.getInstance().setGarsaRelSwipingEnabled(Boolean.TRUE.equals(obj));
                return true;
        }
    }

    @Override // thirdparty.org.apache.commons.io.output.AbstractByteArrayOutputStream.InputStreamConstructor
    public InputStream construct(byte[] buffer, int offset, int length) {
        // Id 13 builds the synchronized java.io stream, and other ids the unsynchronized
        // commons-io one. Both read only the given offset and length of the buffer.
        switch (this.classId) {
            case 13:
                return new ByteArrayInputStream(buffer, offset, length);
            default:
                return new UnsynchronizedByteArrayInputStream(buffer, offset, length);
        }
    }

    @Override // thirdparty.org.apache.commons.io.function.IOFunction
    public Object apply(Object obj) {
        // Id 14 delegates to ThresholdingOutputStream.a, and every other id returns null.
        switch (this.classId) {
            case 14:
                return ThresholdingOutputStream.a((ThresholdingOutputStream) obj);
            default:
                List list = (List) obj;
                return null;
        }
    }

    @Override // com.norvezo.common.utils.meterformat.IMFormatSupplier
    public MeterFormatDecorator supply(int i, int j, double x, double y) {
        IMFormatSupplier.Companion companion = IMFormatSupplier.Companion;
        // Id 5 yields the standard decorator and any other id the full one; the four arguments
        // pass through unchanged.
        switch (this.classId) {
            case 5:
                return companion.standardFormatDecorator(i, j, x, y);
            default:
                return companion.fullFormatDecorator(i, j, x, y);
        }
    }
}
