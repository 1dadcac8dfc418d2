package com.norvezo.reader.bravarix.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.model.RenviTiaListItemData
import com.norvezo.reader.ComposeScreen
import com.norvezo.syvivik.state.RenviTiaReadingState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RenviTiaItemComposablesTest {

    @Test
    fun newDataForTheSameRowShowsTheReadIcon() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val data = mutableStateOf(RenviTiaListItemData(gid = 7, ref = "G7", location = "", totalMeterCount = 5, readCount = 2, unreadCount = 3, unsupportedItemCount = 0))
        val groupState = mutableStateOf<RenviTiaReadingState?>(null)
        activity.setContent {
            RenviTiaItemComposables.RenviTiaListItem(data.value, groupState) {}
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertFalse(ComposeScreen.allText(activity).contains("read status"))

        data.value = data.value.copy(readCount = 5, unreadCount = 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertTrue(ComposeScreen.allText(activity), ComposeScreen.allText(activity).contains("read status"))
    }
}
