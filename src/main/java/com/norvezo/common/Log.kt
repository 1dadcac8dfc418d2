/*
 * Sends user-facing log messages to an SLF4J logger named "User" at debug level. Formatting
 * arguments are first turned into readable text: views show their class name plus their text or
 * id, and objects with the default toString get a shorter simple class name.
 */
package com.norvezo.common

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.slf4j.LoggerFactory

object Log {
    private val userLog = LoggerFactory.getLogger("User")

    @JvmStatic
    fun user(msg: String) {
        userLog.debug(msg)
    }

    @JvmStatic
    fun user(msg: String, t: Throwable) {
        userLog.debug(msg, t)
    }

    @JvmStatic
    fun user(msg: String, vararg arguments: Any?) {
        // If converting any argument throws, only a warning naming the raw message is logged, and
        // the intended message is dropped.
        try {
            val friendlyArgs = arguments.map { friendlyLogText(it) }.toTypedArray()
            userLog.debug(msg, *friendlyArgs)
        } catch (e: Exception) {
            userLog.warn("Invalid arguments in user log '{}'", msg)
        }
    }

    @JvmStatic
    fun friendlyLogText(arg: Any?) : String {
        // Branch order matters because Button extends TextView, which extends View, so the most
        // specific check must come first.
        return when (arg) {
            null -> "null"
            is String -> arg
            is Button -> "${arg.javaClass.simpleName} [${arg.text}]"
            is TextView -> "${arg.javaClass.simpleName} '${arg.text}'"
            is View -> "${arg.javaClass.simpleName} id:'${arg.id}'"
            else -> {
                val friendlyText = arg.toString()
                // Replace the default Object.toString() form with the shorter simple class name
                if (friendlyText == "${arg.javaClass.name}@${Integer.toHexString(arg.hashCode())}") {
                    "${arg.javaClass.simpleName}@${Integer.toHexString(arg.hashCode())}"
                } else {
                    friendlyText
                }
            }
        }
    }
}
