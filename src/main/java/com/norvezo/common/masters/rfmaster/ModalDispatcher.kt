/*
 * Lets one object stand in for a dozen single-method callback and function interfaces, with the
 * constructor's mode choosing what several of those methods do. Mode is the only state and is
 * fixed at construction, so no call order is needed. Each method that tests mode checks only its
 * own values, and any other mode falls to that method's else branch. The clock, error-rethrow,
 * logger, supplier and snackbar methods ignore mode entirely.
 */
package com.norvezo.common.masters.rfmaster

import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference

import com.getkeepsafe.relinker.ReLinker

import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.model.Read
import com.norvezo.common.ui.notifications.ISnackBarActionListener
import com.norvezo.common.utils.ShortTimeSpanMap
import com.norvezo.common.utils.meterformat.IMFormatSupplier
import com.norvezo.reader.HomeriderCybleIotSnFragment
import com.norvezo.reader.MapLibraryLoader
import com.norvezo.reader.screens.login.LoginViewModel
import com.norvezo.reader.screens.settings.SettingsActivity

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

import org.apache.commons.io.FileUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream
import org.apache.commons.io.output.NullOutputStream
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.function.ToBooleanBiFunction
import org.joda.time.DateTime


// A lambda dispatcher that can dispatch into multiple different actual lambdas depending on the constructor param passed.

class ModalDispatcher(val mode: Int)
    : CommandResponseCallback
    , ShortTimeSpanMap.DateTimeProvider
    , IMFormatSupplier
    , androidx.core.view.OnApplyWindowInsetsListener
    , rx.functions.Action1<Any?>
    , Preference.OnPreferenceChangeListener
    , ISnackBarActionListener
    , ReLinker.Logger
    , java.util.function.Supplier<Any?>
    , IOFunction<Any?, Any?>
    , Functions.FailableConsumer<Any?, Throwable>
    , ToBooleanBiFunction<Any?, Any?>
{
    // Mode 0 logs the response as a plain response, and every other mode logs it as a reset-alarms
    // response.
    override fun receivedResponse(response: CommandResponse) = when (mode) {
        0 -> ItronRadianReader.logResponse(response)
        else -> ItronRadianReader.logResetAlarmsResponse(response)
    }

    override fun now(): DateTime = DateTime.now()

    // Mode 3 uses the standard supplier and any other mode uses the full-format one. Both pass the
    // digit counts and range through unchanged.
    override fun supply(integerDigits: Int, fractionDigits: Int, min: Double, max: Double) = when (mode) {
        3 -> IMFormatSupplier.standardSupplier().supply(integerDigits, fractionDigits, min, max)
        else -> IMFormatSupplier.fullFormatSupplier().supply(integerDigits, fractionDigits, min, max)
    }

    override fun accept(which: Any?) { 
        // The cast fails with ClassCastException for a non-Throwable argument. Functions.rethrow
        // never returns; the throw only satisfies the return type.
        throw Functions.rethrow(which as Throwable)
    }

    override fun applyAsBoolean(a: Any?, b: Any?): Boolean {
        val sequence = a as CharSequence
        val pattern = b as CharSequence
        // Mode 22 matches ignoring case. For example, "ABC" with pattern "b" gives true in mode 22
        // and false in any other mode.
        return when (mode) {
            22 -> StringUtils.containsIgnoreCase(sequence, pattern)
            else -> StringUtils.contains(sequence, pattern)
        }
    }

    // Mode 9 ignores the value. Modes other than 6, 8 and 9 expect a Result.
    override fun call(which: Any?) { when (mode) {
        8 -> LoginViewModel.logger.warn("Checking for update", which as Throwable?)
        6 -> HomeriderCybleIotSnFragment.LOG.error("Homerider reading failed")
        9 -> Unit
        else -> {
            val result = which as Result<Read, Exception>
            // Only a successful result is changed: its read's adhoc serial is copied from its
            // meter serial. A failed result is left alone.
            if (result.isResult()) {
                val read = result.value!!
                read.setAdhocSerial(read.meterSerial)
            }
        }
    } }

    override fun log(message: String) {
        MapLibraryLoader.log.info(message)
    }

    // Throws whatever the mode, so this supplier never yields a value.
    override fun get(): Any? = throw NullPointerException("input")

    // Both streams read length bytes starting at offset. Mode 18 gets the JDK stream, and any
    // other mode gets the unsynchronized commons-io stream.
    fun construct(buffer: ByteArray, offset: Int, length: Int): InputStream = when(mode) {
        18 -> ByteArrayInputStream(buffer, offset, length)
        else -> UnsynchronizedByteArrayInputStream(buffer, offset, length)
    }

    override fun performAction(view: View) = Unit

    // Mode 15 returns the file's last-modified time. Mode 19 returns the shared null output stream
    // whatever the argument. Other modes return null.
    override fun apply(file: Any?) = when(mode) {
        15 -> FileUtils.lastModified(file as File)
        19 -> NullOutputStream.INSTANCE
        else -> null
    }

    // Both branches pad the view by the combined system-bar and display-cutout insets and return
    // the insets unchanged. Mode 5 leaves the bottom padding at 0.
    override fun onApplyWindowInsets(v: View, insets1: WindowInsetsCompat): WindowInsetsCompat = when (mode) {
        5 -> {
            val insets = insets1.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.setPadding(insets.left, insets.top, insets.right, 0)
            insets1
        }
        else -> {
            val insets = insets1.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            insets1
        }
    }

    // Every branch returns true, so the new value is always accepted.
    override fun onPreferenceChange(p: Preference, newValue: Any?) = when (mode) {
        10 -> {
            val `val` = newValue!!.toString()
            // The restart happens only when a server URL is already set, the key matches, and the
            // value differs. Before restarting, the database timestamp is cleared.
            if (SettingsActivity.serverUrl != null && "temetraurl" == p.key && `val` != SettingsActivity.serverUrl) {
                val config = ReaderConfig
                config.server = `val`
                config.databaseTimestamp = null
                ReaderApplication.restartApplication()
            }
            if (p is androidx.preference.ListPreference) {
                val listPreference = p
                val i = listPreference.findIndexOfValue(`val`)
                // findIndexOfValue gives -1 for an unknown value, which clears the summary instead
                // of indexing out of range.
                p.setSummary(if (i >= 0) listPreference.entries[i] else null)
            } else p.setSummary(`val`)
            true
        }
        11 -> {
            // Comparing with true gives false for null or non-Boolean values instead of throwing
            // on a cast.
            ReaderConfig.isTypeIndexesFromRightToLeft = true == newValue
            true
        }
        else -> {
            ReaderConfig.isGarsaRelSwipingEnabled = true == newValue
            true
        }
    }
}
