/*
 * Lists the six states a button in this package can take.
 */
package com.norvezo.syvivik.composable

enum class ButtonState {
    Save,
    Skip,
    SaveRevisit,
    SaveSurvey,
    Locked,
    Cancel,
}
