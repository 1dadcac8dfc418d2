/*
 * Bundles many small callback implementations into one class: each interface method casts the
 * stored target to the type its branch expects and forwards the call. Wherever a method serves
 * more than one use, the constructor tag picks the branch. Most branches just hand their arguments
 * to a method on the target or to a static helper. The barcode branches of onActivityResult copy
 * scanned text into form fields, and the others show a changelog, report permission or
 * driver-update results, or adjust accessibility. Instances share no state, so each registration
 * needs its own instance built with the matching target and tag.
 */
package com.norvezo.reader.rdc.activity

import accessibility.TouchExplorationListener
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.mlkit_common.g0_2
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.notifications.ISnackBarActionListener
import com.norvezo.common.utils.Version
import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.R
import com.norvezo.reader.rdc.viewmodel.RdcEvent
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.mainmenu.MainMenu
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.replacements.ReplacementData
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
import com.norvezo.reader.utils.UpdateChecker
import android.content.DialogInterface
import driver.DriverStatusHandler
import driverupdate.DriverUpdateModel
import dropdown.DropdownPopupBinding
import iofunctions.ThrowingSupplier
import iofunctions.ThrowingTriFunction
import messaging.SelectionState
import registers.RegisterCommentSource
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.URL
import java.util.Locale
import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream
import org.apache.commons.compress.utils.ByteUtils
import org.apache.commons.fileupload.disk.DiskFileItem
import rx.functions.Action1
import rx.functions.Func1

/**
 * Shared callback object; [tag] selects which of the implemented callbacks
 * this instance serves and [target] is the object that callback works on.
 */
