package com.norvezo.domain.wirelessreading

import android.content.Context
import com.norvezo.reader.R

/**
 * Why a radio operation could not start while background reading (torte tix) holds the radio:
 * the wait for it to pause was cancelled, or it did not stop.
 */
enum class RadioError {
    CoordinationCancelled,
    TorteTixDidNotStop,
}

/** The text shown to the user for [error]. */
fun radioErrorToMessage(context: Context, error: RadioError): String = when (error) {
    RadioError.CoordinationCancelled -> context.getString(R.string.radio_error_coordination_cancelled)
    RadioError.TorteTixDidNotStop -> context.getString(R.string.cannot_read_while_background_reading_is_running)
}
