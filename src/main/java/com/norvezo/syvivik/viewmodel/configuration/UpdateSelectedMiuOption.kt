/*
 * A NorriviaConfigEvent that carries the selected cmid, which may be null.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateSelectedMiuOption(val selectedCmid: Int?): NorriviaConfigEvent
