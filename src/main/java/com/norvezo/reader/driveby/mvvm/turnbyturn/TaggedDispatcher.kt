/*
 * Adapts many library and app callback interfaces onto one object that wraps a target and an int
 * kind. Each interface method casts target, and sometimes its arguments, to the type its call site
 * uses and forwards the call. Where one interface serves several call sites, a when on kind picks
 * the branch, and any unlisted kind falls to the else branch. A target that does not match its
 * kind fails with ClassCastException only when the callback fires, not at construction.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.notifications.ISnackBarActionListener
import com.norvezo.common.utils.Version
import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.databinding.ActivityKeyRequestBinding
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.mainmenu.MainMenu
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.replacements.ReplacementsDispatcher
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity
import com.norvezo.reader.screens.replacements.miureaders.AradAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.Cyble5Fragment
import com.norvezo.reader.screens.replacements.miureaders.BridetraMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.NorriviaMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.IMRAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.IntelisV2AdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.ItronMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.WMBusFragment
import com.norvezo.reader.screens.settings.SettingsActivity
import com.norvezo.reader.screens.sync.SyncActivity
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity
import com.norvezo.reader.tbt.TripProgress
import com.norvezo.reader.tbt.TripState
import com.norvezo.reader.utils.AppUpdateUtils
import dialogs.ButtonClickListener
import app.driver.installer.ItronDriver
import iofunctions.ThrowingSupplier
import iofunctions.ThrowingTriFunction
import rdcfields.FieldPipeline
import registercomments.RegisterCommentProvider
import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream
import org.apache.commons.compress.utils.ByteUtils
import org.apache.commons.fileupload.disk.DiskFileItem
import thirdparty.org.apache.commons.io.IOUtils
import thirdparty.org.apache.commons.io.function.IOFunction
import thirdparty.org.apache.commons.io.output.ThresholdingOutputStream
import thirdparty.org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Locale

/**
 * Shared callback implementation; [kind] selects the behaviour of the methods that serve several call sites.
 */
