/*
 * Turns a raw UI callback value into one configuration action and sends it through the dispatcher,
 * with the constructor's kind picking the branch. Each call casts the value to the type its branch
 * expects, builds an action from it (often an UpdateMiuSerial wrapping a MiuType built from the
 * text), and dispatches at most once. Some branches split and check the text first and skip
 * dispatch when it does not fit. The handler keeps no state between calls, so one instance can
 * serve every change of a field.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.utils.data.toIntOrDefault
import com.norvezo.syvivik.viewmodel.configuration.AddReplacementTempPhoto
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateBurst
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateLeak
import com.norvezo.syvivik.viewmodel.configuration.UpdateLogPeriod
import com.norvezo.syvivik.viewmodel.configuration.UpdateMagneticTamper
import com.norvezo.syvivik.viewmodel.configuration.UpdateManualIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdatePulseWeight
import com.norvezo.syvivik.viewmodel.configuration.UpdateReasonForReplacement
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMiuOption
import com.norvezo.syvivik.viewmodel.configuration.UpdateTamper
import rensanor.MiuType
import java.util.Locale

// kind chooses which configuration action the incoming value is dispatched as
class ConfigurationActionHandler(
    val dispatcher: ConfigurationDispatcher,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Each cast throws when the value has another type, and the non-nullable casts also throw on
     * null, so kind must match what the caller passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.AradIntegerMiu(value as String)))
            1 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.BridetraAlphanumericMiu(value as String)))
            2 -> dispatcher.dispatch(UpdateIndex(value as String))
            // A null option dispatches an empty selection id rather than skipping.
            3 -> dispatcher.dispatch(UpdatePulseWeight((value as ISelectOption?)?.selectionId ?: ""))
            4 -> dispatcher.dispatch(UpdateLogPeriod((value as ISelectOption?)?.selectionId ?: ""))
            5 -> dispatcher.dispatch(UpdateLeak(value as Boolean))
            6 -> dispatcher.dispatch(UpdateBurst(value as Boolean))
            7 -> dispatcher.dispatch(UpdateTamper(value as Boolean))
            8 -> dispatcher.dispatch(UpdateMagneticTamper(value as Boolean))
            9 -> {
                val serial = value as String
                // Only a complete 15-character serial is split 5/2/8 and dispatched, so a shorter
                // or longer entry leaves the state unchanged.
                if (serial.length == 15) {
                    val manufacturer = serial.substring(0, 5)
                    val year = serial.substring(5, 7)
                    val digits = serial.substring(7, 15)
                    dispatcher.dispatch(
                        UpdateMiuSerial(MiuType.NorriviaWaveflow528Miu(manufacturer, year, digits))
                    )
                }
            }
            10 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.FixedNetworkMiu(value as String)))
            11 -> dispatcher.dispatch(UpdateManualIndex(value as String))
            12 -> dispatcher.dispatch(
                UpdateMiuSerial(MiuType.HomeriderIotCybleMiu.buildWhileTyping(value as String))
            )
            13 -> {
                // Only the text is used; the selection and composition of the TextFieldValue are
                // dropped.
                val textFieldValue = value as TextFieldValue
                dispatcher.dispatch(
                    UpdateMiuSerial(MiuType.HomeriderIotCybleMiu.buildWhileTyping(textFieldValue.text))
                )
            }
            14 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.IntelisV2Miu2(value as String), true))
            15 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.WMBusIntegerMiu(value as String)))
            // A null option or a selection id that is not an integer dispatches null.
            16 -> dispatcher.dispatch(
                UpdateSelectedMiuOption((value as ISelectOption?)?.selectionId?.toIntOrNull())
            )
            17 -> dispatcher.dispatch(UpdateManualIndex(value as String))
            18 -> dispatcher.dispatch(UpdateMiuSerial(MiuType.WMBusIntegerMiu(value as String)))
            19 -> dispatcher.dispatch(UpdateReasonForReplacement(value as String))
            20 -> {
                val serial = value as String
                // For "12345", part1 is "12" and part2 is "345", both positive, so checksum(12,
                // 345) is formatted with the %03d pattern in the default locale and dispatched
                // with both parts. A part that parses to zero or less, or falls back to -1,
                // dispatches nothing, as does text shorter than three characters.
                if (serial.length >= 3) {
                    val part1 = serial.substring(0, 2)
                    val part2 = serial.substring(2)
                    val int1 = toIntOrDefault(part1, -1)
                    val int2 = toIntOrDefault(part2, -1)
                    if (int1 > 0 && int2 > 0) {
                        val cd = checksum(int1, int2)
                        val cdStr = formatChecksum(Locale.getDefault(), "%03d", cd)
                        dispatcher.dispatch(
                            UpdateMiuSerial(MiuType.ItronYearSerialMiu(part1, part2, cdStr))
                        )
                    }
                }
            }
            else -> (value as ReviewNewPhotoResult?)?.let {
                dispatcher.dispatch(AddReplacementTempPhoto(it))
            }
        }
        // Unit satisfies the Any return type of the function interface this class implements.
        return Unit
    }
}
