/*
 * Holds the state for a group-skip screen: load() reads a GroupSkip saved under "group-skip" and
 * publishes it, then builds map preferences at zoom 20, centred on the subject meter's location
 * and using the current map style URI. The selected skip option is a separate flow that starts at
 * SKIP_ALL and changes only through setSelectedSkipOption.
 */
package com.norvezo.syvivik.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.MapPreferences
import com.norvezo.syvivik.domain.validation.OptionalAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupSkipViewModel @Inject constructor(
    private val savedInstanceState: SavedStateHandle,
    private val gisSettingsService: IGisSettingsService
) : ViewModel() {

    private val _groupSkip = MutableStateFlow<OptionalAction.GroupSkip?>(null)
    val groupSkip: StateFlow<OptionalAction.GroupSkip?> = _groupSkip

    /**
     * Read once when the view model is built; unlike groupSkip, load() does not change it.
     */
    val groupSkipValue: OptionalAction.GroupSkip? = savedInstanceState.get("group-skip")

    private val _mapPreferences = MutableStateFlow<MapPreferences?>(null)
    val mapPreferences: StateFlow<MapPreferences?> = _mapPreferences

    private val _selectedSkipOption = MutableStateFlow<SkipOption>(SkipOption.SKIP_ALL)
    val selectedSkipOption: StateFlow<SkipOption> = _selectedSkipOption

    /**
     * Set only after a successful load, so if no group skip was saved it stays false and a later
     * load() tries again.
     */
    var loaded = false

    fun load() {
        viewModelScope.launch {
            if (loaded) return@launch // only load once
            val groupSkip = savedInstanceState.get<OptionalAction.GroupSkip>("group-skip")
            if (groupSkip == null) return@launch
            _groupSkip.value = groupSkip
            _mapPreferences.value = MapPreferences(
                styleUrl = gisSettingsService.currentMapSettings().styleUri,
                zoom = 20.0,
                lat = groupSkip.subjectMeter.location.lat,
                lng = groupSkip.subjectMeter.location.lon
            )
            loaded = true
        }
    }

    fun setSelectedSkipOption(skipOption: SkipOption) {
        _selectedSkipOption.value = skipOption
    }

}