class TaggedDispatcher(val target: Any, val kind: Int) : TripProgressListener,
    FieldPipeline<FieldUpdate>, rx.functions.B_2<Any?, Any?>, ActivityResultCallback<Any?>,
    BackgroundTask.RunnableCallback, ISnackBarActionListener, rx.functions.b_2<AppCheckXmlResponse>,
    RegisterCommentProvider,
    ByteUtils.ByteSupplier, LZ77Compressor.Callback, ThrowingSupplier<Any?>,
    ThrowingTriFunction<Any?, Any?, Any?, Any?>,
    IOFunction<Any?, Any?> {
    /**
     * Passes target as an UnsynchronizedByteArrayOutputStream and the argument as a
     * ThresholdingOutputStream to IOUtils.b and returns its result unchanged; kind is not read.
     */
    override fun apply(stream: Any?): Any? {
        return IOUtils.b(target as UnsynchronizedByteArrayOutputStream, stream as ThresholdingOutputStream)
    }

    /**
     * Kind 2 treats bean as a version string and asks AppUpdateUtils whether an update is needed;
     * every other kind treats target as a ReplacementsDispatcher and calls
     * NewMeterActivity.invokeSaveRead.
     */
    override fun call_2(bean: Any?): Any? {
        return when (kind) {
            2 -> (target as AppUpdateUtils).isUpdateVersionNeeded(bean as String?)
            else -> return NewMeterActivity.invokeSaveRead(target as ReplacementsDispatcher<*>, bean)
        }
    }

    /**
     * Kind 17 reads from an InputStream and any other kind from a RandomAccessFile; both return
     * the number of bytes read, or -1 at end of input. offset and length must be boxed Int values,
     * or the cast throws.
     */
    override fun apply(buffer: Any?, offset: Any?, length: Any?): Any? {
        return when (kind) {
            17 -> (target as InputStream).read(
                buffer as ByteArray,
                offset as Int,
                length as Int
            )

            else -> (target as RandomAccessFile).read(buffer as ByteArray, offset as Int, length as Int)
        }
    }

    /**
     * Shows the changelog only when three checks all pass: the default locale's language is
     * English, the response version equals the fixed resource version, and the MainMenu is at
     * least resumed.
     */
    override fun call(response: AppCheckXmlResponse) {
        val activity: MainMenu = target as MainMenu
        if ("en" == Locale.getDefault().language) {
            val resourceVersion = Version.safeParse("16.7.0-20260928", Version.ONE)
            val prodVersion = Version.safeParse(response.version, Version.ONE)
            // compareTo must give exactly 0, so a response version that is newer or older than the
            // resource version shows nothing. The lifecycle check keeps the dialog from being
            // shown while the activity is not in the foreground.
            if (resourceVersion.compareTo(prodVersion) == 0 && activity.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.RESUMED)
            ) {
                SettingsActivity.showChangelog(
                    activity.supportFragmentManager,
                    activity,
                    response,
                    "OK", ButtonClickListener(
                        25
                    )
                )
            }
        }
    }

    /**
     * Receives each block produced by the LZ77 compressor and hands it, together with the target
     * SnappyCompressorOutputStream, to SnappyCompressorOutputStream.a.
     */
    override fun accept(block: LZ77Compressor.Block) {
        SnappyCompressorOutputStream.a(
            target as SnappyCompressorOutputStream,
            block
        )
    }

    /**
     * Returns whatever comment AdditionalFenroFenData holds for registerId, including null when it
     * has none.
     */
    override fun extractCommentForRegisterId(registerId: Int): String? {
        return (target as AdditionalFenroFenData).findEnteredComment(registerId)
    }

    /**
     * Kind 15 delegates to DiskFileItem.a. Any other kind opens a new stream on the target URL
     * each time it is called, and the caller must close that stream.
     */
    override fun get(): Any? {
        return when (kind) {
            15 -> DiskFileItem.a(target as DiskFileItem)
            else -> return (target as java.net.URL).openStream()
        }
    }

    /**
     * Kind 12 reads a single byte through readOneByte; any other kind delegates to
     * FramedSnappyCompressorInputStream.a.
     */
    override fun getAsByte(): Int {
        return when (kind) {
            12 -> (target as AbstractLZ77CompressorInputStream)
                .readOneByte()

            else -> return FramedSnappyCompressorInputStream.a(target as FramedSnappyCompressorInputStream)
        }
    }

    /**
     * The type of result depends on kind: a permission map for kind 6, an ActivityResult for kind
     * 5, and a BarcodeResult for every other kind.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val kinds: BarcodeResult = result as BarcodeResult
                val activity: KeyRequestActivity = target as KeyRequestActivity
                // A blank scan is ignored; otherwise the text is set and the cursor moved to its
                // end, and a null binding skips both steps.
                if (!kinds.getPrintedBarcodeValue().isBlank()) {
                    val textBinding: ActivityKeyRequestBinding? = activity.binding
                    textBinding?.miu?.setText(kinds.getPrintedBarcodeValue())
                    val selectionBinding: ActivityKeyRequestBinding? = activity.binding
                    // Places the cursor after the value, so for "AB123" the selection is 5.
                    selectionBinding?.miu?.setSelection(kinds.getPrintedBarcodeValue().length)
                }
                return
            }

            4 -> return ReplaceMeterActivity.invokeBarcodeResult(
                target as ReplaceMeterActivity,
                result as BarcodeResult
            )

            5 -> return SyncActivity.onPhotoDeletionResult(
                target as SyncActivity,
                result as ActivityResult?
            )

            6 -> {
                val map: Map<String, Boolean> = result as Map<String, Boolean>
                // all() on an empty map gives true, so a request with no permission entries counts
                // as granted.
                val result: Boolean = map.entries.all({ entry -> entry!!.value as Boolean })
                val activity: IzarSpyActivity = target as IzarSpyActivity
                // The LiveData is updated before the toast, so observers receive the outcome
                // whatever message follows; a missing permission gets the longer toast.
                activity.permissionsGranted.setValue(result)
                if (result) {
                    Toast.makeText(
                        (target as IzarSpyActivity),
                        (target as IzarSpyActivity).getString(
                            com.norvezo.reader.R.string.permissions_granted
                        ),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(
                        (target as IzarSpyActivity),
                        (target as IzarSpyActivity).getString(
                            com.norvezo.reader.R.string.permissions_missing
                        ),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                return
            }

            10 -> {
                val result2: BarcodeResult = result as BarcodeResult
                val fragment: ItronConfigureFragment = target as ItronConfigureFragment
                val str: String = result2.getPrintedBarcodeValue()
                // isEmpty lets a whitespace-only value through, whereas kinds 3, 25, 26 and the
                // default branch check isBlank.
                if (!str.isEmpty()) {
                    fragment.binding.meterSerial.setText(str)
                }
                return
            }

            20 -> return NewMeterActivity.onBarcodeScanned(
                target as NewMeterActivity,
                result as BarcodeResult
            )

            21 -> {
                val barcodeResult: BarcodeResult = result as BarcodeResult
                // Any non-empty value is copied into the serial field, with the cursor placed
                // after the last character.
                if (barcodeResult.getPrintedBarcodeValue().length > 0) {
                    val fragment2: AradAdhocFragment = target as AradAdhocFragment
                    fragment2.binding.serial.setText(barcodeResult.getPrintedBarcodeValue())
                    val editText: android.widget.EditText = fragment2.binding.serial
                    editText.setSelection(fragment2.binding.serial.length())
                }
                return
            }

            22 -> {
                val barcodeResult2: BarcodeResult = result as BarcodeResult
                val fragment3: Cyble5Fragment = target as Cyble5Fragment
                val str2: String = barcodeResult2.getPrintedBarcodeValue()
                // An empty scan leaves the serial field as it is.
                if (!str2.isEmpty()) {
                    fragment3.binding.serial.setText(str2)
                    val editText2: android.widget.EditText = fragment3.binding.serial
                    editText2.setSelection(fragment3.binding.serial.length())
                }
                return
            }

            23 -> {
                val barcodeResult3: BarcodeResult = result as BarcodeResult
                val fragment4: BridetraMiuFragment = target as BridetraMiuFragment
                val str3: String = barcodeResult3.getPrintedBarcodeValue()
                // Same rule as kind 22: a non-empty value fills serial and moves the cursor to its
                // end.
                if (!str3.isEmpty()) {
                    fragment4.binding.serial.setText(str3)
                    val editText3: android.widget.EditText = fragment4.binding.serial
                    editText3.setSelection(fragment4.binding.serial.length())
                }
                return
            }

            24 -> {
                val barcodeResult4: BarcodeResult = result as BarcodeResult
                val fragment5: NorriviaMiuFragment = target as NorriviaMiuFragment
                val printedBarcodeValue: String = barcodeResult4.getPrintedBarcodeValue()
                // Only a value of exactly 15 characters is split into 5, 2 and 8:
                // "ABCDE12XYZ98765" gives "ABCDE", "12" and "XYZ98765". Any other length leaves
                // all three fields untouched.
                if (printedBarcodeValue.length == 15) {
                    fragment5.binding.part1.setText(printedBarcodeValue.substring(0, 5))
                    fragment5.binding.part2.setText(printedBarcodeValue.substring(5, 7))
                    fragment5.binding.part3.setText(printedBarcodeValue.substring(7, 15))
                }
                return
            }

            25 -> {
                val barcodeResult5: BarcodeResult = result as BarcodeResult
                if (!barcodeResult5.getPrintedBarcodeValue().isBlank()) {
                    val fragment6: IMRAdhocFragment = target as IMRAdhocFragment
                    fragment6.binding.serial.setText(barcodeResult5.getPrintedBarcodeValue())
                    val editText4: android.widget.EditText = fragment6.binding.serial
                    editText4.setSelection(fragment6.binding.serial.length())
                }
                return
            }

            26 -> {
                val barcodeResult6: BarcodeResult = result as BarcodeResult
                if (!barcodeResult6.getPrintedBarcodeValue().isBlank()) {
                    val fragment7: IntelisV2AdhocFragment = target as IntelisV2AdhocFragment
                    fragment7.binding.serial.setText(barcodeResult6.getPrintedBarcodeValue())
                    val editText5: android.widget.EditText = fragment7.binding.serial
                    editText5.setSelection(fragment7.binding.serial.length())
                }
                return
            }

            27 -> {
                val barcodeResult7: BarcodeResult = result as BarcodeResult
                val fragment8: ItronMiuFragment = target as ItronMiuFragment
                val printedBarcodeValue2: String = barcodeResult7.getPrintedBarcodeValue()
                // The first two characters go to year and the rest to serial, so "23123456" gives
                // "23" and "123456"; requiring 3 or more keeps serial non-empty, so a 2-character
                // value is ignored.
                if (printedBarcodeValue2.length >= 3) {
                    fragment8.binding.year.setText(printedBarcodeValue2.substring(0, 2))
                    fragment8.binding.serial.setText(printedBarcodeValue2.substring(2))
                }
                return
            }

            else -> {
                // Every kind not listed above is handled as a WMBusFragment, whose serial field is
                // reached directly rather than through a binding.
                val barcodeResult8: BarcodeResult = result as BarcodeResult
                if (!barcodeResult8.getPrintedBarcodeValue().isBlank()) {
                    val fragment9: WMBusFragment = target as WMBusFragment
                    fragment9.serial.setText(barcodeResult8.getPrintedBarcodeValue())
                    fragment9.serial.setSelection(fragment9.serial.length())
                }
                return
            }
        }
    }

    /**
     * The installing flag is cleared whether or not the task failed. A failure is also logged, its
     * localized message becomes the driver status, and updating is allowed again.
     */
    override fun onPostExecute(exception: Exception?) {
        (target as ItronDriver).isInstalling.set(false)
        if (exception != null) {
            ItronDriver.logger.error("An error occurred while updating the driver", exception)
            (target as ItronDriver).driverStatus.set(exception.localizedMessage)
            (target as ItronDriver).canUpdate.set(true)
        }
    }

    /**
     * Mirrors NavigationServiceConnection.tripProgressRelay: it stores the indices on the target
     * connection and then forwards the update. With no trip progress it returns before changing
     * either index.
     */
    override fun onProgress(location: android.location.Location?, trackedState: TripState) {
        val progress: TripProgress =
            trackedState.getTripProgress() ?: return
        val legIndex: Int = progress.getLegIndex()
        (target as NavigationServiceConnection).lastLegIndex = legIndex
        val stepIndex: Int = progress.getStepIndex()
        (target as NavigationServiceConnection).lastStepIndex = stepIndex
        (target as NavigationServiceConnection).routeState.tripProgressListener?.onProgress(
            location,
            trackedState
        )
    }

    /**
     * view must not be null, or !! throws NullPointerException; target must be the Intent to
     * launch, and it is started from the view's context.
     */
    override fun performAction(view: android.view.View?) {
        val context: android.content.Context = view!!.getContext()
        context.startActivity(target as android.content.Intent)
    }

    override fun send(bean: FieldUpdate) {
        // Each field update is forwarded together with the target view model, which the cast
        // allows to be null.
        RdcActivity.broadcastFieldMutation(target as RdcViewModel?, bean)
    }
}
