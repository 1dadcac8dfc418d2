/*
 * Builds a message addressed to this handler from the arguments and sends it.
 */
package com.zallalio.temetrablekit.extentions

import android.os.Handler

fun Handler.obtainAndSendMessage(what: Int, arg1: Int, arg2: Int = -1, obj: Any? = null) {
    obtainMessage(what, arg1, arg2, obj).sendToTarget()
}
