/*
 * Keeps the current meter's bookmark flag in LiveData for the view and writes each change back to
 * the meter. populate copies the stored flag in and should run first; otherwise the first toggle
 * starts from the default false. toggleBookmark flips the flag, may show a snackbar, then stores
 * and saves the new value.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import app.snackbar.SnackBarPopups
import com.norvezo.reader.ui.notifications.SnackbarManager.SnackbarContainer

class BookmarkViewModel(garsaRelViewModel: GarsaRelViewModel) : GarsaRelSubViewModel(garsaRelViewModel) {
    var bookmarked = MutableLiveData(false)

    fun populate() {
        bookmarked.value = meter.bookmarked
    }

    fun toggleBookmark(view: View) {
        bookmarked.value = bookmarked.value?.not()

        // The snackbar only appears when the context is a SnackbarContainer. The toggle is saved either
        // way.
        val host = view.context as? SnackbarContainer
        host?.snackbarManager?.let {
            if (bookmarked.value!!) {
                val message = ResourceUtils.getString(R.string.snack_bookmark_on)
                SnackBarPopups.displayTempSuccess(it, message, NotificationType.BOOKMARK_ADDED)
            } else {
                val message = ResourceUtils.getString(R.string.snack_bookmark_off)
                SnackBarPopups.displayTempInfo(it, message, NotificationType.BOOKMARK_REMOVED)
            }
        }

        // This is written only after the flag is flipped, so the saved value always matches what
        // the snackbar reported.
        meter.bookmarked = bookmarked.value!!
        meter.saveToDb()
    }
}
