/*
 * Hosts a full-screen camera capture screen and returns the captured photo's URI to its caller.
 * onCreate first checks the launching intent and finishes with RESULT_CANCELED unless a usable mid
 * is found. It then renders Compose UI driven by the view model's photoCaptureState, sending user
 * input back to it through handleAction or adjustZoomByFactor. Each recomposition checks the state
 * first: a finished capture ends the activity with PHOTO_RESULT_OK and the URI, and an error ends
 * it cancelled. Otherwise it draws the preview overlay, a zoom-stop row, any captured image and
 * the capture controls.
 */
package com.norvezo.opticalscanner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.norvezo.domain.ImmutableFloatArray
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureViewModel
import com.norvezo.opticalscanner.R
import com.norvezo.ui.primitives.images.Images
import theme.CoreUiSurface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.abs

@AndroidEntryPoint
class PhotoCaptureActivity : Hilt_PhotoCaptureActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes such as
     * rotation and keeps the capture state across them.
     */
    private val viewModel: PhotoCaptureViewModel by viewModels()

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the CAPTURE_PHOTO action can yield a usable mid, read from the "mid" int extra with
        // -1 as the default when it is absent. Every other action ends with -1, so the check below
        // always finishes the activity in that case.
        val mid: Int = when (intent.action) {
            "com.norvezo.action.CAPTURE_PHOTO" -> {
                intent.getIntExtra("mid", -1)
            }
            else -> {
                intent.getStringExtra(PHOTO_URI_EXTRA)
                -1
            }
        }

        // Stops before any back callback or content is set up, so no camera UI is created for an
        // invalid launch.
        if (mid == -1) {
            log.error("PhotoCaptureActivity started without a valid mid. Finishing.")
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        onBackPressedDispatcher.addCallback(this) {
            // The guard keeps a back press during an already-started finish from replacing the
            // result set by the success or error paths.
            if (!isFinishing) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        setContent {
            val photoState = viewModel.photoCaptureState.state.collectAsState()
            val state = photoState.value
            // Keyed on the activity so the same lambda instance is reused across recompositions
            // and is handed to CameraPreviewOverlay, the zoom buttons and PhotoCaptureControls.
            val dispatchAction = remember(this) { { a: PhotoCaptureAction ->
                viewModel.photoCaptureState.handleAction(a)
            }}

            // Handle success - return the photo URI
            if (state.isFinished && !isFinishing) {
                // The URI travels as a string under PHOTO_URI_EXTRA, so the caller must parse it
                // back into a URI.
                val resultIntent = Intent().apply {
                    putExtra(PHOTO_URI_EXTRA, state.capturedPhotoUri.toString())
                }
                // Callers must test for PHOTO_RESULT_OK (RESULT_FIRST_USER + 1, that is 2) rather
                // than RESULT_OK to detect success.
                setResult(PHOTO_RESULT_OK, resultIntent)
                finish()
                // Returning early skips drawing the camera UI for this frame. The isFinishing
                // check above stops later recompositions from setting the result and finishing
                // again.
                return@setContent
            }

            // Handle error state - cancel
            if (state.error != null) {
                // No result intent is attached, so the caller receives no URI on any failure.
                log.error("Photo capture failed with error", state.error)
                setResult(RESULT_CANCELED)
                finish()
                return@setContent
            }

            // Render camera UI full screen
            CoreUiSurface {
                Box(modifier = Modifier.fillMaxSize()) {
                    CameraPreviewOverlay(
                        { preview, _ ->
                            delay(3)
                            // From API 30 the rotation comes from the activity's own display,
                            // which may be null and then defaults to 0. Older versions read it
                            // from the window manager's default display.
                            val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                display?.rotation ?: 0
                            } else {
                                windowManager.defaultDisplay.rotation
                            }
                            // Passes the activity, the preview surface wrapped in an array and the
                            // current rotation, so the view model can bind the camera to this
                            // lifecycle.
                            dispatchAction(
                                PhotoCaptureAction.OnPreviewSurfaceReady(
                                    this@PhotoCaptureActivity,
                                    arrayOf(preview),
                                    rotation,
                                )
                            )
                        },
                        { factor ->
                            if (!factor.isNaN() && factor > 0f) {
                                // Pinch factors that are NaN, zero or negative are dropped here,
                                // so only positive multipliers reach the zoom adjustment.
                                viewModel.photoCaptureState.adjustZoomByFactor(factor)
                            }
                        },
                        { meteringPoint, offset ->
                            dispatchAction(
                                PhotoCaptureAction.TapToFocus(meteringPoint, offset)
                            )
                        },
                        remember { derivedStateOf { photoState.value.focusRingPosition } },
                    )

                    // Zoom stops row, shown while no photo has been captured
                    val isLandscape =
                        LocalConfiguration.current.orientation ==
                                Configuration.ORIENTATION_LANDSCAPE

                    // Used to turn the pixel height measured by onGloballyPositioned into dp.
                    val density = LocalDensity.current
                    // Height of the controls box, keeps the zoom row above the controls in portrait
                    val width = remember { mutableIntStateOf(0) }
                    // Reading the int state here makes this block recompose when the controls
                    // report their size. Until then the value is 0 and the row sits 24dp from the
                    // bottom for the first frame.
                    val widthDp = density.run { width.intValue.toDp() }
                    // In landscape the controls sit on the right edge, so a fixed bottom padding
                    // is enough. In portrait the row must clear the controls' measured height plus
                    // 24dp.
                    val buttonAreaPadding = if (isLandscape) 28.dp else 24.dp + widthDp

                    // Show a compact row of zoom stops above the bottom controls.
                    val zoomStops = remember {
                        // derivedStateOf recomputes the stops only when the min or max zoom ratio
                        // changes, not on every state emission.
                        derivedStateOf {
                            val current = photoState.value
                            val min = current.minZoomRatio
                            val max = current.maxZoomRatio

                            // Build zoom stops: include min if it exists (ultra-wide), 1x, 2x if available, 8x or 5x max, and fixed max
                            val stops = mutableListOf<Float>()
                            // Example: min 0.5 and max 10 give [0.5, 1, 2, 8, 10]. With max 6 the
                            // result is [1, 2, 5, 6]. With max 5 it is [1, 2, 5], because the last
                            // stop already equals max.
                            if (min < 0.95f) stops.add(min)
                            stops.add(1.0f)
                            if (max >= 2.0f) stops.add(2.0f)
                            if (max >= 8.0f) stops.add(8.0f) else if (max >= 5.0f) stops.add(5.0f)
                            // Add the max zoom as the right-most stop unless it is already there
                            if (max > 1.0f && stops.last() != max) stops.add(max)
                            ImmutableFloatArray.build(stops)
                        }
                    }

                    // The row is hidden once a photo has been captured, since the captured image
                    // then covers the preview.
                    if (state.capturedPhotoUri == null) {
                        val stopValues = zoomStops.value
                        Surface(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = buttonAreaPadding)
                                .zIndex(1f),
                            shape = RoundedCornerShape(50),
                            color = Color.Black.copy(alpha = 0.45f),
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp, vertical = 10.dp)
                                    .clip(CircleShape),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each stop becomes a circular button, with the highlighted one
                                // chosen by comparing it to the live zoom ratio.
                                for (idx in 0 until stopValues.size) {
                                    val stopZoom = stopValues.get(idx)
                                    // A zero stop gets no button. A spacer is still emitted after
                                    // it unless it is the last index.
                                    if (stopZoom == 0f) {
                                        continue
                                    }
                                    val targetZoom = stopZoom
                                    // A tolerance of 0.05 keeps a stop highlighted when the
                                    // reported ratio differs slightly, so 1.98 still highlights
                                    // the 2x button.
                                    val isSelected = abs(
                                        (state.zoomRatio - targetZoom)
                                    ) < 5e-2f

                                    val borderColor = if (isSelected)
                                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.25f)
                                    else
                                        Color.Transparent

                                    val borderStroke = if (isSelected)
                                        BorderStroke(1.25.dp, MaterialTheme.colorScheme.secondary)
                                    else
                                        BorderStroke(1.dp, Color.White.copy(alpha = 0.6f))

                                    Surface(
                                        shape = CircleShape,
                                        border = borderStroke,
                                        color = borderColor,
                                        contentColor = Color.White,
                                        modifier = Modifier
                                            .size(36.dp)
                                            .clip(
                                                CircleShape,
                                            )
                                            .clickable {
                                                // Requests the exact stop value. The highlight then
                                                // follows whatever zoomRatio the state reports back.
                                                dispatchAction(
                                                    PhotoCaptureAction.SetZoomRatio(targetZoom)
                                                )
                                            },
                                    ) {
                                        Box(
                                            modifier = Modifier.fillMaxSize(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            val labelVal = targetZoom

                                            // Format labels as 1x, .5x, 2.5x without trailing zeros/decimals when whole
                                            val label = remember(labelVal) {
                                                // Rounds to one decimal first. For example, 2.54
                                                // becomes 2.5 and is shown as "2.5x", while 2.0
                                                // becomes "2x".
                                                val roundedDisplay = (kotlin.math.round(labelVal * 10f) / 10f)
                                                // A rounded value within 0.05 of an integer is
                                                // treated as whole and printed without decimals.
                                                val isWhole = kotlin.math.abs(roundedDisplay - kotlin.math.round(roundedDisplay)) < 0.05f
                                                val display = if (isWhole) {
                                                    "${roundedDisplay.toInt()}"
                                                } else {
                                                    "%.1f".format(java.util.Locale.US, roundedDisplay)
                                                }

                                                (if (!isWhole && roundedDisplay in 0f..0.99f) {
                                                    // Fractions below 1 drop their leading zero, so 0.5
                                                    // becomes ".5x". 0.96 rounds to 1.0 and is treated
                                                    // as whole, giving "1x".
                                                    display.replace("0.", ".")
                                                } else {
                                                    display
                                                }) + "x"
                                            }

                                            Text(
                                                text = label,
                                                fontSize = 13.sp,
                                                fontWeight = FontWeight.Bold,
                                            )
                                        }
                                    }

                                    // Spacing is added only between buttons, never after the last
                                    // index.
                                    if (idx != stopValues.lastIndex) {
                                        Spacer(Modifier.width(12.dp))
                                    }
                                }
                            }
                        }
                    }

                    // Icon resources for the torch button
                    val torchOn = rememberVectorPainter(ImageVector.vectorResource(R.drawable.torch))
                    // Both painters are created on every composition and passed down, leaving
                    // PhotoCaptureControls to choose which one to show.
                    val torchOff = rememberVectorPainter(ImageVector.vectorResource(R.drawable.torch_off))

                    val capturedPhotoUri = state.capturedPhotoUri
                    if (capturedPhotoUri != null) {
                        // A black full-size box paints over the live preview so that only the
                        // captured image is visible.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black)
                        ) {
                            Images.PreLoadedImage(
                                capturedPhotoUri,
                                capturedPhotoUri,
                                false,
                                PaddingValues(0.dp),
                            )
                        }
                    }

                    // Capture controls, aligned to the bottom edge in portrait and to the
                    // right edge in landscape.
                    val controlsModifier = if (isLandscape) {
                        // Landscape uses a 120dp-wide column on the right, inset from the
                        // navigation bar.
                        Modifier
                            .fillMaxHeight()
                            .windowInsetsPadding(WindowInsets.Companion.navigationBars)
                            .padding(vertical = 18.dp)
                            .width(120.dp)
                            .align(Alignment.CenterEnd)
                    } else {
                        // Portrait uses a 120dp-tall strip at the bottom, inset from the
                        // navigation bar.
                        Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.Companion.navigationBars)
                            .padding(horizontal = 18.dp)
                            .height(120.dp)
                            .align(Alignment.BottomCenter)
                    }

                    // Declared after the preview, zoom row and captured image, so the controls
                    // draw above them. The reported height feeds buttonAreaPadding through the
                    // width state.
                    Box(
                        modifier = controlsModifier
                            .onGloballyPositioned { width.intValue = it.size.height }
                    ) {
                        // Receives the whole state and the dispatcher, so all capture, torch and
                        // other button actions go through the same handleAction path.
                        PhotoCaptureControls(
                            state,
                            dispatchAction,
                            torchOn,
                            torchOff,
                            isLandscape,
                        )
                    }

                }
            }
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(PhotoCaptureActivity::class.java)
        const val PHOTO_URI_EXTRA = "photoUri"

        /**
         * With RESULT_FIRST_USER at 1, this code is 2, which is distinct from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val PHOTO_RESULT_OK = RESULT_FIRST_USER + 1
    }
}
