package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.garralin.RensaNorSection

/**
 * The mid an MIU was installed on, together with the MIU type
 */
data class RensaNor(
    val midMiuWasInstalledOn: Int,
    val miuType: RensaNorSection,
)
