/*
 * Turns a raw value from a form field, picker, barcode scan or photo flow into one configuration
 * action and sends it to the dispatcher. The switchId fixed at construction picks the branch. Each
 * branch casts the input to the type it expects: String, Boolean, ISelectOption, TextFieldValue or
 * PhotoFlowResult. If the id and the input do not match, the cast throws a ClassCastException. An
 * instance can serve directly as an activity result callback, as AradMiuSection uses it with id 0.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.domain.utils.data.toIntOrDefault
import com.norvezo.syvivik.viewmodel.configuration.AddReplacementTempPhoto
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.PhotoCancelled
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
import app.miu.MiuSpec
import java.util.Locale

/**
 * Shared callback for the hardware form fields; [switchId] selects which update is dispatched.
 */
class HardwareDispatchLambda(
    val dispatcher: ConfigurationDispatcher,
    val switchId: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (switchId) {
            0 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.AradIntegerMiu(input as String)))
            1 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.BridetraMiu(input as String)))
            2 -> dispatcher.dispatch(UpdateIndex(input as String))
            3 -> dispatcher.dispatch(UpdateMagneticTamper(input as Boolean))
            // A null option dispatches an empty string rather than null, and the same applies to
            // the pulse weight branch below.
            4 -> dispatcher.dispatch(UpdateLogPeriod((input as ISelectOption?)?.selectionId ?: ""))
            5 -> dispatcher.dispatch(UpdatePulseWeight((input as ISelectOption?)?.selectionId ?: ""))
            6 -> dispatcher.dispatch(UpdateBurst(input as Boolean))
            7 -> dispatcher.dispatch(UpdateLeak(input as Boolean))
            8 -> dispatcher.dispatch(UpdateTamper(input as Boolean))
            9 -> {
                val serialNumber = input as String
                // Only a complete 15 character printed serial is split into its parts
                if (serialNumber.length == 15) {
                    // The split is fixed by position: characters 0 to 4 are the year, 5 and 6 the
                    // month, and 7 to 14 the sn. For example, "AAAAABBCCCCCCCC" gives "AAAAA",
                    // "BB" and "CCCCCCCC". Any other length dispatches nothing.
                    val year = serialNumber.substring(startIndex = 0, endIndex = 5)
                    val month = serialNumber.substring(startIndex = 5, endIndex = 7)
                    val sn = serialNumber.substring(startIndex = 7)
                    dispatcher.dispatch(UpdateMiuSerial(MiuSpec.NorriviaWaveflow(year, month, sn)))
                }
            }
            10 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.FixedNetworkMiu(input as String)))
            11 -> dispatcher.dispatch(UpdateManualIndex(input as String))
            12 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.HomeriderIotCybleMiu.buildWhileTyping(input as String)))
            // Only the text of the TextFieldValue is used, and its selection is dropped. Branch 12
            // builds the same kind from a plain String.
            13 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.HomeriderIotCybleMiu.buildWhileTyping((input as TextFieldValue).text)))
            // This is the only case dispatched as a barcode result, so the state first tries to
            // split it into meter and MIU serials.
            14 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.IntelisV2Miu(input as String), fromBarcodeResult = true))
            15 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.WMBusIntegerMiu(input as String)))
            // The selection id is parsed as an Int, so a null option or a non-numeric id
            // dispatches null.
            16 -> dispatcher.dispatch(UpdateSelectedMiuOption(((input as ISelectOption?)?.selectionId)?.toIntOrNull()))
            17 -> dispatcher.dispatch(UpdateManualIndex(input as String))
            18 -> dispatcher.dispatch(UpdateMiuSerial(MiuSpec.WMBusIntegerMiu(input as String)))
            19 -> dispatcher.dispatch(UpdateReasonForReplacement(input as String))
            20 -> {
                val miu = input as String
                // Three characters at least, so that both the two-character year and the remaining
                // serial are non-empty.
                if (miu.length >= 3) {
                    val year = miu.substring(startIndex = 0, endIndex = 2)
                    val serialNumber = miu.substring(startIndex = 2)
                    // The default of -1 marks a part that could not be turned into a number.
                    val y = year.toIntOrDefault(defaultValue = -1)
                    val s = serialNumber.toIntOrDefault(defaultValue = -1)
                    // A part that comes back as -1 or 0 dispatches nothing. For example, "21345"
                    // gives year 21 and serial 345, both positive, so a checksum is computed and
                    // formatted with the %03d pattern in the default locale.
                    if (y > 0 && s > 0) {
                        val checksum = ChecksumCalculator.calculate(y, s)
                        val chk = ChecksumCalculator.formatChecksum(Locale.getDefault(), "%03d", checksum)
                        dispatcher.dispatch(UpdateMiuSerial(MiuSpec.ItronYearSerialMiu(year, serialNumber, chk)))
                    }
                }
            }
            else -> {
                // Every id not listed above, negative ones included, expects a PhotoFlowResult.
                // Completed adds its result as a temporary replacement photo, and Cancelled sends
                // PhotoCancelled.
                when (val result = input as PhotoFlowResult) {
                    is PhotoFlowResult.Completed -> dispatcher.dispatch(AddReplacementTempPhoto(result.result))
                    is PhotoFlowResult.Cancelled -> dispatcher.dispatch(PhotoCancelled)
                }
            }
        }
    }
}
