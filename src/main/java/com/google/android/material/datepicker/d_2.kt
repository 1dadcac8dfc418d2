/*
 * Runs one of many unrelated small jobs, chosen by the integer kind, as a Runnable so that it can
 * be posted for later or on another thread. Each branch casts target and argument to the types it
 * needs, so a kind paired with the wrong objects fails with ClassCastException at run time. The
 * jobs cover a date-format error message, list and dialog updates, login and command handling,
 * offline map region callbacks and the final step of a map snapshot. Kind 25 and the fallback
 * branch share the snapshotter's d and e fields: whichever runs first clears both, so the other
 * later finds them null and does nothing.
 */
package com.google.android.material.datepicker

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableCollection
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import com.norvezo.common.Result
import com.norvezo.common.SsoCredentials
import com.norvezo.common.command.ICommand
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.ui.AnimationSequence
import com.norvezo.common.ui.ProgressReport
import com.norvezo.reader.db.utils.ObjectUtils
import com.norvezo.reader.screens.login.CodeExchangeCommand
import com.norvezo.reader.screens.login.SsoLoginActivity
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.meterlist.MeterListFragment
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity
import com.norvezo.reader.ui.async.AsyncTaskDialogFragment
import com.norvezo.reader.viewmodel.NorvezoActivity
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch

import org.maplibre.android.log.Logger
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter

import thirdparty.org.apache.commons.io.input.ReadAheadInputStream

import executor.Gate
import logtags.LogTags
import toast.ToastHost

