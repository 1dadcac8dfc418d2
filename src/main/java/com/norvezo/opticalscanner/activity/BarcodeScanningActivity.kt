/*
 * Runs a camera barcode scanning screen and returns the chosen barcode to the caller as an
 * activity result. onCreate checks the camera permission and then calls setup, or asks for the
 * permission first; a denial leads to a settings dialog or an empty result. setup builds the
 * Compose UI from the view model's scanning state. That UI draws the camera preview, a tinted scan
 * area, barcode outlines from barcodePaths, a torch button and a confirm panel where one split of
 * the printed value can be chosen. Once the state reports isFinished, the successful barcode and
 * the view model's metadata are put in the result Intent and the activity finishes.
 */
package com.norvezo.opticalscanner.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dranolio.flowredux.compose.rememberStateAndDispatch
import com.norvezo.opticalscanner.BarcodeScanningViewModel
import com.norvezo.opticalscanner.ScanningAction
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.ScanAreaOffsets
import com.norvezo.opticalscanner.ScanningState
import com.norvezo.opticalscanner.ScanningDisplayMetrics
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.opticalscanner.api.BarcodeContract
import theme.CoreUiSurface
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.LoggerFactory
import resources.R
import theme.LocalCoreUiColors

/**
 * Hilt-injected activity. Its Compose content is set either by setup or by
 * showPermissionDeniedDialog, depending on the outcome of the permission check.
 */
@AndroidEntryPoint
class BarcodeScanningActivity : Hilt_BarcodeScanningActivity() {

  /**
   * Obtained through viewModels(), so it outlives configuration changes; it supplies both the
   * scanning state flow and the metadata extra.
   */
  private val viewModel: BarcodeScanningViewModel by viewModels()

  /**
   * A snapshot state map of String keys to StampedBarcode values, read by BarcodePathsOverlay, so
   * any put or remove recomposes the outlines; it is internal so code outside this class can reach
   * it through the activity reference.
   */
  internal val barcodePaths = mutableStateMapOf<String, StampedBarcode>()

