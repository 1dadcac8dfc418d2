package com.norvezo.reader.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Builds an alert dialog wrapped in a DialogFragment, so it is shown through a FragmentManager.
 * Texts may be given as resource ids or strings; a button without a listener just closes the dialog.
 */
class DialogFragmentBuilder @JvmOverloads constructor(
    private val context: Context,
    private var cancelable: Boolean = true
) {
    private var title: CharSequence? = null
    private var customTitle: View? = null
    private var message: CharSequence? = null
    private var iconId = 0
    private var view: View? = null
    private var preventDismiss = false
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    fun setTitle(titleId: Int) = setTitle(context.getString(titleId))

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    fun setCustomTitle(view: View?) = apply { customTitle = view }

    fun setMessage(messageId: Int) = setMessage(context.getString(messageId))

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setIcon(iconId: Int) = apply { this.iconId = iconId }

    fun setView(view: View?) = apply { this.view = view }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    /** With true, neither the back key nor a touch outside closes the dialog; only its buttons do. */
    fun preventDismiss(preventDismiss: Boolean) = apply { this.preventDismiss = preventDismiss }

    @JvmOverloads
    fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener? = null) =
        setPositiveButton(context.getString(textId), listener)

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
        positiveText = text
        positiveListener = listener
    }

    /** The action gets the pressed button (DialogInterface.BUTTON_POSITIVE). */
    fun setPositiveButton(textId: Int, action: (Int) -> Unit) =
        setPositiveButton(textId, DialogInterface.OnClickListener { _, which -> action(which) })

    @JvmOverloads
    fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener? = null) =
        setNegativeButton(context.getString(textId), listener)

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
        negativeText = text
        negativeListener = listener
    }

    fun create(): DialogFragment = BuiltDialogFragment().also {
        it.builder = this
        it.isCancelable = cancelable && !preventDismiss
    }

    /** Shows the dialog unless the manager has already saved its state (a show then would throw). */
    fun safeShow(fragmentManager: FragmentManager, tag: String?) {
        if (!fragmentManager.isStateSaved) {
            create().show(fragmentManager, tag)
        }
    }

    private fun buildDialog(): Dialog {
        val alert = AlertDialog.Builder(context)
            .setCancelable(cancelable && !preventDismiss)
        if (customTitle != null) alert.setCustomTitle(customTitle) else alert.setTitle(title)
        message?.let { alert.setMessage(it) }
        if (iconId != 0) alert.setIcon(iconId)
        view?.let { alert.setView(it) }
        positiveText?.let { alert.setPositiveButton(it, positiveListener) }
        negativeText?.let { alert.setNegativeButton(it, negativeListener) }
        return alert.create().apply { setCanceledOnTouchOutside(cancelable && !preventDismiss) }
    }

    /**
     * The fragment keeps its builder (listeners and views cannot go into arguments); recreated
     * after a process death it has none and closes itself.
     */
    class BuiltDialogFragment : DialogFragment() {
        internal var builder: DialogFragmentBuilder? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (builder == null) dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            builder?.buildDialog() ?: super.onCreateDialog(savedInstanceState)
    }
}
