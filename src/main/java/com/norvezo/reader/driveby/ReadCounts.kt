/*
 * Holds the count texts for the read-progress display, plus totals and one text size shared by the
 * unread, read, failed and alerts counts. A caller fills the string fields and then calls
 * computeCommonTextSize, which sizes all four from the longest text. Each label and icon is loaded
 * from resources on every access.
 */
package com.norvezo.reader.driveby

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import com.norvezo.reader.R
import androidx.appcompat.content.res.AppCompatResources

class ReadCounts(application: Application) : AndroidViewModel(application) {

    val unread = ObservableField<String>()
    val alerts = ObservableField<String>()
    val failed = ObservableField<String>()
    val read = ObservableField<String>()
    val readsHour = ObservableField<String>()
    val elapsedTime = ObservableField<String>()
    val progress = ObservableField<String>()
    val approxCompletion = ObservableField<String>()

    val totalMeters = ObservableInt()
    val readMeters = ObservableInt()

    /**
     * These are the base size and the amount taken off per character, in the units the view
     * applies to size.
     */
    private val totalWidth = 70
    private val charWidth = 3
    var size = ObservableInt()

    // Shrinks the shared text size as the longest count text grows
    fun computeCommonTextSize() {
        // A null text counts as length 0. For example, if the longest text is "1234" the size is
        // 70 - 4*3 = 58, and if every text is empty or unset it is 70.
        val maxLength =
            listOf(failed, unread, read, alerts).map { it.get()?.length ?: 0 }.maxOrNull() ?: 0
        size.set(totalWidth - maxLength * charWidth)
    }

    val unreadLabel get() = getApplication<Application>().getString(R.string.label_count_unread)
    /**
     * Each dot colour is paired with one count: red for unread, green for read, orange for failed
     * and yellow for alerts.
     */
    val unreadIcon get() = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_dot_red)

    val readLabel get() = getApplication<Application>().getString(R.string.label_count_read)
    val readIcon get() = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_dot_green)

    val failedLabel get() = getApplication<Application>().getString(R.string.label_count_failed)
    val failedIcon get() = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_dot_orange)

    val alertsLabel get() = getApplication<Application>().getString(R.string.label_count_alerts)
    val alertsIcon get() = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_dot_yellow)
}