/**
 * Runnable that runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class d_2 constructor(
    val kind: Int, val target: Any?, val argument: Any?
) :
    Runnable {

    /**
     * Fixes kind to 14, the strict-mode branch, with the violation as target and the name as
     * argument; this is the only constructor that picks the kind for the caller.
     */
    constructor(name: String, violation: Violation) : this(
        kind = 14,
        target = violation,
        argument = name
    )

    /**
     * Dispatches on kind. Every branch except 14 returns when done, and any kind not matched by 0
     * to 25, including negative values, falls to the last branch, which treats target as a
     * MapSnapshotter error case.
     */
    override fun run() {
        when (kind) {

            0 -> {
                // Kind 0 builds a three-line error for a date field: the invalid-format notice,
                // the pattern to use, and an example built from today's date.
                val validator: f_2 = target as f_2
                val textInputLayout: TextInputLayout = validator.a
                val context = textInputLayout.context
                val invalidFormat =
                    context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces in the pattern become non-breaking spaces, so the pattern is not split
                // across lines in the error view. For example, "dd MM yyyy" is shown as one
                // unbroken token.
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val example =
                    context.getString(R.string.mtrl_picker_invalid_format_example)
                val date = Q_2.f().timeInMillis
                val today = Date(date)
                var todayString = validator.c.format(today)
                // The same replacement is made in the formatted example date, so both strings wrap
                // the same way.
                todayString = todayString.replace(' ', '\u00a0')

                val builder = StringBuilder()
                builder.append(invalidFormat)
                builder.append("\n")

                builder.append(useFormat)
                builder.append("\n")

                builder.append(String.format(example, todayString))

                val error = builder.toString()

                // The error text is set on the layout before validator.a() is called, so that call
                // runs after the message is already in place.
                textInputLayout.setError(error)

                validator.a()
                return
            }

            1 -> {
                // Kind 1 only casts its two objects and hands the collection to valuesBuilder.p.
                val valuesBuilder: com.google.common.util.concurrent.w_2 =
                    target as com.google.common.util.concurrent.w_2
                val values: ImmutableCollection<*> =
                    argument as ImmutableCollection<*>
                valuesBuilder.p(values)
                return
            }

            2 -> {
                val receiver: ComposedChartEntryModelProducer.CompositeModelReceiver =
                    target as ComposedChartEntryModelProducer.CompositeModelReceiver
                val models: ArrayList<*> = argument as ArrayList<*>
                // Kind 2 combines the list of models into one composed entry and passes it to the
                // receiver's stored function a.
                val entry =
                    ComposedChartEntryModelProducer.composedChartEntryModelOf(
                        models
                    )

                receiver.a.invoke(entry)
                return
            }

            3 -> {
                // Kind 3 starts reading through the manager, using the given context.
                val manager: SelnoTecManager = target as SelnoTecManager
                val context: Context = argument as Context
                SelnoTecManager.startReading(manager, context)
                return
            }

            4 -> {
                val nextView: View = this.target as View
                val animation: Animation = this.argument as Animation
                AnimationSequence.start(
                    nextView,
                    animation
                )
                return
            }

            // Kind 5 counts the latch down before it starts the activity, so a thread waiting on
            // the latch is released even if starting the activity throws.
            5 -> {
                val latch: CountDownLatch = target as CountDownLatch
                val application: Application = argument as Application
                latch.countDown()
                val intent = Intent(application, NetworkListActivity::class.java)
                val clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK
                val newTask = Intent.FLAG_ACTIVITY_NEW_TASK
                // An activity started from an Application context needs FLAG_ACTIVITY_NEW_TASK,
                // and FLAG_ACTIVITY_CLEAR_TASK only takes effect together with it; with both, the
                // network list becomes the only screen in the new task.
                val flags: Int = clearTask or newTask
                intent.setFlags(flags)
                application.startActivity(intent)
                return
            }

            6 -> {
                val command: CodeExchangeCommand = target as CodeExchangeCommand
                val credentials: SsoCredentials? = argument as SsoCredentials?
                val activity = command.activity

                // Kind 6 touches the login screen only while it is neither finishing nor
                // destroyed. If the screen is gone, the result is only logged and dropped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // A null credentials value means no user was found. It is shown as status
                    // text, and onCredentialsReceived is not called.
                    if (credentials == null) {
                        activity.statusText.setText(com.norvezo.reader.R.string.error_no_sso_user_found)
                    } else {
                        activity.onCredentialsReceived(credentials)
                    }
                } else SsoLoginActivity.logger.debug("SSO login screen gone before the code exchange returned")
                return
            }

            7 -> {
                val ctx: MeterListActivity = argument as MeterListActivity
                val meterXY: Meter = target as Meter
                // Kind 7 opens the menu for one meter, with target as the meter and argument as
                // the activity.
                MeterListActivity.showMeterMenu(meterXY, ctx)
                return
            }

            8 -> {
                val obj: MeterListFragment = target as MeterListFragment
                val llm: LinearLayoutManager = argument as LinearLayoutManager
                // Kind 8 scrolls the first item to a third of the list height from the top. For a
                // list 900 px high, item 0 lands 300 px down. The !! throws if the fragment has no
                // binding.
                val listHeight: Int = obj.binding!!.list.getHeight() / 3
                llm.scrollToPositionWithOffset(0, listHeight)
                return
            }

            9 -> {
                val dialog: AsyncTaskDialogFragment =
                    target as AsyncTaskDialogFragment
                val binding = dialog.binding

                // Kind 9 does nothing if the dialog has no binding or text view, or if the
                // progress report is null, so a late update to a closed dialog is skipped.
                if (binding == null || binding.txtView == null) return
                val progressReport: ProgressReport =
                    argument as ProgressReport? ?: return
                val title = dialog.title
                if (title != null) {
                    binding.titleView.setText(title)
                }
                val message = progressReport.getMessage()
                // An empty message hides the text view with INVISIBLE rather than GONE, so the
                // layout keeps its space.
                if (message.length == 0) {
                    binding.txtView.visibility = View.INVISIBLE
                } else {
                    binding.txtView.visibility = View.VISIBLE
                    binding.txtView.text = progressReport.getMessage()
                }
                val progress = progressReport.getProgress()
                val total = progressReport.getTotal()
                // A determinate bar is shown only when 0 <= progress <= total. For example,
                // progress 5 of total 10 sets max 10 and progress 5, while progress -1 or 11 of 10
                // shows the indeterminate indicator.
                if (total >= 0 && progress >= 0 && progress <= total) {
                    binding.progressPercent.visibility = View.VISIBLE
                    binding.progressPercent.max = total
                    binding.progressPercent.progress = progress
                    binding.progressIndicator.visibility =
                        View.INVISIBLE
                } else {
                    binding.progressPercent.visibility =
                        View.INVISIBLE
                    binding.progressIndicator.visibility =
                        View.VISIBLE
                }
                // The cancel button uses GONE, unlike the text, so a dialog that cannot be
                // cancelled leaves no gap for it.
                if (dialog.cancelable) {
                    binding.btnCancel.visibility = View.VISIBLE
                } else {
                    binding.btnCancel.visibility = View.GONE
                }
                return
            }

            10 -> {
                val activity: NorvezoActivity = target as NorvezoActivity
                val command: ICommand = argument as ICommand
                // Kind 10 runs the command through the activity.
                NorvezoActivity.runCommand(activity, command)

                return
            }

            11 -> {
                val viewModel: NorvezoViewModel =
                    target as NorvezoViewModel
                val command: ICommand = argument as ICommand
                try {
                    // Kind 11 starts viewModel.loadingJob and then runs the command on the current
                    // thread.
                    viewModel.loadingJob.start()
                    command.run()
                } catch (e: Exception) {
                    // An exception without a message produces no dialog and is swallowed silently,
                    // and a non-Exception Throwable is not caught at all.
                    val message = e.message
                    if (message != null) {
                        viewModel.showDialog(ViewModelDialog(message = message))
                    }
                } finally {
                    // The finally block hides the loading indicator whether the command succeeds,
                    // fails with a caught exception, or throws something uncaught.
                    viewModel.showLoadInProgressIndicator(false)
                }
                return
            }

            12 -> {
                val host: ToastHost = target as ToastHost
                val text: String = argument as String
                // Kind 12 shows the text as a toast. Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(host.context, text, 0).show()
                return
            }

            13 -> {
                val command: Runnable = argument as Runnable
                val runOnceGate: Gate = target as Gate

                // Kind 13 releases the gate in finally, so the gate opens even if the command
                // throws. The exception still leaves run after the release.
                try {
                    command.run()
                } finally {
                    runOnceGate.release()
                }
                return
            }

            14 -> {
                val violation: Violation = target as Violation
                val tag: String = argument as String
                // Kind 14 logs the violation with the fragment tag and then throws it, so run ends
                // with the violation as its exception and never returns normally.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation)
                throw violation
            }

            15 -> {
                val activity: NewMeterActivity = target as NewMeterActivity
                val saveMeterResult: com.norvezo.common.Result<*> =
                    argument as com.norvezo.common.Result<*>
                // Kind 15 passes the result of saving a meter to the activity's handler.
                NewMeterActivity.handleResult(activity, saveMeterResult)

                return
            }

            16 -> {
                val dest: ReadAheadInputStream =
                    target as ReadAheadInputStream
                val buffer: ByteArray = argument as ByteArray
                // Kind 16 passes the stream and buffer to ReadAheadInputStream.c.
                ReadAheadInputStream.c(dest, buffer)
                return
            }

            17 -> {
                val recyclerView: LogTags = target as LogTags
                val itemView: View = argument as View

                // Kind 17 takes the dragged row's adapter position from its RecyclerView parent.
                // The cast fails if the item view is not attached to a RecyclerView.
                val parent = itemView.parent as RecyclerView
                val position =
                    parent.getChildAdapterPosition(itemView)
                val draggedItem = recyclerView.getItem(position)
                val orderById = recyclerView.orderById
                // The dragged item's order entry must exist, or !! throws. Every selected meter is
                // then compared with that entry.
                val destPosition = orderById[draggedItem.id]!!

                val selected = recyclerView.selectedMeters
                for (m in selected) {
                    val mpos =
                        recyclerView.orderById[m]
                    // The first selected meter whose order entry differs from the dragged item's
                    // entry, or that has no entry, shows an invalid-range dialog and ends the job.
                    // In that case nothing is moved.
                    if (!ObjectUtils.safeEquals(destPosition, mpos)) {
                        val builder: AlertDialog.Builder =
                            AlertDialog.Builder(recyclerView.context)
                        builder.setTitle(com.norvezo.reader.R.string.logtags_move_range_invalid_title)
                        builder.setMessage(com.norvezo.reader.R.string.logtags_move_range_invalid_message)
                        builder.setPositiveButton(com.norvezo.reader.R.string.dlg_ok, null as DialogInterface.OnClickListener?)
                        builder.show()
                        return
                    }
                }
                val meter = "Moving " + selected.size +
                        " meters after " +
                        draggedItem.serial
                LogTags.logger.debug(meter)
                val callback = thirdparty.org.apache.commons.io.a_2(recyclerView)
                // Only when all selected meters share the dragged item's entry are they
                // resequenced from anchorPosition to the dragged position, with a callback
                // wrapping the same LogTags object.
                recyclerView.resequenceMeters(
                    selected,
                    recyclerView.anchorPosition,
                    position,
                    callback
                )

                return
            }

            18 -> {
                val error = argument

                val callback: OfflineManager.MergeOfflineRegionsCallback = target as OfflineManager.MergeOfflineRegionsCallback

                // Kind 18 reports the error string to the merge callback. The argument must be a
                // String.
                callback.onError(error as String)
                return
            }

            19 -> {
                val offlineManager: OfflineManager = target as OfflineManager
                // Kinds 19 to 21 call deactivate on the held object before notifying the callback.
                offlineManager.a.deactivate()
                val callback: OfflineManager.GetOfflineRegionCallback = argument as OfflineManager.GetOfflineRegionCallback
                callback.onRegionNotFound()
                return
            }

            20 -> {
                val region: OfflineRegion = target as OfflineRegion
                region.b.deactivate()
                val callback: OfflineRegion.OfflineRegionDeleteCallback = argument as OfflineRegion.OfflineRegionDeleteCallback
                callback.onDelete()
                // Kind 20 calls finalize on the region after onDelete, so the callback runs while
                // the region has not yet been finalized.
                region.finalize()
                return
            }

            21 -> {
                val region: OfflineRegion = target as OfflineRegion
                region.b.deactivate()
                val callback: OfflineRegion.OfflineRegionInvalidateCallback? = argument as OfflineRegion.OfflineRegionInvalidateCallback?
                callback?.onInvalidate()
                return
            }

            22 -> {
                val observer: OfflineRegion.OfflineRegionObserver? = target as OfflineRegion.OfflineRegionObserver?
                val error: OfflineRegionError = argument as OfflineRegionError
                // Kinds 22 and 23 allow a null observer, and then the error or status is dropped.
                observer?.onError(error)
                return
            }

            23 -> {
                val observer: OfflineRegion.OfflineRegionObserver? = target as OfflineRegion.OfflineRegionObserver?
                val status: OfflineRegionStatus = argument as OfflineRegionStatus
                observer?.onStatusChanged(status)
                return
            }

            24 -> {
                val callback: OfflineRegion.OfflineRegionUpdateMetadataCallback = target as OfflineRegion.OfflineRegionUpdateMetadataCallback
                callback.onError(argument as String)
                return
            }

            25 -> {
                val snapshotter = target as MapSnapshotter
                // Kind 25 acts only while d is set, so a snapshot arriving after the error branch
                // or an earlier kind 25 has cleared d is ignored.
                if (snapshotter.d != null) {
                    val snapshot = argument as MapSnapshot
                    val bitmap = snapshot.bitmap!!
                    val canvas = Canvas(bitmap)
                    val context: Context = snapshotter.a

                    // The margin is the display density truncated to an integer, times 4. A
                    // density of 2.75 gives 2 * 4 = 8 px.
                    val margin = context.resources.displayMetrics.density.toInt() * 4

                    val drawable = context.resources.getDrawable(
                        org.maplibre.android.R.drawable.maplibre_logo_icon, null)?.toBitmap()!!
                    val displayMetrics = context.resources.displayMetrics
                    // Both quotients are integer divisions done before toFloat. A 1080 x 1920
                    // display and a 512 x 512 snapshot give 2.0 and 3.0.
                    val scaleLargeLogo = (displayMetrics.widthPixels / bitmap.width).toFloat()
                    val scaleSmallLogo = (displayMetrics.heightPixels / bitmap.height).toFloat()
                    // drawable.width / scale / drawable.width reduces to 1 / scale. From 2.0 and
                    // 3.0 this gives 0.5 and about 0.333.
                    val scaleBehindLargeLogo = drawable.width / scaleLargeLogo / drawable.width
                    val scaleBehindSmallLogo = drawable.height / scaleSmallLogo / drawable.height
                    // The smaller value is doubled and clamped to the range 0.6 to 1. In the
                    // example, min(0.5, 0.333) * 2 gives about 0.667, which is used as is; 0.25
                    // would become 0.6, and 0.8 * 2 = 1.6 would become 1.
                    val logoScale = Math.min(scaleBehindLargeLogo, scaleBehindSmallLogo) * 2
                    val scale = if (logoScale > 1) {
                        1f
                    } else if (logoScale < 0.6f) {
                        0.6f
                    } else {
                        logoScale
                    }

                    val m = Matrix()
                    m.postScale(scale, scale)
                    val logo = BitmapFactory.decodeResource(
                        context.resources,
                        org.maplibre.android.R.drawable.maplibre_logo_helmet,
                        null
                    )
                    // The backplate and the foreground logo are scaled with the same matrix, so
                    // they stay aligned at the chosen scale.
                    val logoScaledBackplate: Bitmap =
                        Bitmap.createBitmap(drawable, 0, 0, drawable.width, drawable.height, m, true)
                    val logoScaledForeground: Bitmap =
                        Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, m, true)

                    val logos = snapshotter.b_2(
                        logoScaledBackplate,
                        logoScaledForeground,
                        scale
                    )
                    // The long attribution text (false) and the short one (true) are both built at
                    // the scale returned with the logos, so the measure step can choose between
                    // the large and small variants.
                    val textViewLarge = snapshotter.b(
                        snapshot, false, logos.getScale()
                    )
                    val textViewSmall = snapshotter.b(
                        snapshot, true, logos.getScale()
                    )
                    val resultBuilder = ga.c_2()
                        .setSnapshot(bitmap)
                        .setLogo(logos.getLarge())
                        .setLogoSmall(logos.getSmall())
                        .setTextView(textViewLarge)
                        .setTextViewShort(textViewSmall)
                        .setMarginPadding(margin.toFloat())
                    val result = resultBuilder.build()
                    val layout = result.measure()!!

                    // logo
                    if (snapshot.isShowLogo) {
                        val image =
                            snapshot.bitmap
                        val logo = layout.logo
                        if (logo != null) {
                            // The logo is drawn in the bottom-left corner, inset by the margin on
                            // both axes, and only when the snapshot asks for a logo and the layout
                            // produced one.
                            canvas.drawBitmap(logo, margin.toFloat(), (image.height - logo.height - margin).toFloat(), null)
                        }
                    }

                    // attribution
                    val point = layout.anchorPoint
                    if (point != null) {
                        // The canvas is saved and restored around the translation, so the text
                        // view is drawn at the anchor point without shifting anything drawn later.
                        canvas.save()
                        canvas.translate(point.x, point.y)
                        result.textView!!.draw(canvas)
                        canvas.restore()
                    } else {
                        // Without an anchor point no attribution is drawn. The snapshot size and
                        // the joined source names are logged instead, and the snapshot is still
                        // delivered.
                        val image =
                            snapshot.bitmap
                        val width = image.width
                        val height = image.height
                        val attribution = snapshot.attributions
                        val attributionSourceNames = attribution.joinToString()
                        val message = StringBuilder().run {
                            append("Could not generate attribution for snapshot size: ")
                            append(width)
                            append(" x ")
                            append(height)
                            append(". You are required to provide your own attribution for the used sources: ")
                            append(attributionSourceNames)
                            toString()
                        }
                        Logger.e("Mbgl-MapSnapshotter", message)
                    }
                    // The ready callback runs after all drawing on the bitmap is done. Clearing d
                    // and e afterwards means neither a later snapshot nor the error branch can
                    // fire again.
                    snapshotter.d!!.onSnapshotReady(snapshot)
                    snapshotter.d = null
                    snapshotter.e = null
                }
                return
            }

            else -> {
                val snapshotter: MapSnapshotter = target as MapSnapshotter
                // The error branch acts only while e is set. It reports the message, then clears
                // both fields, so a pending snapshot result is ignored as well.
                if (snapshotter.e != null) {
                    val errorMessage: String = argument as String
                    snapshotter.e!!.onError(errorMessage)
                    snapshotter.d = null
                    snapshotter.e = null
                }
                return
            }
        }
    }
}
