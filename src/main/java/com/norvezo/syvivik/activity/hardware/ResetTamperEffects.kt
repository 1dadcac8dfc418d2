/*
 * Holds a single constant, AddPhoto, as the only reset-tamper effect value.
 */
package com.norvezo.syvivik.activity.hardware

enum class ResetTamperEffects{AddPhoto}
