/*
 * Bundles a dozen unrelated single-method callbacks into one class: each override casts `callback`
 * to the one type that method works on, so an instance is only usable through the interface that
 * matches the object it was built with, and any other call fails with ClassCastException. `kind`
 * is read only by onActivityResult and onTouchExplorationStateChanged, where it picks which screen
 * or view receives the event. Most branches copy a scanned barcode into a form's text fields, and
 * the rest forward to content insertion, driver-update state, route resequencing or a wrapped
 * callable.
 */
package callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.gms.internal.mlkit_common.d0_2
import com.google.android.material.search.SearchBar
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.replacements.miureaders.AradAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.Cyble5Fragment
import com.norvezo.reader.screens.replacements.miureaders.BridetraMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.NorriviaMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.IMRAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.IntelisV2AdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.ItronMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.WMBusFragment
import com.norvezo.reader.bravarix.ui.BravaRixCallback

import drivers.DriverUpdateViewModel

import dropdown.DropdownIconDelegate

import java.lang.reflect.Type

import kotlin.text.isBlank

import registers.RegisterCommentExtractor

import requests.RequestCompleteListener

import rx.functions.Func1

import sequencing.RouteResequencer
import app.meter.ui.SequenceUpdater

import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed

/**
 * Shared callback implementation; [kind] picks the behaviour for the callbacks that have
 * several variants, [callback] is the object the behaviour works on.
 */
