/*
 * Defers one callback that takes an Int: run() picks a branch by type, casts arg1 and arg2 to what
 * that branch expects and passes arg3 as the Int (a status, request code, sequence id, error code,
 * index or list position). A wrong cast fails with ClassCastException only when run() executes,
 * not at construction.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.camera.camera2.internal.R0_2
import androidx.camera.camera2.internal.S0_2
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.W0_2
import com.google.common.util.concurrent.h1_2
import com.norvezo.reader.screens.meterlist.MeterListFragment
import contract.ResultContract
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.Executor

/**
 * Runs one of several deferred calls that take an [Int] argument, chosen by [type].
 */
class ContinuationRunnable(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Int,
    val type: Int,
) : Runnable {
    /**
     * Only reorders the parameters (Int second, arg2 third) into the primary constructor.
     */
    constructor(arg1: Any?, arg3: Int, arg2: Any?, type: Int) : this(arg1, arg2, arg3, type)

    override fun run() {
        when (type) {
            0 -> {
                val transport = arg1 as HardwareFormValidation
                val executor = arg2 as Executor
                // Forwards only when arg2 is the same instance, by reference, as the transport's
                // executor; otherwise the call is dropped. Branch 1 checks the same way.
                if (transport.executor === executor) {
                    transport.callback.onStatusChanged(arg3)
                }
            }
            1 -> {
                val transport = arg1 as TripProgressListener
                val executor = arg2 as Executor
                if (transport.executor === executor) {
                    transport.callback.onFirstFix(arg3)
                }
            }
            2 -> (arg1 as androidx.activity.l_2).dispatchResult(
                arg3, (arg2 as ResultContract.ImmediateResult<*>).run { value },
            )
            // Result code 0 is Activity.RESULT_CANCELED; the SendIntentException travels in the
            // extra of an Intent carrying the intent sender request action.
            3 -> (arg1 as androidx.activity.l_2).dispatchResult(
                arg3, 0, Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        arg2 as IntentSender.SendIntentException,
                    ),
            )
            4 -> (arg1 as androidx.camera.core.impl.r_2).onCaptureFailed(arg3, arg2 as CameraCaptureFailure)
            5 -> (arg1 as androidx.camera.core.impl.r_2).onCaptureCompleted(
                arg3, arg2 as androidx.camera.core.impl.w_2,
            )
            6 -> (arg1 as S0_2).run {
                val adjustedValue = arg3
                val future = arg2 as androidx.concurrent.futures.i_2<Int>
                // When d is false nothing is applied: b.c is reset to 0 under the lock of b.a, and
                // the future fails with OperationCanceledException.
                if (!d) {
                    synchronized(b.a) {
                        b.c = 0
                    }
                    future.setException(
                        OperationCanceledException("Camera is not active."),
                    )
                } else {
                    a()
                    // By their messages, these checks require e and f to be null before they are
                    // replaced below.
                    androidx.core.util.h_2.checkState(
                        e == null,
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                    )
                    androidx.core.util.h_2.checkState(
                        f == null,
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                    )
                    val listener = R0_2(adjustedValue, future)
                    f = listener
                    e = future
                    a.run {
                        a(listener)
                        j()
                    }
                }
            }
            // arg3 is the sequence id in branch 7 and the error code in branch 8.
            7 -> (arg1 as androidx.camera.camera2.internal.compat.j_2).a
                .onCaptureSequenceAborted(arg2 as CameraCaptureSession, arg3)
            8 -> (arg1 as androidx.camera.camera2.internal.compat.v_2).a.onError(arg2 as CameraDevice, arg3)
            9 -> {
                (arg1 as androidx.profileinstaller.a_2).c.onResultReceived(arg3, arg2 as Serializable)
            }
            10 -> {
                val future = arg2 as h1_2<Any?>
                val value = arg3
                (arg1 as com.google.common.util.concurrent.w_2).run {
                    try {
                        // A cancelled input clears l and cancels without interrupting; otherwise o
                        // gets the Int and the input future. p(null) runs in either case, even if
                        // o throws.
                        if (future.isCancelled) {
                            l = null
                            cancel(false)
                        } else {
                            o(value, future)
                        }
                    } finally {
                        p(null)
                    }
                }
            }
            11 -> (arg1 as W0_2).run {
                val value = arg2 as ImmutableList<com.google.common.util.concurrent.r_2<Any>>
                val i = arg3
                // requireNonNull throws NullPointerException if d[i] is empty, before the slot is
                // cleared.
                val prevFuture = d[i]
                Objects.requireNonNull(prevFuture)
                d[i] = null
                // Finds the first list future, from index e on, that accepts prevFuture. With e =
                // 2, size 5, false at 2 and true at 3, a() runs and e becomes 4.
                for (propagatingFutureIndex in e until value.size) {
                    if (value[propagatingFutureIndex].setFuture(prevFuture)) {
                        a()
                        e = propagatingFutureIndex + 1
                        return
                    }
                }
                // No future accepted it, so e moves past the end.
                e = value.size
            }
            else -> {
                // A third of the height, truncated: a 1000 px list puts item arg3's start edge 333
                // px below the list's start.
                val situp2 = (arg1 as MeterListFragment).binding.list.height / 3
                (arg2 as LinearLayoutManager).scrollToPositionWithOffset(arg3, situp2)
            }
        }
    }
}
