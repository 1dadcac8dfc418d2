/*
 * Shows a dialog that lets the user edit a safeguard notice, either as free text or by picking one
 * of a fixed list of options. The factory picks the variant: a non-empty option list gives the
 * select dialog, and anything else gives the free-text dialog. Each variant builds its view in
 * onCreateDialog and reports the result through onModified, only when OK is pressed. Each variant
 * writes its current value, and any options, to the saved state. The callback is saved only when
 * it can be serialized. When the system recreates the fragment through the no-argument
 * constructor, these values are read back before the view is built.
 */
package com.norvezo.reader.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.norvezo.reader.R
import com.norvezo.reader.databinding.SafeguardNoticeEditTextBinding
import com.norvezo.reader.databinding.SafeguardNoticeSelectDialogBinding
import com.norvezo.reader.databinding.SpinnerAdapters
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

sealed class SafeguardNoticeDialogFragment : androidx.fragment.app.DialogFragment()
{
    // free text dialog
    class SafeguardNoticeFreeTextDialogFragment(
        private var text: String?, var onModified: ((String) -> Unit)?
    ) : SafeguardNoticeDialogFragment()
    {
        /**
         * Used when the fragment is recreated; the text and callback then come only from the saved
         * state, so onModified stays null if it was not saved.
         */
        constructor(): this(null, null)

        lateinit var binding: SafeguardNoticeEditTextBinding

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
        {
            // Saved values override the constructor arguments, so they must be read before the
            // view is filled.
            savedInstanceState?.getString("originalText")?.let { text = it }
            savedInstanceState?.getSerializable("onModified")?.let { if (it is Function1<*, *>) onModified = it as (String) -> Unit }

            super.onCreateDialog(savedInstanceState)

            binding = DataBindingUtil.inflate(layoutInflater, R.layout.safeguard_notice_edit_text, null, false)
            // A null text leaves the field empty.
            binding.noticeEditText.setText(text)

            return AlertDialog.Builder(activity)
                .setTitle(R.string.safeguard_notice_edit_dialog_title)
                .setNegativeButton(R.string.text_cancel) { _, _ -> }
                .setPositiveButton(R.string.text_ok) { _, _ ->
                    onModified?.invoke(binding.noticeEditText.text.toString())
                }
                .setView(binding.root)
                .create()
        }

        override fun onSaveInstanceState(outState: Bundle) {
            outState.putString("originalText", text)
            // A callback that fails canSerialize is dropped, so after recreation OK does nothing.
            onModified?.takeIf { canSerialize(it) }?.let { outState.putSerializable("onModified", it as Serializable) }
            super.onSaveInstanceState(outState)
        }
    }

    // select dialog
    class SafeguardNoticeSelectDialogFragment(
        private var selection: Int, var options: List<String>?, var onModified: ((String) -> Unit)?
    ) : SafeguardNoticeDialogFragment()
    {
        constructor(): this(0, null, null)

        lateinit var binding: SafeguardNoticeSelectDialogBinding

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
        {
            savedInstanceState?.getSerializable("originalSelection")?.let { if (it is Int) selection = it }
            // The list comes back unchecked as List<String>; its elements are not verified.
            savedInstanceState?.getSerializable("options")?.let { if (it is List<*>) options = it as List<String> }
            savedInstanceState?.getSerializable("onModified")?.let { if (it is Function1<*, *>) onModified = it as (String) -> Unit }

            super.onCreateDialog(savedInstanceState)

            binding = DataBindingUtil.inflate(layoutInflater, R.layout.safeguard_notice_select_dialog, null, false)
            // The spinner entries follow the order of options, so spinner positions map one-to-one
            // to list indices.
            SpinnerAdapters.spaciouslyBindSpinnerEntries(binding.editSafeguardSpinner, options?.toTypedArray())
            binding.editSafeguardSpinner.setSelection(selection)

            return AlertDialog.Builder(activity)
                .setTitle(R.string.safeguard_notice_edit_dialog_title)
                .setNegativeButton(R.string.text_cancel) { _, _ -> }
                .setPositiveButton(R.string.text_ok) { _, _ ->
                    options?.get(binding.editSafeguardSpinner.selectedItemPosition)?.let { onModified?.invoke(it) }
                }
                .setView(binding.root)
                .create()
        }

        override fun onSaveInstanceState(outState: Bundle)
        {
            outState.putInt("originalSelection", selection)
            outState.putSerializable("options", options as Serializable)
            onModified?.takeIf { canSerialize(it) }?.let { outState.putSerializable("onModified", it as Serializable) }
            super.onSaveInstanceState(outState)
        }
    }

    // factory for either
    companion object
    {
        // Tries a full Java serialization into memory; NotSerializableException is an IOException,
        // so any non-serializable object graph yields false.
        private fun canSerialize(value: Any): Boolean =
            try { ObjectOutputStream(ByteArrayOutputStream()).writeObject(value); true }
            catch (e: IOException) { false }

        @JvmStatic
        fun forMessageAndOptions(message: String?, options: List<String?>?, onModified: java.util.function.Consumer<String>): SafeguardNoticeDialogFragment
        {
            val opts = options ?: emptyList()
            if (opts.isNotEmpty())
            {
                var selection = 0;
                // A blank or null message becomes "", so it matches a blank or null option.
                val msg = message?.ifBlank { "" } ?: ""
                // Options are normalised the same way before comparing; for example, with message
                // "B" and options ["A","B"], idx is 1.
                val idx = opts.indexOfFirst { (it ?: "").ifBlank { "" } == msg }
                val o = if (idx >= 0)
                {
                    selection = idx
                    opts.map { it ?: "" }
                }
                else { listOf(msg) + opts.map { it ?: "" } }

                return SafeguardNoticeSelectDialogFragment(selection, o) { onModified.accept(it) }
            }
            else
            {
                // With no options, the dialog starts from the message, or empty text when the
                // message is null.
                return SafeguardNoticeFreeTextDialogFragment(message ?: "") { onModified.accept(it) }
            }
        }
    }
}
