/*
 * Adapts one untyped form callback to the meter-reading controller. The constructor's kind sets
 * the input the callback expects and what it does with that input. A scanned reader-code input
 * becomes a filter action. Text input is either sent as a text-input action or written straight
 * into the special-instruction or safeguard-notice field.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import app.launch.contracts.ReaderCodeScanInput

/** Forwards a form input to the controller; [kind] selects which action is performed. */
class FormActionHandler(private val actionDispatcher: MeterReadingController, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A null scan input does nothing. Kind 0 and every kind above 3 follow this same path.
            0 -> { (p1 as ReaderCodeScanInput?)?.let {
                SyviVikAction.FormContentAction.ReaderCodeFilterAction(
                    it.readerCodeIds, it.readerCodeFilter
                ).also { action -> actionDispatcher.asynchronouslyDispatch(action) }
            }}
            // Kinds 1 to 3 need p1 to be a non-null String, or the cast throws.
            1 -> actionDispatcher.synchronouslyModifyField(SyviVikField.SpecialInstruction, p1 as String)
            2 -> actionDispatcher.synchronouslyModifyField(SyviVikField.SafeguardNotice, p1 as String)
            // Unlike kinds 1 and 2, this text is dispatched asynchronously as an action and does
            // not directly change a field.
            3 -> SyviVikAction.FormContentAction.TextInputAction(p1 as String)
                .also { action -> actionDispatcher.asynchronouslyDispatch(action) }
            else -> { (p1 as ReaderCodeScanInput?)?.let {
                SyviVikAction.FormContentAction.ReaderCodeFilterAction(
                    it.readerCodeIds, it.readerCodeFilter
                ).also { action -> actionDispatcher.asynchronouslyDispatch(action) }
            }}
        }
    }
}
