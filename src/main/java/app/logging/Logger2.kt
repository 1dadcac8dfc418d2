/*
 * Abstract logger that builds one text string from a message, its format arguments and an optional
 * throwable, then passes it to the subclass's write. Every log overload and every level shortcut
 * (v, d, i, w, e, wtf) calls logMessage with one of the priority constants. The priority is passed
 * in but does not change the text that is built. A per-thread tag is read and cleared by getTag
 * before each message is built.
 */
package app.logging

import java.io.PrintWriter
import java.io.StringWriter

abstract class Logger2 {

    companion object {
        const val DEBUG = 3
        const val ERROR = 6
        const val INFO = 4
        const val VERBOSE = 2
        const val WARN = 5
        const val ASSERT = 7
    }

    /**
     * Per-thread storage, so a tag set on one thread never reaches a message logged on another.
     */
    internal val explicitTag: ThreadLocal<String?> = ThreadLocal<String?>()

    abstract fun write(msg: String)

    /**
     * Returns the stored tag, or null when none is set, and removes it so that it applies to a
     * single message only.
     */
    internal open fun getTag(): String? {
        val tag = explicitTag.get()
        if (tag != null) {
            explicitTag.remove()
        }
        return tag
    }

    fun logMessage(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // Reading the tag also clears it for the next call
        getTag()
        // A non-empty message is formatted and gets any stack trace appended after a newline. A
        // null or empty message with a throwable yields the stack trace alone. With neither, the
        // method returns without calling write.
        val messageString = when {
            !message.isNullOrEmpty() -> {
                // Formats only when arguments were given, so a message containing a literal % and
                // no arguments is written unchanged; "n=%d" with 5 gives "n=5".
                var msg = if (args.isNotEmpty()) message.format(*args) else message
                if (t != null) {
                    // 256 is only the starting capacity and the buffer grows for longer traces;
                    // flushing makes sure the whole trace is in the buffer before it is read.
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw, false)
                    t.printStackTrace(pw)
                    pw.flush()
                    msg = "$msg\n${sw}"
                }
                msg
            }
            t != null -> {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                sw.toString()
            }
            else -> return
        }
        write(messageString)
    }

    open fun log(priority: Int, message: String?, vararg args: Any?) {
        logMessage(priority, null, message, *args)
    }

    open fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        logMessage(priority, t, message, *args)
    }

    /**
     * There is no message here, so only the stack trace is written, or nothing if t is null.
     */
    open fun log(priority: Int, t: Throwable?): Unit = logMessage(priority, t, null)

    open fun d(message: String?, vararg args: Any?) =
        logMessage(DEBUG, null, message, *args)
    open fun d(t: Throwable?, message: String?, vararg args: Any?) =
        logMessage(DEBUG, t, message, *args)
    open fun d(t: Throwable?) = logMessage(DEBUG, t, null)

    open fun i(message: String?, vararg args: Any?) = logMessage(INFO, null, message, *args)

    open fun i(t: Throwable?, message: String?, vararg args: Any?) = logMessage(INFO, t, message, *args)

    open fun i(t: Throwable?) = logMessage(INFO, t, null)

    open fun w(message: String?, vararg args: Any?) = logMessage(WARN, null, message, *args)

    open fun w(t: Throwable?, message: String?, vararg args: Any?) = logMessage(WARN, t, message, *args)

    open fun w(t: Throwable?) = logMessage(WARN, t, null)

    open fun e(message: String?, vararg args: Any?) = logMessage(ERROR, null, message, *args)

    open fun e(t: Throwable?, message: String?, vararg args: Any?) =
        logMessage(ERROR, t, message, *args)

    open fun e(t: Throwable?) = logMessage(ERROR, t, null)

    open fun wtf(message: String?, vararg args: Any?) = logMessage(ASSERT, null, message, *args)

    open fun wtf(t: Throwable?, message: String?, vararg args: Any?) =
        logMessage(ASSERT, t, message, *args)

    open fun wtf(t: Throwable?) = logMessage(ASSERT, t, null)

    open fun v(message: String?, vararg args: Any?) = logMessage(VERBOSE, null, message, *args)

    open fun v(t: Throwable?, message: String?, vararg args: Any?) =
        logMessage(VERBOSE, t, message, *args)

    open fun v(t: Throwable?) = logMessage(VERBOSE, t, null)
}
