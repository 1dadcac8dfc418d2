/*
 * Callback for a snackbar action, given the view that triggered it.
 */
package com.norvezo.common.ui.notifications

import android.view.View

interface ISnackBarActionListener {
    fun performAction(view: View)
}
