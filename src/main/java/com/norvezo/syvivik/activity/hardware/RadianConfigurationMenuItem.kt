package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.ConfigureDoneAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigureRetryAction
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedConfigProfile

/** What the user did on [RadianConfigurationForm]. */
sealed interface RadianConfigurationMenuItem {
    data object Back : RadianConfigurationMenuItem
    data class MeterSerial(val serial: String) : RadianConfigurationMenuItem
    data class Index(val index: String) : RadianConfigurationMenuItem
    data class Profile(val profile: ISelectOption?) : RadianConfigurationMenuItem
    data object ApplyConfiguration : RadianConfigurationMenuItem
    class Save : RadianConfigurationMenuItem
}

/** Hands a form action to the state as its configuration event; leaving the screen goes to onConfigurationTypeChanged. */
fun RadianConfigurationState.configurationAction(item: RadianConfigurationMenuItem) {
    when (item) {
        RadianConfigurationMenuItem.Back -> onConfigurationTypeChanged()
        is RadianConfigurationMenuItem.MeterSerial -> dispatch(UpdateMeterSerial(item.serial))
        is RadianConfigurationMenuItem.Index -> dispatch(UpdateIndex2(item.index))
        // Same conversion as ConfigurationActionDispatcher: a null option selects nothing.
        is RadianConfigurationMenuItem.Profile -> item.profile?.let {
            dispatch(UpdateSelectedConfigProfile(IdNamePairDto(it.selectionId.toInt(), it.title)))
        }
        RadianConfigurationMenuItem.ApplyConfiguration -> dispatch(ConfigureRetryAction)
        is RadianConfigurationMenuItem.Save -> dispatch(ConfigureDoneAction)
    }
}

/** Icon and its description for the configuration button: done, not done, or not yet applied. */
class ConfigurationIndicator(val iconId: Painter, val description: Int)

@Composable
fun RadianConfigurationState.collectedConfigurationStateAsState(context: Context): State<ConfigurationIndicator> {
    val successful = successfulConfiguration.collectAsState().value
    val failed = failedConfiguration.collectAsState().value
    val indicator = when {
        successful -> ConfigurationIndicator(painterResource(R.drawable.check_circle), R.string.configuration_done)
        failed -> ConfigurationIndicator(painterResource(R.drawable.error), R.string.configuration_not_done)
        else -> ConfigurationIndicator(painterResource(R.drawable.ic_baseline_radio_button_unchecked_24), R.string.apply_configuration)
    }
    return rememberUpdatedState(indicator)
}
