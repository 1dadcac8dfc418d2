package com.norvezo.reader.ui.notifications

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.norvezo.common.ui.isUiThread
import com.norvezo.common.ui.notifications.NotificationEntry
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.common.ui.notifications.ReaderNotifications
import com.norvezo.reader.R

/**
 * Snackbar manager that queues snackbars for display.
 */
class SnackbarManager private constructor(private val mView: View) {
    private val mSnackbarHandler = SnackbarHandler(this)
    private var mCurrentSnackbar: Snackbar? = null

    interface SnackbarContainer {
        val snackbarManager: SnackbarManager?
    }

    /**
     * Snackbars are never shown directly from show(); the builder travels as the object of a
     * MESSAGE_NEW message.
     */
    private fun putToMessageQueue(builder: Builder?) {
        val message = mSnackbarHandler.obtainMessage(SnackbarHandler.Companion.MESSAGE_NEW, builder)
        mSnackbarHandler.sendMessage(message)
    }

    /**
     * A type the user swiped away before is skipped. MESSAGE_DISMISSED is posted in its place, the
     * same message an important snackbar sends on dismissal.
     */
    internal fun showSnackbar(builder: Builder) {

        // keep track of notifications which have been dismissed
        // if they was dismissed before we should not show them again
        if (ReaderNotifications.getInstance().ignoredNotificationsContainsNotificationType(builder.type)) {
            val message = mSnackbarHandler.obtainMessage(SnackbarHandler.Companion.MESSAGE_DISMISSED)
            mSnackbarHandler.sendMessage(message)
            return
        }

        // builder.duration defaults to 0, which Snackbar treats as LENGTH_LONG.
        val snackbar = Snackbar.make(mView, builder.text, builder.duration)

        //get the view of the snackbar to design it
        val view = snackbar.view

        //change the background color to the one specified in the builder
        view.setBackgroundColor(builder.backgroundColor)

        //get the reference to the text view in the snackbar to modify it
        val textView = view.findViewById<TextView>(R.id.snackbar_text)

        //set the max lines and the color to the builder properties
        textView.maxLines = builder.maxLines
        textView.setTextColor(builder.textColor)
        // The text size is fixed at 18 scaled pixels for every snackbar, whatever the builder
        // holds.
        textView.setTextSize(18f)

        // Set action
        if (builder.hasAction()) {
            // The action is added only when a listener is set; actionText may still be its default
            // empty text.
            snackbar.setAction(builder.actionText, builder.actionListener)
            // A single action colour takes precedence over a colour state list when both were set.
            if(builder.hasActionTextColor()){
                snackbar.setActionTextColor(builder.actionTextColor)
            }else if (builder.hasActionTextColors()) {
                snackbar.setActionTextColor(builder.actionColors)
            }
        }

        // Display snackbar
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {

                // Only notifications swiped away by the user are ignored from now on.
                if (event == DISMISS_EVENT_SWIPE && builder.type != null) {
                    ReaderNotifications.getInstance().addIgnoredNotificationType(
                            builder.type,
                            NotificationEntry(
                                    builder.text.toString(),
                                    builder.textColor,
                                    builder.backgroundColor,
                                    builder.actionListener,
                                    builder.actionTextColor,
                                    builder.actionText.toString()))
                }
                // Sent for every dismissal cause, including dismissAllSnackBar, but only when the
                // builder is important.
                if (builder.isImportant) {
                    val message = mSnackbarHandler.obtainMessage(SnackbarHandler.Companion.MESSAGE_DISMISSED)
                    mSnackbarHandler.sendMessage(message)
                }
            }
        })

        snackbar.show()

        // Every shown snackbar is recorded, including those whose type is null.
        ReaderNotifications.getInstance().add(
                builder.type,
                NotificationEntry(
                        builder.text.toString(),
                        builder.textColor,
                        builder.backgroundColor,
                        builder.actionListener,
                        builder.actionTextColor,
                        builder.actionText.toString()))

        // Only the most recently shown snackbar is kept, so dismissAllSnackBar dismisses just that
        // one directly.
        mCurrentSnackbar = snackbar
    }

    fun dismissAllSnackBar() {
        mCurrentSnackbar?.dismiss()
        val message = mSnackbarHandler.obtainMessage(SnackbarHandler.Companion.MESSAGE_CLEAR_QUEUE)
        mSnackbarHandler.sendMessage(message)
    }

    fun create(text: Int): Builder {
        val string = mView.context.getString(text)
        return create(string)
    }

    fun create(text: String): Builder {
        return Builder(text)
    }

    /**
     * Inner class because colour and string resources are resolved through the manager's view
     * context. Defaults are white text, default background, one line, not important, duration 0
     * and no action.
     */
    inner class Builder(internal val text: CharSequence) {
        internal var textColor: Int = Color.WHITE
            private set
        internal var backgroundColor: Int = ContextCompat.getColor(mView.context, R.color.snackbar_default_background)
            private set
        internal var actionListener: View.OnClickListener? = null
            private set
        /**
         * Here 0 is a valid colour int (fully transparent), so mHasActionTextColor tracks whether
         * a colour was really set.
         */
        internal var actionTextColor = 0
            private set
        private var mHasActionTextColor = false
        internal var actionColors: ColorStateList? = null
            private set
        internal var actionText: CharSequence = ""
            private set
        internal var maxLines: Int = 1
            private set
        internal var isImportant: Boolean = false
            private set
        internal var duration: Int = 0
            private set
        internal var type: NotificationType? = null
            private set

        internal fun hasAction(): Boolean {
            return actionListener != null
        }

        internal fun hasActionTextColor(): Boolean {
            return mHasActionTextColor
        }

        internal fun hasActionTextColors(): Boolean {
            return actionColors != null
        }

        /**
         * @param maxLines to be shown.
         */
        fun maxLines(maxLines: Int): Builder {
            this.maxLines = maxLines
            return this
        }

        /**
         * @param color to be used for the text.
         */
        fun textColorRes(@ColorRes color: Int): Builder {
            textColor = ContextCompat.getColor(mView.context, color)
            return this
        }

        /**
         * @param color to be used for the text.
         */
        fun textColor(@ColorInt color: Int): Builder {
            textColor = color
            return this
        }

        fun successBackgroundColor(): Builder {
            backgroundColor = ContextCompat.getColor(mView.context, R.color.snackbar_success_background)
            return this
        }

        fun errorBackgroundColor(): Builder {
            backgroundColor = ContextCompat.getColor(mView.context, R.color.snackbar_error_background)
            return this
        }

        fun warningBackgroundColor(): Builder {
            backgroundColor = ContextCompat.getColor(mView.context, R.color.snackbar_warning_background)
            return this
        }

        fun neutralBackgroundColor(): Builder {
            backgroundColor = ContextCompat.getColor(mView.context, R.color.snackbar_default_background)
            return this
        }

        /**
         * @param color to be used as background.
         */
        fun backgroundColorRes(@ColorRes color: Int): Builder {
            backgroundColor = ContextCompat.getColor(mView.context, color)
            return this
        }

        /**
         * @param color to be used as background.
         */
        fun backgroundColor(@ColorInt color: Int): Builder {
            backgroundColor = color
            return this
        }

        /**
         * @param important whether the handler is notified when this snackbar is dismissed.
         */
        @JvmOverloads
        fun important(important: Boolean = true): Builder {
            isImportant = important
            return this
        }

        /**
         * @param duration of presenting the snackbar.
         */
        fun duration(duration: Int): Builder {
            this.duration = duration
            return this
        }

        /**
         * @param listener for action to invoke.
         */
        fun action(listener: View.OnClickListener?): Builder {
            actionListener = listener
            return this
        }

        /**
         * @param type of notification.
         */
        fun type(notificationType: NotificationType?): Builder {
            type = notificationType
            return this
        }

        /**
         * @param text to be shown as action.
         */
        fun actionTextRes(@StringRes text: Int): Builder {
            actionText = mView.context.getString(text)
            return this
        }

        /**
         * @param text to be shown as action.
         */
        fun actionText(text: String): Builder {
            actionText = text
            return this
        }

        /**
         * @param color to be used as action text color. There can be only one color for all states.
         */
        fun actionTextColorRes(@ColorRes color: Int): Builder {
            // The resource is resolved now, so this also sets mHasActionTextColor.
            return this.actionTextColor(ContextCompat.getColor(mView.context, color))
        }

        /**
         * @param color to be used as action text color. There can be only one color for all states.
         */
        fun actionTextColor(@ColorInt color: Int): Builder {
            actionTextColor = color
            mHasActionTextColor = true
            return this
        }

        /**
         * @param actionColors to be used as action text color for various states.
         */
        fun actionTextColors(actionColors: ColorStateList): Builder {
            this.actionColors = actionColors
            return this
        }

        /**
         * Puts the snackbar on the queue.
         */
        fun show() {
            putToMessageQueue(this)
        }
    }

    companion object {

        /**
         * The snackbar is anchored to the activity's android.R.id.content view.
         */
        fun create(activity: Activity): SnackbarManager {
            verifyMainThread()
            val view = activity.findViewById<View>(android.R.id.content)
            return SnackbarManager(view)
        }

        fun create(view: View): SnackbarManager {
            verifyMainThread()
            return SnackbarManager(view)
        }

        /**
         * Both factories throw IllegalStateException off the main thread, naming the calling
         * thread.
         */
        private fun verifyMainThread() {
            if (!isUiThread()) {
                throw IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
            }
        }
    }
}