class CallbackAdapter(
    val callback: Any,
    val kind: Int
):
    IOFunction<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener,
    RegisterCommentExtractor,
    Functions.FailableSupplier<Any?, Throwable>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    BackgroundTask.RunnableCallback,
    ActivityResultCallback<Any?>,
    Func1<Any?, Any?>,
    Typed<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    SequenceUpdater
{
    // Both the adapter's own object and the argument are cast before delegating to IOUtils.b, so a
    // wrong stream type on either side throws ClassCastException rather than returning null.
    override fun apply(output: Any?): Any? {
        return IOUtils.b(callback as UnsynchronizedByteArrayOutputStream, output as ThresholdingOutputStream)
    }

    // Hands the completer to the listener so the future resolves whenever the listener later
    // completes it; the returned string is only the label CallbackToFutureAdapter uses when
    // describing the future.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val listener = callback as RequestCompleteListener
        listener.completer = completer
        return "RequestCompleteListener[$listener]"
    }

    // Passes the input through unchanged to NewMeterActivity.invokeSaveBtnMapper together with the
    // adapter's BravaRixCallback.
    override fun call(input: Any?): Any? {
        return NewMeterActivity.invokeSaveBtnMapper(callback as BravaRixCallback, input)
    }

    // The register lookup is done entirely by AdditionalFenroFenData.findEnteredComment; the
    // adapter adds only the cast.
    override fun extractCommentForRegisterId(registerId: Int): String? {
        return (callback as AdditionalFenroFenData).findEnteredComment(registerId)
    }

    override fun getType(): Type {
        return TypeUtils.a(callback as Type)
    }

    // The permission step runs only on API 25 and above with the flag set; a failed
    // requestPermission() rejects the whole insert by returning false before any content is built.
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        if (Build.VERSION.SDK_INT >= 25) {
            // flag 1 asks for a read grant on the content URI
            if (flags and 1 != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                // A copy of the incoming bundle is made before adding the entry, so the caller's
                // Bundle is not changed; a null bundle becomes a fresh one.
                val parcelable = inputContentInfo.unwrap() as Parcelable?
                extras = if (extras == null) Bundle() else Bundle(extras)

                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
            }
        }

        // Wraps the single content URI in a one-item ClipData so the view receives it through the
        // same path as other inserted content, with 2 being ContentInfoCompat's input-method
        // source.
        var data = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val contentInfo = ContentInfoCompat.Builder(data, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // True only when performReceiveContent returns null, meaning the view consumed everything;
        // any leftover content makes the commit report false.
        return (ViewCompat.performReceiveContent(callback as View, contentInfo) == null)
    }

    // Each kind casts `callback` to a different screen, and any kind other than 4 and 10 to 17
    // falls to WMBusFragment. Kinds 4 and 11 to 13 skip only empty values, so a whitespace-only
    // scan is still written, while 15, 16 and the fallback also skip blank values.
    override fun onActivityResult(value: Any?) {
        when (kind) {
            4 -> (callback as ItronConfigureFragment)
                .run {
                    (value as BarcodeResult).let { result ->
                        val printedBarcodeValue = result.printedBarcodeValue
                        if (printedBarcodeValue.isNotEmpty()) {
                            // Unlike the other serial branches, the cursor is not moved to the end
                            // here.
                            binding.meterSerial.setText(printedBarcodeValue)
                        }
                    }
                }
            10 -> NewMeterActivity.onBarcodeScanned(callback as NewMeterActivity, value as BarcodeResult)
            11 -> (callback as AradAdhocFragment).run {
                val result: BarcodeResult = value as BarcodeResult
                if (result.printedBarcodeValue.length > 0) {
                    binding.serial.setText(result.printedBarcodeValue)
                    // Moving the selection to the text length puts the cursor after the scanned
                    // serial.
                    binding.serial.setSelection(binding.serial.length())
                }
            }
            12 -> (callback as Cyble5Fragment)
                .run {
                    val voResult = value as BarcodeResult
                    // An empty scan leaves the serial field as it is.
                    if (voResult.printedBarcodeValue.length > 0) {
                        binding.serial.setText(voResult.printedBarcodeValue)
                        binding.serial.setSelection(binding.serial.length())
                    }
                }
            13 -> (callback as BridetraMiuFragment)
                .run {
                    val voResult = value as BarcodeResult
                    val printedBarcodeValue = voResult.printedBarcodeValue
                    if (printedBarcodeValue.isNotEmpty()) {
                        binding.serial.setText(printedBarcodeValue)
                        binding.serial.setSelection(binding.serial.length())
                    }
                }
            14 -> (callback as NorriviaMiuFragment).run {
                val voResult = value as BarcodeResult
                val printedBarcodeValue = voResult.printedBarcodeValue
                // Only a 15-character value is split; for example "123456789012345" gives part1
                // "12345", part2 "67", part3 "89012345", and any other length leaves all three
                // fields untouched.
                if (printedBarcodeValue.length == 15) {
                    binding.part1.setText(printedBarcodeValue.substring(0, 5))
                    binding.part2.setText(printedBarcodeValue.substring(5, 7))
                    binding.part3.setText(printedBarcodeValue.substring(7, 15))
                }
            }
            15 -> (callback as IMRAdhocFragment).run {
                val result: BarcodeResult = value as BarcodeResult
                if (!result.printedBarcodeValue.isBlank()) {
                    binding.serial.setText(result.printedBarcodeValue)
                    binding.serial.setSelection(
                        binding.serial.length()
                    )
                }
            }
            16 -> (callback as IntelisV2AdhocFragment).run {
                val result: BarcodeResult = value as BarcodeResult
                if (!result.printedBarcodeValue.isBlank()) {
                    binding.serial.setText(result.printedBarcodeValue)
                    binding.serial.setSelection(
                        binding.serial.length()
                    )
                }
            }
            17 -> (callback as ItronMiuFragment).run {
                val voResult = value as BarcodeResult
                val printedBarcodeValue = voResult.printedBarcodeValue
                // The first two characters go to the year and the rest to the serial, so "21ABC"
                // gives year "21" and serial "ABC"; values shorter than 3 are ignored.
                if (printedBarcodeValue.length >= 3) {
                    binding.year.setText(printedBarcodeValue.substring(0, 2))
                    binding.serial.setText(printedBarcodeValue.substring(2))
                }
            }
            else -> (callback as WMBusFragment).run {
                val result: BarcodeResult = value as BarcodeResult
                if (!result.printedBarcodeValue.isBlank()) {
                    serial.setText(result.printedBarcodeValue)
                    serial.setSelection(serial.length())
                }
            }
        }
    }

    // isInstalling is cleared on both success and failure. Only a failure shows the message, which
    // may be null, and sets canUpdate back to true; on success canUpdate is left as it was.
    override fun onPostExecute(exception: Exception?) {
        (callback as DriverUpdateViewModel).run {
            isInstalling.set(false)
            if (exception != null) {
                DriverUpdateViewModel.log.error("An error occurred while updating the driver", exception)
                driverStatus.set(exception.localizedMessage)
                canUpdate.set(true)
            }
        }
    }

    // Kind 0 mirrors the touch-exploration state into the SearchBar's focusability; every other
    // kind treats `callback` as a DropdownIconDelegate.
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when(kind) {
            0 -> (callback as SearchBar).isFocusableInTouchMode = enabled
            else -> (callback as DropdownIconDelegate).run {
                val textView = autoCompleteTextView
                // With no AutoCompleteTextView, or when d0_2.a returns true for it, the icon's
                // accessibility importance is left unchanged.
                if (textView != null && !d0_2.a(textView)) {
                    // 2 = not important for accessibility, 1 = important
                    val importance = if (enabled) 2 else 1
                    ViewCompat.setImportantForAccessibility(iconView, importance)
                }
            }
        }
    }

    // A mid that Route.getMeterByMid does not find leaves everything untouched: nothing is saved
    // and nothing is recorded.
    override fun updateSequence(mid: Int, newSequence: Int) {
        (callback as RouteResequencer).run {
            Route.getMeterByMid(mid)?.apply {
                // Both the meter and its route item entity get the new value before saveToDb, so
                // the saved row and the in-memory meter agree.
                sequence = newSequence
                routeItemEntity.sequence = newSequence
                saveToDb()
                // Recorded only after the save; for example mid 42 with newSequence 7 stores 42 →
                // 7, and a later call for the same mid overwrites that entry.
                updatedSequences.put(mid, newSequence)
            }
        }
    }

    // Runs the wrapped callable on each call, and anything it throws passes straight through, as
    // FailableSupplier allows.
    override fun get(): Any? {
        return (callback as Functions.FailableCallable<*, *>).call()
    }
}