class RdcActivityDispatcher(private val target: Any, val tag: Int) :
    SelectionState, Func1<Any?, Any?>, ISnackBarActionListener, Action1<AppCheckXmlResponse>,
    ActivityResultCallback<Any?>, BackgroundTask.RunnableCallback, TouchExplorationListener, RegisterCommentSource,
    ByteUtils.ByteSupplier, LZ77Compressor.Callback, ThrowingSupplier, ThrowingTriFunction {
    /**
     * Tag 1 asks the UpdateChecker target whether the given version string needs an update, and p0
     * must then be a String or the cast throws. Any other tag maps p0 through
     * NewMeterActivity.mapReplacement with the ReplacementData target.
     */
    override fun call(p0: Any?): Any? {
        when (tag) {
            1 -> return (this.target as UpdateChecker).isUpdateVersionNeeded(p0 as String)
            else -> return NewMeterActivity.mapReplacement(this.target as ReplacementData, p0)
        }
    }

    /**
     * This method has no tag switch, so it runs the same way for every instance, and the target
     * must be a MainMenu. The response is dereferenced with !! only inside the English branch, so
     * a null response throws there and is never read for any other language.
     */
    public override fun call(p0: AppCheckXmlResponse?) {
        val appCheckXmlResponse = p0
        val mainMenu: MainMenu = this.target as MainMenu
        val language: String = Locale.getDefault().getLanguage()
        // The language code comes from the default locale, so a device set to any other language
        // never reaches the changelog from this path.
        if (language == "en") {
            val version = Version.ONE
            // Show the changelog only when the reported version matches this build's version
            if (Version.safeParse("16.8.0-20261102", version)
                    .compareTo(Version.safeParse(appCheckXmlResponse!!.version, version)) == 0
                && mainMenu.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                // The dialog gets an OK button whose listener only dismisses it. If the screen is
                // not at least RESUMED, the changelog is skipped rather than kept for later.
                SettingsActivity.showChangelog(
                    mainMenu.getSupportFragmentManager(),
                    mainMenu,
                    appCheckXmlResponse,
                    "OK",
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            }
        }
    }

    /**
     * Every block the LZ77 compressor reports is passed, together with the target stream, to
     * SnappyCompressorOutputStream.a.
     */
    public override fun accept(block: LZ77Compressor.Block) {
        SnappyCompressorOutputStream.a(this.target as SnappyCompressorOutputStream, block)
    }

    /**
     * Reads up to p2 bytes into p0 starting at offset p1 and returns the count read, or -1 at end
     * of data, boxed as Any. Tag 18 reads from an InputStream target; any other tag needs a
     * RandomAccessFile target.
     */
    override fun apply(p0: Any?, p1: Any?, p2: Any?): Any {
        val bArr = p0 as ByteArray
        val i = p1 as Int
        val i2 = p2 as Int
        when (tag) {
            18 -> return (this.target as InputStream).read(bArr, i, i2)
            else -> return (this.target as RandomAccessFile).read(bArr, i, i2)
        }
    }

    /**
     * Looks up the comment entered for the given register id on the target, and a null result
     * passes straight back to the caller.
     */
    public override fun extractCommentForRegisterId(i: Int): String? {
        return (this.target as AdditionalFenroFenData).findEnteredComment(i)
    }

    /**
     * Tag 16 delegates to DiskFileItem.a with the target. Any other tag opens a new stream from
     * the URL target on each call, and the caller must close that stream.
     */
    override fun get(): Any {
        when (tag) {
            16 -> return DiskFileItem.a(this.target as DiskFileItem)
            else -> return (this.target as URL).openStream()
        }
    }

    /**
     * Supplies one byte as an Int. Tag 13 reads it from an AbstractLZ77CompressorInputStream
     * target; any other tag goes through FramedSnappyCompressorInputStream.a.
     */
    override fun getAsByte(): Int {
        when (tag) {
            13 -> return (this.target as AbstractLZ77CompressorInputStream).readOneByte()
            else -> return FramedSnappyCompressorInputStream.a(this.target as FramedSnappyCompressorInputStream)
        }
    }

    /**
     * Routes an activity result by tag. Most tags expect a BarcodeResult and copy its printed
     * value into fields of the target screen, tag 6 expects an ActivityResult and tag 7 a
     * permission map. Each branch casts both p0 and the target, so a mismatched tag throws
     * ClassCastException.
     */
    override fun onActivityResult(p0: Any?) {
        when (tag) {
            4 -> {
                val barcodeResult = p0 as BarcodeResult
                // isBlank also rejects whitespace-only scans: a value of three spaces is dropped
                // here, while the length checks used for tags 11 and 22 to 24 would still copy it.
                if (!barcodeResult.printedBarcodeValue.isBlank()) {
                    val keyRequestActivity = this.target as KeyRequestActivity
                    // If the binding or its miu field is null, both safe calls are skipped and the
                    // scan is discarded.
                    keyRequestActivity.binding?.miu?.setText(barcodeResult.printedBarcodeValue)
                    // Setting the selection to the text length puts the cursor after the pasted
                    // value, for example at index 8 for an 8-character code.
                    keyRequestActivity.binding?.miu?.setSelection(barcodeResult.printedBarcodeValue.length)
                }
            }

            5 -> ReplaceMeterActivity.onBarcodeScanned(this.target as ReplaceMeterActivity, p0 as BarcodeResult)
            6 -> SyncActivity.onSyncResult(this.target as SyncActivity, p0 as ActivityResult)
            7 -> {
                val map = p0 as Map<String, Boolean>
                // all returns true for an empty map, so a request that comes back with no entries
                // counts as granted.
                val booleanValue = map.values.all { it as Boolean }
                val izarSpyActivity = this.target as IzarSpyActivity
                izarSpyActivity.permissionsGranted.setValue(booleanValue)
                if (booleanValue) {
                    // A full grant gets a short toast, while any missing permission gets a long
                    // one.
                    Toast.makeText(
                        izarSpyActivity,
                        izarSpyActivity.getString(R.string.permissions_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        izarSpyActivity,
                        izarSpyActivity.getString(R.string.permissions_missing),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            11 -> {
                val barcodeResult2 = p0 as BarcodeResult
                val itronConfigureFragment = this.target as ItronConfigureFragment
                val printedBarcodeValue = barcodeResult2.printedBarcodeValue
                // Unlike tags 22 to 24, this branch sets the text but does not move the cursor
                // afterwards.
                if (printedBarcodeValue.length > 0) {
                    itronConfigureFragment.binding.meterSerial.setText(printedBarcodeValue)
                }
            }

            21 -> NewMeterActivity.onBarcodeScanned(this.target as NewMeterActivity, p0 as BarcodeResult)
            22 -> {
                val barcodeResult3 = p0 as BarcodeResult
                if (barcodeResult3.printedBarcodeValue.length > 0) {
                    val aradAdhocFragment = this.target as AradAdhocFragment
                    // Tags 22 to 24 accept any non-empty value, then move the cursor to the end of
                    // the serial field.
                    aradAdhocFragment.binding.serial.setText(barcodeResult3.printedBarcodeValue)
                    aradAdhocFragment.binding.serial.setSelection(aradAdhocFragment.binding.serial.length())
                }
            }

            23 -> {
                val barcodeResult4 = p0 as BarcodeResult
                val cyble5Fragment = this.target as Cyble5Fragment
                val printedBarcodeValue2 = barcodeResult4.printedBarcodeValue
                // An empty scan leaves the serial field as it is.
                if (printedBarcodeValue2.length > 0) {
                    cyble5Fragment.binding.serial.setText(printedBarcodeValue2)
                    cyble5Fragment.binding.serial.setSelection(cyble5Fragment.binding.serial.length())
                }
            }

            24 -> {
                val barcodeResult5 = p0 as BarcodeResult
                val bridetraMiuFragment = this.target as BridetraMiuFragment
                val printedBarcodeValue3 = barcodeResult5.printedBarcodeValue
                if (printedBarcodeValue3.length > 0) {
                    bridetraMiuFragment.binding.serial.setText(printedBarcodeValue3)
                    bridetraMiuFragment.binding.serial.setSelection(bridetraMiuFragment.binding.serial.length())
                }
            }

            25 -> {
                val barcodeResult6 = p0 as BarcodeResult
                val norriviaMiuFragment = this.target as NorriviaMiuFragment
                val printedBarcodeValue4 = barcodeResult6.printedBarcodeValue
                // Only a value of exactly 15 characters is split, 5 + 2 + 8: for AAAAABBCCCCCCCC,
                // part1 gets AAAAA, part2 gets BB and part3 gets CCCCCCCC. Any other length, such
                // as 14 or 16, leaves all three fields unchanged.
                if (printedBarcodeValue4.length == 15) {
                    norriviaMiuFragment.binding.part1.setText(printedBarcodeValue4.substring(0, 5))
                    norriviaMiuFragment.binding.part2.setText(printedBarcodeValue4.substring(5, 7))
                    norriviaMiuFragment.binding.part3.setText(printedBarcodeValue4.substring(7, 15))
                }
            }

            26 -> {
                val barcodeResult7 = p0 as BarcodeResult
                if (!barcodeResult7.printedBarcodeValue.isBlank()) {
                    val irmAdhocFragment = this.target as IMRAdhocFragment
                    irmAdhocFragment.binding.serial.setText(barcodeResult7.printedBarcodeValue)
                    irmAdhocFragment.binding.serial.setSelection(irmAdhocFragment.binding.serial.length())
                }
            }

            27 -> {
                val barcodeResult8 = p0 as BarcodeResult
                if (!barcodeResult8.printedBarcodeValue.isBlank()) {
                    val intelisV2AdhocFragment = this.target as IntelisV2AdhocFragment
                    intelisV2AdhocFragment.binding.serial.setText(barcodeResult8.printedBarcodeValue)
                    intelisV2AdhocFragment.binding.serial.setSelection(intelisV2AdhocFragment.binding.serial.length())
                }
            }

            28 -> {
                val barcodeResult9 = p0 as BarcodeResult
                val itronMiuFragment = this.target as ItronMiuFragment
                val printedBarcodeValue2 = barcodeResult9.printedBarcodeValue
                // At least 3 characters are required, so the serial is never left empty. AB1234
                // puts AB in year and 1234 in serial, while a 2-character value is ignored.
                if (printedBarcodeValue2.length >= 3) {
                    itronMiuFragment.binding.year.setText(printedBarcodeValue2.substring(0, 2))
                    itronMiuFragment.binding.serial.setText(printedBarcodeValue2.substring(2))
                }
            }

            else -> {
                // Every tag not listed above lands here, so the target must be a WMBusFragment.
                // Its serial field is reached directly rather than through a binding.
                val barcodeResult10 = p0 as BarcodeResult
                if (!barcodeResult10.printedBarcodeValue.isBlank()) {
                    val wMBusFragment = this.target as WMBusFragment
                    wMBusFragment.serial.setText(barcodeResult10.printedBarcodeValue)
                    wMBusFragment.serial.setSelection(wMBusFragment.serial.length())
                }
            }
        }
    }

    /**
     * A non-null p0 is the exception the background task reported. Tag 8 only shows that
     * exception's message through the DriverStatusHandler, and a null p0 does nothing.
     */
    public override fun onPostExecute(p0: Exception?) {
        when (tag) {
            8 -> {
                val f = this.target as DriverStatusHandler
                if (p0 != null) {
                    f.showError(p0.message)
                }
            }

            else -> {
                val c = this.target as DriverUpdateModel
                // The installing flag is cleared before the error check, so it resets on both
                // outcomes. canUpdate is set to true only after a failure; on success it keeps
                // whatever value it already had.
                c.isInstalling.set(false)
                if (p0 != null) {
                    DriverUpdateModel.log.error("An error occurred while updating the driver", p0)
                    c.driverStatus.set(p0.localizedMessage)
                    c.canUpdate.set(true)
                }
            }
        }
    }

    /**
     * z is true when touch exploration is on, which marks the icon IMPORTANT_FOR_ACCESSIBILITY_NO
     * (2); when off it becomes YES (1). Nothing changes when the text view is null or g0_2.a
     * returns true for it.
     */
    public override fun onTouchExplorationStateChanged(z: Boolean) {
        val f = this.target as DropdownPopupBinding
        val aCAutoCompleteTextView: AutoCompleteTextView? = f.autoCompleteTextView
        if (aCAutoCompleteTextView != null && !g0_2.a(aCAutoCompleteTextView)) {
            ViewCompat.setImportantForAccessibility(f.iconView, if (z) 2 else 1)
        }
    }

    /**
     * The target must be an Intent, and it is started from the tapped view's context.
     */
    public override fun performAction(view: View) {
        view.context.startActivity(this.target as Intent)
    }

    /**
     * Forwards each event to the RdcViewModel target through RdcActivity.sendToViewModel.
     */
    override fun send(p0: RdcEvent) {
        RdcActivity.sendToViewModel(this.target as RdcViewModel, p0)
    }
}
