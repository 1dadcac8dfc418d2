package com.norvezo.domain.system

/**
 * TorteTixState.mode stays null until a mode is set, which is the default.
 */
enum class TorteTixMode {
    BravaRix,
    DriveBy
}
