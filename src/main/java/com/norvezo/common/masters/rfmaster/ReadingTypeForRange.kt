package com.norvezo.common.masters.rfmaster

/**
 * Two constants whose ordinals follow declaration order: MichaelRac is 0, Radian is 1.
 */
enum class ReadingTypeForRange { MichaelRac, Radian }
