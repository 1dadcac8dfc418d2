package com.norvezo.ui.maps

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norvezo.domain.MapPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidMapViewTest {

    private fun findMapView(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aNewLifecycleOwnerKeepsTheShownMapViewAlive() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val owner = mutableStateOf<LifecycleOwner>(activity)
        activity.setContent {
            Maps.AndroidMapView(MapPreferences(), MapboxMapReference.create(), showRecenterFab = false, lifecycleOwner = owner.value)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val mapView = findMapView(activity.window.decorView)
        assertNotNull(mapView)

        owner.value = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the shown map view was destroyed", mapView!!.isDestroyed)
    }
}
