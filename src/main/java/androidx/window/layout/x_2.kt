/*
 * Runnable that reads the integer a to choose one of many unrelated deferred actions, and casts b
 * and c to the types that action needs. A caller builds x_2 with a selector and up to two
 * arguments, then hands it to the thread or executor that should run it. run() does the work for
 * that one selector and keeps no state between calls. The branches deliver window layout info,
 * date-picker format errors, chart models, login navigation, meter list scrolling and
 * resequencing, progress dialog updates, command runs, serial executor chaining, offline map
 * region callbacks and map snapshot attribution drawing.
 */
package androidx.window.layout

import adapters.MeterSequenceAdapter
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.IndexedCallback
import com.google.android.material.datepicker.Q_2
import com.google.android.material.textfield.TextInputLayout
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import com.norvezo.common.Result
import com.norvezo.common.command.ICommand
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.ui.AnimationSequence
import com.norvezo.common.ui.ProgressReport
import com.norvezo.reader.db.utils.EqualityUtils
import com.norvezo.reader.screens.login.LoginViewModel
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.meterlist.MeterListFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity
import com.norvezo.reader.ui.async.AsyncTaskDialogFragment
import com.norvezo.reader.viewmodel.NorvezoActivity
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog
import executors.SerialExecutor
import holders.CallbackHolder
import java.util.Date
import java.util.concurrent.CountDownLatch
import notifications.ToastNotifier
import org.maplibre.android.attribution.AttributionMeasure
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter
import thirdparty.org.apache.commons.io.input.ReadAheadInputStream

/**
 * The pairing of a with the runtime types of b and c is the caller's contract. A mismatched pair
 * fails with ClassCastException at the first cast inside run(). A null b or c fails in any branch
 * that casts it to a non-null type. Only branches 9, 17, 18 and 19 cast to nullable types.
 */