  /**
   * Registered at construction as activity-result launchers require. If permission is granted,
   * setup runs. If it is denied and no rationale should be shown, as after a permanent denial, the
   * settings dialog appears. Otherwise the activity finishes with an empty result.
   */
  private val cameraPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
          setup(ScanningDisplayMetrics.getScreenSize(this))
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
          showPermissionDeniedDialog()
        } else {
          finishWithEmptyResult()
        }
      }

  @SuppressLint("UnsafeOptInUsageError")
  private fun setup(screenSize: ScanningDisplayMetrics) {
    setContent {
      // True for 0 or 180 degrees and passed as the portrait flag to rememberScanningArea;
      // remember has no keys, so it is computed once from the captured screenSize.
      val rotated = remember { screenSize.rotationDegrees == 0 || screenSize.rotationDegrees == 180 }

      val (barcodeScanningState, dispatch) =
          rememberStateAndDispatch(viewModel.barcodeScanningState)

      // Nothing is drawn until the view model emits a first non-null state.
      val state = barcodeScanningState.value ?: return@setContent

      if (state.isFinished) {
        log.debug("Finishing as final result received: {}", state.barcodeAnalysisFrame)

        // The state stays finished across recompositions, so this guard sets the result and calls
        // finish only once; after that, later passes skip this block.
        if (!isFinishing) {
          val scanningResult =
              state.barcodeAnalysisFrame.successfulBarcode().toSuccessfulResult()

          Intent().also {
            it.putExtra("barcodeResult", scanningResult)
            // Adds the view model's metadata alongside the barcode; only this successful path
            // carries it.
            it.putExtra("metadata", viewModel.metadata)
          }.apply {
            setResult(BarcodeContract.BARCODE_RESULT_OK, this)
            finish()
          }
          return@setContent
        }
      }

      // Saved with ScanResultSaver so it survives recreation, starting as
      // BarcodeAnalysisFrame.NULL.
      val proposedResult = rememberProposedResult()
      // Keep the last frame that had enough progress as the proposed result
      if (state.barcodeAnalysisFrame.hasRequiredProgress()) {
        // Frames below the required progress leave the previous value, so the panel keeps showing
        // the last good barcode while scanning continues.
        proposedResult.value = state.barcodeAnalysisFrame
      }

      val color = rememberDerivedFilterColorState(state)

      val area =
          rememberScanningArea(rotated, screenSize)

      // Refreshes the outline map whenever the current frame's recognised barcodes change.
      LaunchBarcodePathUpdates(area, state.barcodeAnalysisFrame)

      CoreUiSurface {
        Box(Modifier.fillMaxSize()) {
          // The preview callback hands the preview and its view to beginScanningAfterDelay
          // together with dispatch, the scan area and this activity.
          CameraPreviewOverlay({ preview, previewView ->
            beginScanningAfterDelay(preview, previewView, dispatch, area, this@BarcodeScanningActivity)
          })

          ScanningFilterOverlay(area, color.value)

          BarcodePathsOverlay(barcodePaths)

          val result = proposedResult.value
          val successfulBarcode = result.successfulBarcode()
          val printedBarcodeValue = successfulBarcode.printedBarcodeValue
          // Without splits the whole printed value is one choice: value "ABC" with null splits
          // gives ["ABC"] and lastSplitIndex 0; an empty split list gives -1, which matches no
          // index, so nothing is highlighted.
          val barcodeSplits = successfulBarcode.barcodeSplits ?: listOf(printedBarcodeValue)
          val lastSplitIndex = barcodeSplits.size - 1

          // The last split is selected by default for each new barcode
          val selectedSplit = key(printedBarcodeValue) {
            rememberSaveable { mutableIntStateOf(lastSplitIndex) }
          }

          // Keyed on the value, so one long-press vibration fires per distinct non-blank barcode,
          // not on every frame that repeats it.
          if (printedBarcodeValue.isNotBlank()) {
            key(printedBarcodeValue) {
              val haptic = LocalHapticFeedback.current
              LaunchedEffect(printedBarcodeValue) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
              }
            }
          }

          // 0 means off and 1 means on; plain remember, so the torch state resets to 0 if the
          // activity is recreated.
          val torchState = remember { mutableStateOf(0) }
          val torchOnIcon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.torch))
          val torchOffIcon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.torch_off))

          Controls(
              printedBarcodeValue, barcodeSplits, selectedSplit,
              dispatch, result, torchState, torchOnIcon, torchOffIcon
          )
        }
      }
    }
  }

  @Composable
  private fun BoxScope.Controls(
      printedBarcodeValue: String,
      barcodeSplits: List<String>,
      selectedSplit: MutableState<Int>,
      dispatch: (ScanningAction) -> Unit,
      barcodeAnalysisFrame: BarcodeAnalysisFrame,
      torchState: MutableState<Int>,
      torchOnIcon: VectorPainter,
      torchOffIcon: VectorPainter,
  ) {
    val containerColor = MaterialTheme.colorScheme.primary
    // Flips the torch flag locally and then dispatches the new on/off state as a Boolean, so the
    // icon and the camera request change in the same click.
    FloatingActionButton(
        onClick = {
          // Toggle the torch between 0 (off) and 1 (on)
          torchState.value = torchState.value xor 1
          dispatch(ScanningAction.ToggleCameraTorch(torchState.value == 1))
        },
        modifier = Modifier
            .align(Alignment.TopEnd)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(12.dp),
        containerColor = containerColor,
    ) {
      val colors = LocalCoreUiColors.current
      // While the torch is off the turn-on glyph labelled "On" is shown, and the opposite while it
      // is on.
      if (torchState.value == 0) {
        Icon(torchOnIcon, "On", tint = colors.whiteText)
      } else {
        Icon(torchOffIcon, "Off", tint = colors.whiteText)
      }
    }

    // Keying on the value throws away the panel's composition state whenever a different barcode
    // is proposed; the panel is visible only while the value is non-blank.
    key(printedBarcodeValue) {
      AnimatedVisibility(
          visible = printedBarcodeValue.isNotBlank(),
          enter = fadeIn(tween(300)),
      ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Bottom,
        ) {
          Column(
              modifier = Modifier.align(Alignment.End),
              verticalArrangement = Arrangement.Bottom,
              horizontalAlignment = Alignment.End,
          ) {
            Column(
                modifier = Modifier.padding(end = 16.dp),
                horizontalAlignment = Alignment.End,
            ) {
              // Each split's list position is its selection index, compared against selectedSplit.
              barcodeSplits.forEachIndexed { index, split ->
                BarcodeText(split, index, selectedSplit)
              }
            }
          }

          // Sends the proposed frame, not the latest one, tagged with the chosen split index; the
          // result Intent itself is only built later, when the state reports isFinished.
          Button(
              onClick = {
                dispatch(ScanningAction.ScanResultAction(barcodeAnalysisFrame.setSelectedSplitIndex(selectedSplit.value)))
              },
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(16.dp)
                  .align(Alignment.CenterHorizontally),
              shape = RoundedCornerShape(8.dp),
              colors = ButtonDefaults.buttonColors(
                  containerColor = LocalCoreUiColors.current.successGreen,
                  contentColor = LocalCoreUiColors.current.whiteText,
              ),
              contentPadding = PaddingValues(20.dp),
          ) {
            Text("Confirm")
          }
        }
      }
    }
  }

  /**
   * A tappable chip that writes its own index into selectedSplit. The selected chip gets the
   * primary surface and white text, the others gray surface and light gray text. Width is capped
   * at 280dp and text ellipsizes after five lines.
   */
  @Composable
  private fun BarcodeText(text: String, index: Int, selectedSplit: MutableState<Int>) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp)
            .clickable { selectedSplit.value = index },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom,
    ) {
      val surfaceColor = if (index == selectedSplit.value) {
        MaterialTheme.colorScheme.primary
      } else {
        LocalCoreUiColors.current.grayText
      }
      Surface(
          modifier = Modifier
              .widthIn(0.dp, 280.dp)
              .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp)),
          shape = RoundedCornerShape(8.dp),
          color = surfaceColor,
      ) {
        val textColor = if (index == selectedSplit.value) {
          LocalCoreUiColors.current.whiteText
        } else {
          LocalCoreUiColors.current.lightGrayText
        }
        Text(
            text,
            modifier = Modifier.padding(16.dp),
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
      }
    }
  }

  /**
   * The effect is keyed on allRecognisedBarcodes, so a new coroutine starts only when that value
   * changes by equality, cancelling the previous run.
   */
  @Composable
  private fun LaunchBarcodePathUpdates(area: BarcodeScanningAreaConfiguration, barcodeAnalysisFrame: BarcodeAnalysisFrame) {
    LaunchedEffect(barcodeAnalysisFrame.allRecognisedBarcodes) {
      barcodePathUpdates(barcodeAnalysisFrame, area, this@BarcodeScanningActivity)
    }
  }

  /**
   * Starts white and is set by an effect after composition, so the first frame stays white even if
   * progress is already met. It turns successGreen when hasRequiredProgress is true, and also
   * reacts to theme color changes.
   */
  @Composable
  private fun rememberDerivedFilterColorState(state: ScanningState): MutableState<Color> {
    val colors = LocalCoreUiColors.current
    val color = remember { mutableStateOf(colors.whiteText) }
    val hasRequiredProgress = state.barcodeAnalysisFrame.hasRequiredProgress()
    LaunchedEffect(hasRequiredProgress, colors) {
      color.value = if (hasRequiredProgress) colors.successGreen else colors.whiteText
    }
    return color
  }

  /**
   * Chooses portrait or landscape offsets for the scan rectangle. remember has no keys, so
   * parameter changes after the first composition are ignored.
   */
  @Composable
  private fun rememberScanningArea(portrait: Boolean, screenSize: ScanningDisplayMetrics): BarcodeScanningAreaConfiguration =
      remember {
        if (portrait) {
          BarcodeScanningAreaConfiguration.fromParams(ScanAreaOffsets.onPortrait(), screenSize)
        } else {
          BarcodeScanningAreaConfiguration.fromParams(ScanAreaOffsets.onLandscape(), screenSize)
        }
      }

  /**
   * Holds the frame offered for confirmation; kept across recreation via the custom saver.
   */
  @Composable
  private fun rememberProposedResult(): MutableState<BarcodeAnalysisFrame> =
      rememberSaveable(saver = ScanResultSaver()) {
        mutableStateOf(BarcodeAnalysisFrame.NULL)
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Replaces the default back behaviour, which would return a cancelled result, with the same
    // empty OK result used for permission refusal.
    onBackPressedDispatcher.addCallback(this) {
      if (!isFinishing) {
        finishWithEmptyResult()
      }
    }

    // Content is set directly when permission is already held; otherwise the launcher's callback
    // decides what to show.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      setup(ScanningDisplayMetrics.getScreenSize(this))
    } else {
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
  }

  /**
   * Returns BARCODE_RESULT_OK with a blank barcodeResult extra and no metadata, so callers tell
   * this apart from a scan by the extra, not the result code.
   */
  private fun finishWithEmptyResult() {
    Intent().also {
      it.putExtra("barcodeResult", "")
    }.apply {
      setResult(BarcodeContract.BARCODE_RESULT_OK, this)
      finish()
    }
  }

  private fun showPermissionDeniedDialog() {
    // Replaces all content with the dialog. Every exit, whether dismissing, OK or Settings,
    // finishes with an empty result; Settings first opens this app's details page.
    setContent {
      AlertDialog(
          onDismissRequest = { finishWithEmptyResult() },
          confirmButton = {
            TextButton(onClick = {
              val intent =
                  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${packageName}"))
              startActivity(intent)
              finishWithEmptyResult()
            }) {
              Text("Settings")
            }
          },
          dismissButton = {
            TextButton(onClick = { finishWithEmptyResult() }) {
              Text("OK")
            }
          },
          title = { Text("Camera permission") },
          text = { Text("Camera permission is required.") }
      )
    }
  }

  companion object {
    const val MAX_AGE = 400

    /**
     * Used to log the final frame when scanning finishes.
     */
    private val log = LoggerFactory.getLogger(BarcodeScanningActivity::class.java)
  }
}
