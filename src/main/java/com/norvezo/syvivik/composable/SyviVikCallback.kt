/*
 * Turns an untyped callback argument into a view model call, chosen by kind. Kinds 1 and 2 write a
 * string straight into the SpecialInstruction or SafeguardNotice field, kind 3 dispatches it
 * asynchronously as a password, and kind 0 or any other value dispatches a ReadReaderCodes action
 * built from a ReaderCodeResult.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import ixlatix.ReaderCodeResult

class SyviVikCallback(
    val viewModel: SyviVikViewModelContract,
    val kind: Int
) : (Any?) -> Unit {
    // kind selects which field or action receives the callback's value
    override fun invoke(arg: Any?) {
        when (kind) {
            // A null argument does nothing; a non-null argument that is not a ReaderCodeResult
            // makes the cast throw.
            0 -> {
                (arg as ReaderCodeResult?)?.let { result ->
                    viewModel.asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.ReadReaderCodes(
                            result.readerCodeIds,
                            result.readerCodeFilter
                        )
                    )
                }
            }

            1 -> {
                // The argument must be a non-null String, otherwise the cast throws; kinds 2 and 3
                // cast the same way.
                val it = arg as String
                viewModel.synchronouslyModifyField(SyviVikField.SpecialInstruction, it)
            }

            2 -> {
                val it = arg as String
                viewModel.synchronouslyModifyField(SyviVikField.SafeguardNotice, it)
            }

            3 -> {
                val it = arg as String
                viewModel.asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.SecureInfoUserInputPassword(
                        it
                    )
                )
            }

            else -> {
                (arg as ReaderCodeResult?)?.let { result ->
                    viewModel.asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.ReadReaderCodes(
                            result.readerCodeIds,
                            result.readerCodeFilter
                        )
                    )
                }
            }
        }
    }
}
