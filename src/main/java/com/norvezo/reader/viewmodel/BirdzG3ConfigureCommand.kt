/*
 * Turns the form fields of BirdzG3ConfigureViewModel into a configuration command for the meter's
 * MIU and launches it; a second command only posts a skip action. Configuring parses the meter's
 * MIU string, maps the profile name to a type, converts the index with Conversion.cubesToLitres
 * and matches the pulse weight against BirdzG3MeterKey. Each of the index and pulse-weight fields
 * sets its own error flag as it is checked, and the command is launched only when both flags are
 * clear.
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
import java.math.BigDecimal
import kotlinx.coroutines.launch

class BirdzG3ConfigureCommand(private val viewModel: BirdzG3ConfigureViewModel) : IViewCommand {
    override fun execute(view: Any?) {
        val context = (view as View).context
        viewModel.apply {
            val meter = replacementData.meter
            // The !! throws if parsing yields null, so execute ends before any field is validated.
            val miu = HomeriderMiu.parseHomeriderMiuString(meter.miuString ?: "")!!

            // Only "LoRaWAN" is accepted; any other value throws instead of setting an error flag.
            val code = when (g3Profile.get()) {
                "LoRaWAN" -> BirdzG3ProfileType.LoRaWAN
                else -> throw Exception("Internal Error: Invalid Profile")
            }
            // Text that BigDecimal cannot parse sets indexError and falls back to 0 litres, so a
            // profile can still be built, but the flag later blocks the launch.
            val index = try {
                Conversion.cubesToLitres(BigDecimal(index.get())).also {
                    indexError.set(false)
                }
            } catch (e: Exception) {
                indexError.set(true)
                0L
            }
            // Matching uses each key's toString, so the field must hold that exact text.
            val pulseWeight = BirdzG3MeterKey.values().firstOrNull { it.toString() == pulseWeight.get() }.also {
                if (it == null) {
                    pulseWeightError.set(true)
                } else {
                    pulseWeightError.set(false)
                }
            }
            // The profile is built whenever a meter key matched; errors only block the launch below
            val profile = pulseWeight?.let {
                BirdzG3Profile(
                    command = HomeriderCommand(
                        friendlyName = "profile-${code.name}",
                        expectedResponse = HomeriderATCommands.ExpectedResponse.EXPECT_ECHO,
                        command = code.buildBirdG3ConfigurationCommand(miu, index, it)
                    ),
                    indexL = index
                )
            }

            profile?.let {
                // Comparing against true treats a null flag as no error.
                if (true != indexError.get() && true != pulseWeightError.get()) {
                    // The coroutine is tied to the view model's scope and is cancelled when the
                    // view model is cleared.
                    viewModelScope.launch {
                        configureButtonClickedCommand(context, it)
                    }
                }
            }
        }
    }
}

/**
 * Performs no validation. postValue lets this run from any thread, and the observer receives
 * "skip_configuration".
 */
class BirdzG3SkipConfigurationCommand(private val viewModel: BirdzG3ConfigureViewModel) : IViewCommand {
    override fun execute(view: Any?) {
        viewModel.actionSkipConfiguration.postValue("skip_configuration")
    }
}
