/*
 * Hosts a map screen and a location photo browser in one activity, using a NavHost with the routes
 * "map", "photo_grid" and "photo_detail", with "map" shown first. One MapView is created before
 * composition and kept across screens, and the activity forwards each lifecycle callback to it.
 * The view model is obtained inside composition and supplies map preferences, photos, the selected
 * photo and thumbnail and full-size loads to every screen. All route changes except the detail
 * back action go through throttledNavigate, which shares one timestamp holder.
 */
package com.norvezo.syvivik.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import theme.CoreUiSurface
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.ui.primitives.images.LocationPhotoDetailScreen
import com.norvezo.ui.primitives.images.LocationPhotoGridScreen
import com.norvezo.ui.primitives.images.PhotoGridItem
import dagger.hilt.android.AndroidEntryPoint
import org.maplibre.android.maps.MapView

@AndroidEntryPoint
class LocateMeterActivity : Hilt_LocateMeterActivity() {

    /**
     * Created in onCreate before setContent so the map screen always receives an instance that has
     * already had its onCreate call.
     */
    lateinit var mapView: MapView
    /**
     * Assigned only during the first composition, so no code may read it before setContent runs.
     */
    lateinit var viewModel: LocateMeterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = MapView(this)
        // Passes the saved state so the map can restore its own state.
        mapView.onCreate(savedInstanceState)

        setContent {
            viewModel = hiltViewModel()
            val navController = rememberNavController()
            // Shared state used to throttle repeated navigation
            val lastNavEventMs = remember { mutableStateOf<Long?>(null) }
            val mapPreferences by viewModel.collectMapPreferencesAsState()

            CoreUiSurface {
                NavHost(
                    navController = navController,
                    startDestination = "map"
                ) {
                    composable("map") {
                        val hasLocationPhotos = viewModel.collectHasLocationPhotosAsState().value
                        // Nothing is drawn on the map route while the preferences are still null.
                        mapPreferences?.let { preferences ->
                            MapScreen(
                                preferences,
                                viewModel,
                                mapView,
                                hasLocationPhotos,
                                {
                                    // The grid action leads to "photo_grid". The extra "map" and
                                    // true arguments go to throttledNavigate as given.
                                    navController.throttledNavigate(
                                        lastNavEventMs,
                                        "photo_grid",
                                        "map",
                                        true
                                    )
                                },
                                {
                                    // Closing the map ends the whole activity rather than
                                    // returning to an earlier route.
                                    finish()
                                }
                            )
                        }
                    }

                    composable("photo_grid") {
                        val locationPhotos = viewModel.collectLocationPhotosAsState()
                        // remember with derivedStateOf rebuilds the grid list only when the
                        // collected photo list changes, not on every recomposition.
                        val photoGridItems = remember {
                            derivedStateOf {
                                locationPhotos.value.map { photo ->
                                    PhotoGridItem(
                                        photo.photoId,
                                        photo.photoCategory,
                                        photo.hasLocation
                                    )
                                }
                            }
                        }
                        val photoSnapshotById = remember {
                            derivedStateOf {
                                // Lets a tapped photo ID be resolved to its full object in one
                                // lookup. If two photos share an ID, the later one wins.
                                locationPhotos.value.associateBy { it.photoId }
                            }
                        }

                        LocationPhotoGridScreen(
                            photoGridItems.value,
                            { photoId -> viewModel.loadPhotoThumbnail(photoId) },
                            { photoId ->
                                photoSnapshotById.value[photoId]?.let { selectedPhoto ->
                                    viewModel.selectPhoto(selectedPhoto)
                                    // selectPhoto runs before navigating so the detail route reads
                                    // a non-null selection. An ID that is not in the map does
                                    // nothing.
                                    navController.throttledNavigate(
                                        lastNavEventMs,
                                        "photo_detail"
                                    )
                                }
                            },
                            { finish() },
                            {
                                // The selection is cleared before returning to the map so that no
                                // earlier photo remains selected.
                                viewModel.clearPhotoSelection()
                                navController.throttledNavigate(
                                    lastNavEventMs,
                                    "map",
                                    "photo_grid",
                                    true
                                )
                            }
                        )
                    }

                    composable("photo_detail") {
                        val selectedPhoto = viewModel.collectSelectedPhotoAsState().value
                        // If no photo is selected, the route draws nothing.
                        if (selectedPhoto != null) {
                            LocationPhotoDetailScreen(
                                selectedPhoto,
                                { photoId -> viewModel.loadPhotoFullSize(photoId) },
                                { notes -> viewModel.saveLocationPhotoNotes(notes) },
                                { navController.popBackStack() }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle callback first calls the activity's super method and then forwards the
        // same event to the MapView.
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map's resources after the activity itself has been destroyed.
        mapView.onDestroy()
    }
}
