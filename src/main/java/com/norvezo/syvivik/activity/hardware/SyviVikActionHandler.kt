/*
 * Converts input from a configuration screen control into one dispatched configuration action. The
 * fixed kind chosen at construction decides how the untyped input is cast and which action is
 * built. Most kinds wrap text in a MiuData variant inside GarraLinAction, while others map flags,
 * selections or index text to their own actions. Some kinds validate their input first and
 * dispatch nothing when it fails. A wrong input type for the kind throws at the cast.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.utils.data.toIntOrDefault
import com.norvezo.syvivik.viewmodel.configuration.ApproveFlagChanged
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ConfirmFlagChanged
import com.norvezo.syvivik.viewmodel.configuration.GarraLinAction
import com.norvezo.syvivik.viewmodel.configuration.IndexSelected
import com.norvezo.syvivik.viewmodel.configuration.IntSelectionChanged
import com.norvezo.syvivik.viewmodel.configuration.ItemTextChanged
import com.norvezo.syvivik.viewmodel.configuration.ManualIndexChanged
import com.norvezo.syvivik.viewmodel.configuration.PhotoFlagChanged
import com.norvezo.syvivik.viewmodel.configuration.ReadingFlagChanged
import com.norvezo.syvivik.viewmodel.configuration.SelectionIdChanged
import com.norvezo.syvivik.viewmodel.configuration.SelectionTitleChanged
import java.util.Locale
import miu.MiuData

class SyviVikActionHandler(
    val dispatcher: ConfigurationDispatcher,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Each branch owns one input type: String, Boolean, TextFieldValue, or a nullable
        // ISelectOption.
        when (kind) {
            0 -> {
                val text = input as String
                dispatcher.dispatch(GarraLinAction(MiuData.Primary(text)))
            }
            1 -> {
                val text = input as String
                dispatcher.dispatch(GarraLinAction(MiuData.Secondary(text)))
            }
            2 -> {
                val text = input as String
                dispatcher.dispatch(IndexSelected(text))
            }
            3 -> {
                val flag = input as Boolean
                dispatcher.dispatch(ReadingFlagChanged(flag))
            }
            // A null option dispatches an empty selection id instead of skipping the action.
            4 -> {
                val option = input as ISelectOption?
                dispatcher.dispatch(SelectionIdChanged(option?.selectionId ?: ""))
            }
            5 -> {
                val option = input as ISelectOption?
                dispatcher.dispatch(SelectionTitleChanged(option?.selectionId ?: ""))
            }
            6 -> {
                val flag = input as Boolean
                dispatcher.dispatch(ConfirmFlagChanged(flag))
            }
            7 -> {
                val flag = input as Boolean
                dispatcher.dispatch(PhotoFlagChanged(flag))
            }
            8 -> {
                val flag = input as Boolean
                dispatcher.dispatch(ApproveFlagChanged(flag))
            }
            // Only an input of exactly 15 characters is split into fixed fields; any other length
            // dispatches nothing. For example, "123456789012345" gives prefix "12345", cardType
            // "67" and code "89012345".
            9 -> {
                val arbitraryNumber = input as String
                if (arbitraryNumber.length == 15) {
                    val prefix = arbitraryNumber.substring(0, 5)
                    val cardType = arbitraryNumber.substring(5, 7)
                    val code = arbitraryNumber.substring(7, 15)
                    val action = GarraLinAction(
                        MiuData.Split(prefix, cardType, code)
                    )
                    dispatcher.dispatch(action)
                }
            }
            10 -> {
                val text = input as String
                dispatcher.dispatch(
                    GarraLinAction(MiuData.Tertiary(text))
                )
            }
            11 -> {
                val text = input as String
                dispatcher.dispatch(ManualIndexChanged(text))
            }
            12 -> {
                val text = input as String
                dispatcher.dispatch(
                    GarraLinAction(
                        MiuData.WhileTyping.buildWhileTyping(text)
                    )
                )
            }
            13 -> {
                val text = (input as TextFieldValue).text

                dispatcher.dispatch(
                    GarraLinAction(
                        MiuData.WhileTyping.buildWhileTyping(text)
                    )
                )
            }
            14 -> {
                val text = input as String
                // This is the only branch that passes true as the second GarraLinAction argument.
                dispatcher.dispatch(GarraLinAction(MiuData.Fourth(text), true))
            }
            15 -> {
                val text = input as String
                dispatcher.dispatch(GarraLinAction(MiuData.Fifth(text)))
            }
            16 -> {
                // A null option or a non-numeric id dispatches null through toIntOrNull.
                val option = input as ISelectOption?

                dispatcher.dispatch(
                    IntSelectionChanged(option?.selectionId?.toIntOrNull())
                )
            }
            17 -> {
                val text = input as String
                dispatcher.dispatch(ManualIndexChanged(text))
            }
            18 -> {
                val text = input as String
                dispatcher.dispatch(
                    GarraLinAction(
                        MiuData.Fifth(text)
                    )
                )
            }
            19 -> {
                val text = input as String
                dispatcher.dispatch(ItemTextChanged(text))
            }
            else -> {
                val value = input as String
                // Inputs shorter than three characters are ignored, so each part is non-empty
                // before parsing. For example, "12345" splits into first "12" and second "345".
                if (value.length >= 3) {
                    // first two digits and the remainder, both must be positive numbers
                    val first = value.substring(0, 2)
                    val second = value.substring(2)

                    val firstAsInt = first.toIntOrDefault(-1)
                    val secondAsInt = second.toIntOrDefault(-1)

                    // A part that parses to zero or below, including the -1 default given to
                    // toIntOrDefault, stops here without dispatching.
                    if (firstAsInt <= 0 || secondAsInt <= 0) {
                        return
                    }

                    // The checksum is computed from the two parsed numbers. It is then formatted
                    // with the default locale and the "%03d" pattern and stored beside the
                    // original text parts.
                    val result = ChecksumCalculator.calculate(firstAsInt, secondAsInt)

                    dispatcher.dispatch(
                        GarraLinAction(
                            MiuData.Checksummed(
                                first,
                                second,
                                checksum = ChecksumCalculator.formatChecksum(
                                    Locale.getDefault(),
                                    "%03d",
                                    result
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