class x_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        // The else branch catches every selector outside 0 to 25. Any other value therefore
        // reaches the strict mode branch and throws, rather than being ignored.
        when (a) {
            0 -> {
                val wrapper = b as w_2.c_2
                val newLayoutInfo = c as D_2
                // The new layout info is passed straight through, with no filtering or comparison
                // against earlier values.
                wrapper.c.accept(newLayoutInfo)
            }
            1 -> {
                // A set callback fails with a NullPointerException.
                if ((b as CallbackHolder).callback != null) {
                    throw NullPointerException()
                }
            }
            2 -> {
                val watcher = b as com.google.android.material.datepicker.e
                val pattern = c as String
                val textInputLayout: TextInputLayout = watcher.a
                val context = textInputLayout.context
                val invalidFormat: String = context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format)
                // Spaces in the pattern become non-breaking spaces (U+00A0), so a pattern such as
                // "MM dd yyyy" cannot wrap across lines inside the error text.
                val useFormat: String = String.format(
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use),
                    pattern.replace(' ', '\u00a0')
                )
                val example: String = context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example)
                val today = Date(Q_2.f().timeInMillis)
                // The error has three newline-separated lines: the invalid-format message, the
                // expected pattern, and an example built from today's date with its spaces made
                // non-breaking.
                textInputLayout.error = invalidFormat + "\n" + useFormat + "\n" +
                    String.format(example, watcher.c.format(today).replace(' ', '\u00a0'))
                watcher.a()
            }
            3 -> {
                val receiver = b as ComposedChartEntryModelProducer.CompositeModelReceiver
                @Suppress("UNCHECKED_CAST")
                val models = c as ArrayList<Nothing>
                // All collected models are combined into one composed entry model, which the
                // receiver gets in a single call.
                receiver.a.invoke(
                    ComposedChartEntryModelProducer.Companion.composedChartEntryModelOf(models)
                )
            }
            4 -> {
                SelnoTecManager.runWithContext(b as SelnoTecManager, c as Context)
            }
            5 -> {
                AnimationSequence.startAnimation(b as View, c as Animation)
            }
            6 -> {
                LoginViewModel.logger
                (b as CountDownLatch).countDown()
                val application = c as Application
                val intent = Intent(application, NetworkListActivity::class.java)
                // New task, clearing the existing one.
                intent.flags = 268468224
                // Android requires a new-task flag to start an activity from an Application
                // context, and the flags value set above supplies it.
                application.startActivity(intent)
            }
            7 -> {
                val meter = b as Meter
                val activity = c as MeterListActivity
                MeterListActivity.openMeter(meter, activity)
            }
            8 -> {
                val fragment = b as MeterListFragment
                val layoutManager = c as LinearLayoutManager
                // A list 900 px tall gives an offset of 300. The first item then sits a third of
                // the way down rather than at the very top.
                val offset = fragment.binding.list.height / 3
                layoutManager.scrollToPositionWithOffset(0, offset)
            }
            9 -> {
                val fragment = b as AsyncTaskDialogFragment
                val binding = fragment.binding
                // The branch does nothing when the binding or its text view is null, and it
                // ignores a null progress report as well.
                if (binding != null && binding.txtView != null) {
                    val progress: ProgressReport? = c as ProgressReport?
                    if (progress != null) {
                        val caption = fragment.title
                        if (caption != null) {
                            binding.titleView.setText(caption)
                        }
                        // An empty message hides the text with INVISIBLE rather than GONE, so the
                        // view keeps its space between updates.
                        if (progress.message.length == 0) {
                            fragment.binding.txtView.visibility = View.INVISIBLE
                        } else {
                            fragment.binding.txtView.visibility = View.VISIBLE
                            fragment.binding.txtView.text = progress.message
                        }

                        // Determinate mode needs 0 <= progress <= total. With total 10 and
                        // progress 4, the branch shows a 4/10 bar. With total -1 or progress 11,
                        // it switches to the indeterminate indicator instead. Total 0 with
                        // progress 0 still counts as determinate.
                        if (progress.total >= 0 && progress.progress >= 0 && progress.progress <= progress.total) {
                            fragment.binding.progressPercent.visibility = View.VISIBLE
                            fragment.binding.progressPercent.max = progress.total
                            fragment.binding.progressPercent.setProgress(progress.progress)
                            fragment.binding.progressIndicator.visibility = View.INVISIBLE
                        } else {
                            fragment.binding.progressPercent.visibility = View.INVISIBLE
                            fragment.binding.progressIndicator.visibility = View.VISIBLE
                        }

                        // GONE removes the cancel button from the layout entirely when the dialog
                        // is not cancelable.
                        fragment.binding.btnCancel.visibility = if (fragment.cancelable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
            10 -> {
                NorvezoActivity.runCommand(b as NorvezoActivity, c as ICommand)
            }
            11 -> {
                val viewModel = b as NorvezoViewModel
                val command = c as ICommand
                NorvezoViewModel.Companion
                // The indicator job starts before the command runs. The finally block hides the
                // indicator whether the command returns or throws.
                try {
                    viewModel.loadIndicatorJob.start()
                    command.run()
                } catch (exc: Exception) {
                    // An exception with a null message shows no dialog, but it is still caught and
                    // not rethrown.
                    exc.message?.let { message ->
                        viewModel.showDialog(ViewModelDialog(message = message))
                    }
                } finally {
                    viewModel.showLoadInProgressIndicator(false)
                }
            }
            12 -> {
                val notifier = b as ToastNotifier
                val text = c as String
                Toast.makeText(notifier.context, text, Toast.LENGTH_SHORT).show()
            }
            13 -> {
                val runnable = c as Runnable
                val executor = b as SerialExecutor
                // The executor's scheduleNext is reached even when the task throws, because the
                // call sits in finally.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            14 -> {
                OfflineManager.Companion
                (b as OfflineManager.MergeOfflineRegionsCallback).onError(c as String)
            }
            15 -> {
                val manager = b as OfflineManager
                val callback = c as OfflineManager.GetOfflineRegionCallback
                manager.a.deactivate()
                // The callback is told the region was not found only after the deactivate call on
                // the line above.
                callback.onRegionNotFound()
            }
            16 -> {
                val region = b as OfflineRegion
                region.b.deactivate()
                (c as OfflineRegion.OfflineRegionDeleteCallback).onDelete()
                region.finalize()
            }
            17 -> {
                (b as OfflineRegion).b.deactivate()
                val callback = c as OfflineRegion.OfflineRegionInvalidateCallback?
                callback?.onInvalidate()
            }
            18 -> {
                // A null observer makes this branch a no-op. Because of the safe call, the
                // argument cast of c is not evaluated in that case.
                val observer = b as OfflineRegion.OfflineRegionObserver?
                observer?.onError(c as OfflineRegionError)
            }
            19 -> {
                val observer = b as OfflineRegion.OfflineRegionObserver?
                observer?.onStatusChanged(c as OfflineRegionStatus)
            }
            20 -> {
                (b as OfflineRegion.OfflineRegionUpdateMetadataCallback).onError(c as String)
            }
            21 -> {
                val snapshotter = b as MapSnapshotter
                // Drawing happens only when snapshotter.d is non-null. Otherwise the snapshot is
                // dropped and no callback runs.
                if (snapshotter.d != null) {
                    val snapshot = c as MapSnapshot
                    val bitmap = snapshot.bitmap!!
                    val canvas = Canvas(bitmap)
                    val context = snapshotter.a
                    // Density is truncated before it is multiplied. At density 2.75 the margin is
                    // 4 * 2 = 8 px, and at any density below 1.0 the margin is 0.
                    val margin: Int = 4 * context.resources.displayMetrics.density.toInt()
                    val logoIcon = context.resources.getDrawable(org.maplibre.android.R.drawable.maplibre_logo_icon, null)?.toBitmap()!!
                    val displayMetrics = context.resources.displayMetrics
                    // The screen to snapshot ratios use whole-number division.
                    val widthRatio = (displayMetrics.widthPixels / bitmap.width).toFloat()
                    val heightRatio = (displayMetrics.heightPixels / bitmap.height).toFloat()
                    // A screen 1080 px wide with a snapshot 540 px wide gives widthRatio 2.
                    // preferredWidth is then half the icon width.
                    val preferredWidth = logoIcon.width / widthRatio
                    val preferredHeight = logoIcon.height / heightRatio
                    // The scale reduces to 2 / max(widthRatio, heightRatio). Ratios 2 and 3 give
                    // 2/3 ≈ 0.67, which is kept. Ratio 1 gives 2, which is clamped to 1.0. Ratio 4
                    // gives 0.5, which is raised to 0.6.
                    val scale = 2 * Math.min(preferredWidth / logoIcon.width, preferredHeight / logoIcon.height)
                    val logoScale = when {
                        scale > 1.0f -> 1.0f
                        scale < 0.6f -> 0.6f
                        else -> scale
                    }

                    val matrix = Matrix()
                    // The same matrix scales both the logo icon and the helmet, so the two bitmaps
                    // keep their relative size.
                    matrix.postScale(logoScale, logoScale)
                    val helmet = BitmapFactory.decodeResource(context.resources, org.maplibre.android.R.drawable.maplibre_logo_helmet, null)
                    val scaledLogo = Bitmap.createBitmap(logoIcon, 0, 0, logoIcon.width, logoIcon.height, matrix, true)
                    val scaledHelmet = Bitmap.createBitmap(helmet, 0, 0, helmet.width, helmet.height, matrix, true)
                    val logo = snapshotter.b_2(scaledLogo, scaledHelmet, logoScale)
                    // Two attribution text views are built, one full and one short. The boolean
                    // argument is the only difference between the two calls.
                    val textView = snapshotter.b(snapshot, false, logo.scale)
                    val shortTextView = snapshotter.b(snapshot, true, logo.scale)

                    val measure = AttributionMeasure.Builder()
                        .setSnapshot(bitmap)
                        .setLogo(logo.large)
                        .setLogoSmall(logo.small)
                        .setTextView(textView)
                        .setTextViewShort(shortTextView)
                        .setMarginPadding(margin.toFloat())
                        .build()
                    // The measured layout decides both the logo bitmap to draw and the anchor
                    // point for the attribution text.
                    val layout = measure.measure()!!
                    if (snapshot.isShowLogo) {
                        val snapshotBitmap = snapshot.bitmap
                        // The logo sits one margin from the left and bottom edges. With a 600 px
                        // high snapshot, a 40 px logo and an 8 px margin, it is drawn at y = 600 -
                        // 40 - 8 = 552.
                        layout.logo?.let { logoBitmap ->
                            canvas.drawBitmap(logoBitmap, margin.toFloat(), (snapshotBitmap!!.height - logoBitmap.height - margin).toFloat(), null as Paint?)
                        }
                    }
                    val anchorPoint = layout.anchorPoint
                    if (anchorPoint != null) {
                        // save and restore keep the translation from shifting anything drawn later
                        // on this canvas.
                        canvas.save()
                        canvas.translate(anchorPoint.x, anchorPoint.y)
                        measure.textView.draw(canvas)
                        canvas.restore()
                    } else {
                        val snapshotBitmap = snapshot.bitmap!!
                        val sb = StringBuilder()
                        sb.append("Could not generate attribution for snapshot size: ")
                        sb.append(snapshotBitmap.width)
                        sb.append(" x ")
                        sb.append(snapshotBitmap.height)
                        sb.append(". You are required to provide your own attribution for the used sources: ")
                        sb.append(snapshot.attributions.joinToString())
                        org.maplibre.android.log.Logger.e("Mbgl-MapSnapshotter", sb.toString())
                    }
                    // After onSnapshotReady, both snapshotter.d and snapshotter.e are set to null,
                    // the same clearing the error branch does.
                    val snapshotCallback = snapshotter.d!!
                    snapshotCallback.onSnapshotReady(snapshot)
                    snapshotter.d = null
                    snapshotter.e = null
                }
            }
            22 -> {
                val snapshotter = b as MapSnapshotter
                val errorHandler = snapshotter.e
                // A null snapshotter.e makes this branch a no-op and leaves snapshotter.d
                // untouched.
                if (errorHandler != null) {
                    errorHandler.onError(c as String)
                    snapshotter.d = null
                    snapshotter.e = null
                }
            }
            23 -> {
                ReadAheadInputStream.c(b as ReadAheadInputStream, c as ByteArray)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val result = c as Result<Meter>
                NewMeterActivity.handleResult(b as NewMeterActivity, result)
            }
            25 -> {
                val logger = MeterSequenceAdapter.logger
                val adapter = b as MeterSequenceAdapter
                val view = c as View
                // The view's adapter position selects the target item. The view's parent must be a
                // RecyclerView, or the cast fails.
                val childAdapterPosition = (view.parent as RecyclerView).getChildAdapterPosition(view)
                val item = adapter.getItem(childAdapterPosition)
                val groups = adapter.groupIdsByMeterId
                // The target meter must have a group entry, because a missing entry fails the
                // non-null cast. Selected meters may lack an entry, and they then compare as null.
                val group = groups[item.id] as Int
                val selectedIds = adapter.selectedMeterIds
                for (meterId in selectedIds) {
                    // Every selected meter must share the target's group. The first mismatch shows
                    // the dialog and returns without resequencing. For example, with the target in
                    // group 3 and a selection in groups 3 and 5, the loop stops at the group-5
                    // meter.
                    if (!EqualityUtils.safeEquals(group, groups[meterId] as Int?)) {
                        AlertDialog.Builder(adapter.context)
                            .setTitle(com.norvezo.reader.R.string.meterList_resequence_differentSnapDialog_title)
                            .setMessage(com.norvezo.reader.R.string.meterList_resequence_differentSnapDialog_text)
                            .setPositiveButton(com.norvezo.reader.R.string.ok_got_it, null as DialogInterface.OnClickListener?)
                            .show()
                        return
                    }
                }
                logger.debug("Moving " + selectedIds.size + " meters after " + item.serial)
                // Resequencing runs only after all selected meters pass the group check. An empty
                // selection skips the loop, so it passes, and the log reports moving 0 meters.
                adapter.resequenceMeters(selectedIds, adapter.meterList, childAdapterPosition, IndexedCallback(adapter, 20))
            }
            else -> {
                val violation = c as Violation
                val fragmentName = b as String
                // The violation is logged with the fragment name and then rethrown as the same
                // object, so the resulting crash carries it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
        }
    }
}
