/*
 * Runs one of many small deferred actions, chosen by the integer kind, treating target and arg as
 * whatever types that branch casts them to. A caller builds the runnable with a kind and two
 * values, then runs or posts it, and run() picks the branch. The branches cover UI updates
 * (toasts, date input errors, a progress dialog, list scrolling), command execution, reordering
 * meters, forwarding offline-map results to callbacks, and drawing a map snapshot. The branches
 * share no state between runs. Any kind outside 0 to 24 goes to the final branch, which expects a
 * MapSnapshotter.
 */
package app.dispatch2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.O_2
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.w_2
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import com.norvezo.common.Result
import com.norvezo.common.command.ICommand
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.ui.AnimationSequence
import com.norvezo.common.ui.ProgressReport
import com.norvezo.reader.db.utils.IntParser
import com.norvezo.reader.screens.login.LoginViewModel
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.meterlist.MeterListFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity
import com.norvezo.reader.ui.async.AsyncTaskDialogFragment
import com.norvezo.reader.viewmodel.NorvezoActivity
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog

import F1.toBitmap

import ga.c_2

import i.N_2

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch

import kotlin.math.min

import org.maplibre.android.log.Logger
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter

import org.apache.commons.io.input.ReadAheadInputStream

import app.ui.resources.i_2

import adapters.MeterListAdapter

/**
 * The three values never change after construction. Each branch casts target and arg itself, so a
 * mismatched pair throws ClassCastException only when run() executes, not when the runnable is
 * built.
 */
class ActionRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    /**
     * Builds kind 12, with the violation as target and the message as arg, to match the casts in
     * that branch.
     */
    constructor(message: String, violation: Violation) : this(12, violation, message)
    override fun run() {
        when (kind) {
            // Kind 0 shows a short toast on the driver's activity, and arg must be a String.
            0 -> Toast.makeText((target as BackgroundTransponderDriver).activity, arg as String, Toast.LENGTH_SHORT).show()
            1 -> {
                // Kind 1 builds a three-line error (invalid format, the expected pattern from arg,
                // and an example date) and assigns it to the input's error.
                val watcher = target as com.google.android.material.datepicker.e
                val inputError = watcher.a
                val context = inputError.context
                val invalidFormat = context.getString(i_2.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces, so the pattern and the example date are not
                // split across lines when the error wraps.
                val inputMask = context.getString(i_2.mtrl_picker_invalid_format_use).format((arg as String).replace(' ', '\u00a0'))
                val example = context.getString(i_2.mtrl_picker_invalid_format_example)
                    .format(
                        watcher.c.format(Date(O_2.f().timeInMillis)).replace(' ', '\u00a0')
                    )
                inputError.error = "$invalidFormat\n$inputMask\n$example"
                watcher.a()
            }
            2 -> (target as w_2).p(arg as ImmutableCollection<*>)
            3 -> {
                // Kind 3 wraps the list of chart models into one composed model and passes it to
                // the receiver. The generic casts are unchecked, so a wrong element type fails
                // only later.
                val receiver = target as ComposedChartEntryModelProducer.CompositeModelReceiver<ChartEntryModel>
                val history = arg as ArrayList<ChartEntryModel>
                val entryModelProducer = ComposedChartEntryModelProducer.composedChartEntryModelOf(history)
                receiver.a(entryModelProducer)
            }
            // Kinds 4, 5, 7, 10 and 14 only pass both values on to a static helper of the target's
            // type.
            4 -> SelnoTecManager.startReading(target as SelnoTecManager, arg as Context)
            5 -> AnimationSequence.startAnimation(target as View, arg as Animation)
            6 -> {
                val logger = LoginViewModel.logger
                (target as CountDownLatch).countDown()
                val app = arg as Application
                val intent = Intent(app, NetworkListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                app.startActivity(intent)
            }
            7 -> {
                val activity = arg as MeterListActivity
                MeterListActivity.openMeter(target as Meter, activity)
            }
            8 -> {
                // Kind 8 scrolls the first item to one third of the list's height from the top.
                // For example, a 900 px list gives a 300 px offset.
                val oneThirdScreenHeight = (target as MeterListFragment).binding.list.height / 3
                (arg as LinearLayoutManager).scrollToPositionWithOffset(0, oneThirdScreenHeight)
            }
            9 -> {
                // Kind 9 refreshes the dialog from a ProgressReport. It returns without touching
                // any view when the binding, its text view or the report is null.
                val fragment = target as AsyncTaskDialogFragment
                val binding = fragment.binding
                if (binding == null || binding.txtView == null) return
                val report = arg as ProgressReport?
                if (report == null) return
                val newTitle = fragment.title
                if (newTitle != null) binding.titleView.text = newTitle
                // INVISIBLE keeps the empty message's space in the layout, so the dialog does not
                // change size between reports.
                if (report.message.isEmpty()) {
                    binding.txtView.visibility = View.INVISIBLE
                } else {
                    binding.txtView.visibility = View.VISIBLE
                    binding.txtView.text = report.message
                }
                val progress = report.progress
                val total = report.total
                // The percent bar is shown only when 0 <= progress <= total, and otherwise the
                // indeterminate indicator is shown. For example, 3 of 10 shows the bar at 3/10,
                // while a total of -1, or 12 of 10, shows the indicator.
                if (total < 0 || progress < 0 || progress > total) {
                    binding.progressPercent.visibility = View.INVISIBLE
                    binding.progressIndicator.visibility = View.VISIBLE
                } else {
                    binding.progressPercent.visibility = View.VISIBLE
                    binding.progressPercent.max = total
                    binding.progressPercent.progress = progress
                    binding.progressIndicator.visibility = View.INVISIBLE
                }
                // GONE removes the cancel button from the layout entirely when the fragment cannot
                // be cancelled.
                binding.btnCancel.visibility = if (fragment.cancelable) View.VISIBLE else View.GONE
            }
            10 -> NorvezoActivity.executeCommand(target as NorvezoActivity, arg as ICommand)
            11 -> {
                // Kind 11 starts the progress reporter and runs the command on the current thread.
                // An exception with a message is shown in a dialog, and one without a message is
                // dropped. The finally block hides the load indicator whether the command finished
                // or threw.
                val viewModel: NorvezoViewModel = target as NorvezoViewModel
                val command: ICommand = arg as ICommand
                try {
                    viewModel.progressReporter.start()
                    command.run()
                } catch (ex: java.lang.Exception) {
                    val message = ex.message
                    if (message != null) {
                        viewModel.showDialog(
                            ViewModelDialog(
                                text = message
                            )
                        )
                    }
                } finally {
                    viewModel.showLoadInProgressIndicator(false);
                }
            }
            12 -> {
                // Kind 12 logs the violation with its message and then throws it, so the exception
                // ends this run() on whichever thread executes it.
                val violation = target as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${arg as String}", violation)
                throw violation
            }
            13 -> {
                // Kind 13 runs the wrapped runnable and calls the executor's a in finally, so that
                // call happens even when the runnable throws. The exception still propagates
                // afterwards.
                val r_original = arg as Runnable
                val executor = target as N_2
                try {
                    r_original.run()
                } finally {
                    executor.a()
                }
            }
            14 -> NewMeterActivity.handleResult(target as NewMeterActivity, arg as Result<String?>)
            15 -> ReadAheadInputStream.c(target as ReadAheadInputStream, arg as ByteArray)
            16 -> {
                val logger = MeterListAdapter.logger
                // Kind 16: arg is the row view that was acted on, and its adapter position p
                // selects the meter that the selected meters are moved after.
                val v = arg as View
                val p = (v.parent as RecyclerView).getChildAdapterPosition(v)
                val selectedMeter = (target as MeterListAdapter).getItem(p)
                val groups = target.meterGroups
                // The chosen meter must have an entry in meterGroups, otherwise !! throws
                // NullPointerException.
                val targetGroup = groups[selectedMeter.id]!!
                val selected = target.selectedMeterIds
                // Every selected id must be in the chosen meter's group according to
                // IntParser.safeEquals. The first mismatch shows an alert and returns before
                // anything is moved.
                for (id in selected) {
                    if (!IntParser.safeEquals(targetGroup, groups[id])) {
                        AlertDialog.Builder(target.context).setTitle(2131821915).setMessage(2131821914).setPositiveButton(2131821711, null).show()
                        return
                    }
                }
                logger.debug("Moving ${selected.size} meters after ${selectedMeter.serial}")
                val meters = target.meters
                // Passes the selected ids, the full meter list and position p to resequenceMeters.
                target.resequenceMeters(selected, meters, p, thirdparty.org.apache.commons.lang3.a_2(target))
            }
            // Kinds 17 to 23 pass offline-map results on to the callback or observer given as
            // target or arg.
            17 -> (target as OfflineManager.MergeOfflineRegionsCallback).onError(arg as String?)
            18 -> {
                // Kind 18 deactivates the manager's file source before reporting that no region
                // was found.
                val fileSource = (target as OfflineManager).a
                fileSource.deactivate()
                (arg as OfflineManager.GetOfflineRegionCallback).onRegionNotFound()
            }
            19 -> {
                // Kind 19 deactivates, then calls onDelete, then finalizes the region, so the
                // callback runs while the region is not yet finalized.
                val offlineRegion = target as OfflineRegion
                offlineRegion.b.deactivate()
                (arg as OfflineRegion.OfflineRegionDeleteCallback).onDelete()
                offlineRegion.finalize()
            }
            // In kind 20 the invalidate callback may be null, in which case only the deactivation
            // happens.
            20 -> {
                (target as OfflineRegion).b.deactivate()
                (arg as OfflineRegion.OfflineRegionInvalidateCallback?)?.onInvalidate()
            }
            21 -> {
                (target as OfflineRegion.OfflineRegionObserver?)?.onError(arg as OfflineRegionError)
            }
            22 -> {
                (target as OfflineRegion.OfflineRegionObserver?)?.onStatusChanged(arg as OfflineRegionStatus)
            }
            23 -> {
                val callback = target as OfflineRegion.OfflineRegionUpdateMetadataCallback
                callback.onError(arg as String?)
            }
            24 -> {
                // Kind 24 works only while d is non-null. It draws the logo and the attribution
                // onto the snapshot bitmap, passes the snapshot to d, and then clears both d and
                // e.
                val snapshotter = target as MapSnapshotter
                if (snapshotter.d != null) {
                    val snapshot = arg as MapSnapshot
                    val bitmap = snapshot.bitmap!!
                    val bitmapCanvas = Canvas(bitmap)
                    // The padding is the density truncated to an int, times 4. For example, a
                    // density of 2.75 gives 2, which gives 8 px.
                    val padding = snapshotter.a.resources.displayMetrics.density.toInt() * 4
                    val logo = snapshotter.a.resources.getDrawable(ea.h_2.maplibre_logo_icon, null)?.toBitmap()!!

                    // scale to fit displayMetrics
                    val displayMetrics = snapshotter.a.resources.displayMetrics
                    val wFactor = (displayMetrics.widthPixels / bitmap.width).toFloat()
                    val hFactor = (displayMetrics.heightPixels / bitmap.height).toFloat()
                    // For example, a 1080x2160 display with a 540x1080 snapshot gives both factors
                    // as 2. The scaled logo sizes are then half the logo's size, so scale =
                    // min(0.5, 0.5) * 2 = 1.
                    val scaledLogoWidth = logo.width / wFactor
                    val scaledLogoHeight = logo.height / hFactor
                    val scale = min(scaledLogoWidth / logo.width, scaledLogoHeight / logo.height) * 2
                    // Clamps the scale to the range 0.6 to 1. For example, 0.4 becomes 0.6, 1.5
                    // becomes 1, and 0.8 stays 0.8.
                    val finalScale =
                        if (scale > 1) 1f else if (scale < 0.6f) 0.6f
                        else scale
                    val matrix = Matrix()
                    matrix.postScale(finalScale, finalScale)
                    val logoHelmet = BitmapFactory.decodeResource(
                        snapshotter.a.resources,
                        ea.h_2.maplibre_logo_helmet,
                        null
                    )
                    // Both logo bitmaps use the same matrix, so they keep the same scale relative
                    // to each other, and filtering smooths the result.
                    val scaledLogo = Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, matrix, true)
                    val scaledLogoHelmet =
                        Bitmap.createBitmap(logoHelmet, 0, 0, logoHelmet.width, logoHelmet.height, matrix, true)
                    val pair = snapshotter.b_2(scaledLogo, scaledLogoHelmet, finalScale)
                    // Builds both the full and the short attribution text at the scale returned in
                    // the pair, so the measuring step can choose one that fits.
                    val attrLarge: TextView = snapshotter.b(snapshot, false, pair.scale)
                    val attrShort: TextView = snapshotter.b(snapshot, true, pair.scale)
                    val builder = c_2()
                        .setSnapshot(bitmap)
                        .setLogo(pair.large)
                        .setLogoSmall(pair.small)
                        .setTextView(attrLarge)
                        .setTextViewShort(attrShort)
                        .setMarginPadding(padding.toFloat())
                    val attribution = builder.build()
                    // The measured result supplies the logo to draw and the anchor point for the
                    // text, and !! requires the result to be non-null.
                    val result = attribution.measure()!!
                    if (snapshot.isShowLogo) {
                        val bmp = snapshot.bitmap
                        val logoBmp = result.logo
                        if (logoBmp != null) {
                            // Draws the logo in the bottom-left corner, inset by the padding from
                            // both the left and bottom edges.
                            bitmapCanvas.drawBitmap(
                                logoBmp,
                                padding.toFloat(),
                                (bmp.height - logoBmp.height - padding).toFloat(),
                                null
                            )
                        }
                    }

                    val point = result.anchorPoint
                    if (point != null) {
                        // save and restore undo the translate, so only the attribution text is
                        // drawn at the anchor point.
                        bitmapCanvas.save()
                        bitmapCanvas.translate(point.x, point.y)
                        attribution.textView.draw(bitmapCanvas)
                        bitmapCanvas.restore()
                    } else {
                        val bmp = snapshot.bitmap
                        // Without an anchor point the attribution is not drawn. Instead, the size
                        // and the source attributions are logged.
                        Logger.e(
                            "Mbgl-MapSnapshotter",
                            StringBuilder()
                                .append("Could not generate attribution for snapshot size: ")
                                .append(bmp.width).append(" x ").append(bmp.height)
                                .append(". You are required to provide your own attribution for the used sources: ")
                                .append(snapshot.attributions.joinToString())
                                .toString()
                        )
                    }

                    val listener = snapshotter.d
                    listener!!.onSnapshotReady(snapshot)
                    // Clearing both d and e after delivery means neither this branch nor the error
                    // branch will call back again.
                    snapshotter.d = null
                    snapshotter.e = null
                }
            }
            else -> {
                // Any other kind passes arg to e as an error and then clears both d and e. When e
                // is null, it does nothing.
                val snapshotter = target as MapSnapshotter
                val errorListener = snapshotter.e
                if (errorListener != null) {
                    errorListener.onError(arg as String?)
                    snapshotter.d = null
                    snapshotter.e = null
                }
            }
        }
    }
}
