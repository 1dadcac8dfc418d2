package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.TorteTixMode

/**
 * Event to show the dialog for selecting a background reading mode.
 */
data class ShowTorteTixModeDialog(
    val defaultMode: TorteTixMode = TorteTixMode.BravaRix
) : BravaRixViewMarker
