/*
 * Handles the configure button: in mode 0 it validates the volume and meter key held in
 * BirdzG3ConfigureViewModel and sets the view model's invalid flags. When both are valid, it
 * builds a LoRaWAN profile command and launches configureButtonClicked in the view model's
 * coroutine scope. Any other mode only posts "skip_configuration".
 */
package com.norvezo.reader.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.miu.HomeriderMiu
import com.norvezo.common.reading.homerider.BirdzG3MeterKey
import com.norvezo.common.reading.homerider.BirdzG3Profile
import com.norvezo.common.reading.homerider.BirdzG3ProfileType
import com.norvezo.common.reading.homerider.HomeriderATCommands
import com.norvezo.common.reading.homerider.HomeriderCommand
import com.norvezo.reader.db.utils.Conversion
import kotlinx.coroutines.launch
import java.math.BigDecimal

internal class BirdzG3ConfigureClickCommand(
    private val viewModel: BirdzG3ConfigureViewModel,
    private val mode: Int
) : IViewCommand {

    override fun execute(data: Any?) {
        // 0: configure, any other mode: skip configuration
        when (mode) {
            0 -> {
                val view = data as View
                val buttonContext = view.context
                val ui = viewModel.volumeInvalid
                val miu = HomeriderMiu.parseHomeriderMiuString(viewModel.replacementData.meter.miuString ?: "")!!
                // Any profile other than LoRaWAN throws before a validation flag is touched.
                if (viewModel.profileInput.get() != "LoRaWAN") {
                    throw Exception("Internal Error: Invalid Profile")
                }
                val profileType: BirdzG3ProfileType = BirdzG3ProfileType.LoRaWAN

                var period: Long = 0
                // A blank or non-numeric volume makes BigDecimal throw, which leaves period at 0
                // and volumeInvalid true.
                try {
                    // input is in cubic metres, converted to litres
                    period = Conversion.cubesToLitres(BigDecimal(viewModel.volumeInput.get() as String))
                    ui.set(false)
                } catch (e: Exception) {
                    ui.set(true)
                }
                val keyValue = viewModel.meterKeyInput.get() as String?
                var key: BirdzG3MeterKey? = null
                // The key must equal an enum constant's toString exactly, including case; a null
                // or unmatched input leaves key null.
                for (cur in BirdzG3MeterKey.values()) {
                    if (cur.toString() == keyValue) {
                        key = cur
                        break
                    }
                }
                // flag the key as invalid when no matching key is found
                val more = viewModel.meterKeyInvalid
                var configuration: BirdzG3Profile? = null
                if (key == null) {
                    more.set(true)
                } else {
                    more.set(false)

                    // If the volume was invalid, this is built with period 0; the check below
                    // stops it from being sent.
                    val config = profileType.buildBirdG3ConfigurationCommand(miu, period, key)
                    val profile = HomeriderCommand(config, "profile-"+profileType.name, HomeriderATCommands.ExpectedResponse.EXPECT_ECHO)
                    configuration = BirdzG3Profile(profile, period)
                }

                // The launch happens only when a profile was built and neither flag is set.
                if (configuration == null || ui.get() == true || more.get() == true) {
                    // validation failed
                } else {
                    viewModel.viewModelScope.launch { configureButtonClicked(viewModel, buttonContext, configuration!!) }
                }
            }
            else -> viewModel.action.postValue("skip_configuration")
        }
    }
}
