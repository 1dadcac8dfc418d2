/*
 * Runs a one-shot CameraX barcode scanning session. It binds the back camera with the caller's use
 * cases plus an analysis use case, feeds each analysis image to the ML Kit scanner and turns the
 * scanner output into a stream of BarcodeAnalysisFrame values. In each frame, barcodes are mapped
 * through transformHolder from image space into view space, checked against the configured
 * scanning area, passed through the optional presenter and splitter, and flagged as success or
 * required progress. A scan over the stream keeps the last successful value and how many
 * consecutive frames repeated it, which decides when requiredCount is reached. start may be called
 * only once, and isStopped hides frames without stopping analysis.
 */
package com.norvezo.opticalscanner.scanning

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.transform.ImageProxyTransformFactory
import androidx.camera.view.transform.OutputTransform
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.api.IBarcodePresenter
import com.norvezo.opticalscanner.api.IBarcodeSplitter
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory

/**
 * requiredCount sets the run length checked in filterBarcodeResults; the presenter and splitter
 * are optional and are skipped when null.
 */
class BarcodeScanningSession(
    private val scanningArea: BarcodeScanningAreaConfiguration,
    private val imageAnalysis: ImageAnalysis,
    private val requiredCount: Int,
    private val barcodeScanner: BarcodeScanner,
    private val barcodePresenter: IBarcodePresenter?,
    private val barcodeSplitter: IBarcodeSplitter?
) {
    /**
     * Set only after bindUseCases succeeds; it stays null if binding failed, which makes
     * enableCameraTorch do nothing.
     */
    @Volatile
    var camera: Camera? = null

    /**
     * Guards a single info log of the first scanner result and is never reset.
     */
    @Volatile
    private var sampleLogged: Boolean = false

    /**
     * When true, the flow returned by start still collects and accumulates frames but emits none
     * of them.
     */
    @Volatile
    var isStopped: Boolean = false

    /**
     * Holds the source transform taken from a processed image and the target transform from the
     * caller's provider; a false return from mapRect makes a barcode be skipped.
     */
    private val transformHolder = TransformTracker()
    /**
     * Flipped by the first start call, so any later call throws.
     */
    private val started = AtomicBoolean(false)
    /**
     * Reused per thread so no list is allocated per frame; it is cleared at the start of every
     * filter call, so frames receive results.toImmutableList() rather than the buffer itself.
     */
    private val resultBuffer = ThreadLocal<MutableList<BarcodeData>>()

    /**
     * Accumulator for the scan in start: count is the number of repeats of lastSeenSuccess after
     * its first sighting, -1 marks the untouched seed, and result is the latest frame.
     */
    data class AccumulatedResult(
        var count: Int,
        var lastSeenSuccess: String,
        var result: BarcodeAnalysisFrame
    )

    /**
     * Raw scanner output for one analysis image plus that image's size and rotation degrees, as
     * sent from the analyzer callback.
     */
    internal data class TaskResults(
        val barcodes: List<Barcode>,
        val sourceImageWidth: Int,
        val sourceImageHeight: Int,
        val sourceImageRotation: Int
    )

    /**
     * Does nothing when no camera is bound or the camera has no flash unit; any exception thrown
     * by enableTorch is swallowed by runCatching.
     */
    fun enableCameraTorch(enable: Boolean) {
        camera?.let { camera ->
            if (!camera.cameraInfo.hasFlashUnit()) {
                return
            }

            runCatching {
                camera.cameraControl.enableTorch(enable)
            }
        }
    }

    /**
     * A barcode is a success only if its mapped box lies wholly inside the scanning area, it is
     * the only such barcode so far in the frame, and its presented value is not blank.
     * requiredProgress also needs the value to equal the previous success and the run to reach
     * requiredCount. For example, with requiredCount 3, four identical frames arrive with counts
     * 0, 1, 2 and 2, and only the fourth satisfies 2+1>=3.
     */
    private suspend fun filterBarcodeResults(
        taskResults: TaskResults,
        lastSeenSuccessValue: String,
        countOfConsecutiveSuccesses: Int,
        outputTransformProvider: suspend () -> OutputTransform?,
    ): BarcodeAnalysisFrame {
        val results = resultBuffer.get() ?: ArrayList<BarcodeData>(16).also { resultBuffer.set(it) }
        results.clear()

        if (!sampleLogged) {
            logger.info("Sample barcode result: $taskResults")
            sampleLogged = true
        }

        // The provider is consulted only while the tracker holds no target transform.
        if (transformHolder.targetTransform == null) {
            transformHolder.updateTargetTransform(outputTransformProvider())
        }

        var successfulBarcodeIndex = -1
        var successfulCount = 0

        for ((candidateIndex, barcode) in taskResults.barcodes.withIndex()) {
            // Barcodes without a bounding box are dropped from the frame entirely, as are those
            // the tracker cannot map.
            val barcodeRect = barcode.boundingBox ?: continue
            val mappedRect = RectF(barcodeRect)

            if (!transformHolder.mapRect(mappedRect)) {
                continue
            }

            // Uses containment, not overlap, so a box reaching partly outside the area does not
            // count.
            if (scanningArea.rectF.contains(mappedRect)) {
                ++successfulCount
                successfulBarcodeIndex = candidateIndex
            }

            // The presenter's output replaces the raw display value, so comparisons with
            // lastSeenSuccess use the printed form.
            var presentedBarcodeValue = barcode.displayValue ?: ""

            val forFormat = ResultFormat.getForFormat(barcode.format)

            barcodePresenter?.let {presenter ->
                presentedBarcodeValue = presentedBarcodeValue.let {
                    presenter.print(it, ResultFormat.getForFormat(barcode.format))
                }
            }

			// The splitter's result is kept as it is; the ITF branch below fills splits only when
			// the splitter is absent or returned null.
			var splits = barcodeSplitter?.parse(presentedBarcodeValue)
			// For a 10-character ITF value whose last digit passes either check, the offered
			// splits are the full value and the value without its last character, so 10 characters
			// become a 10- and a 9-character option.
			if(forFormat == ResultFormat.Itf && presentedBarcodeValue.length == 10 && (presentedBarcodeValue.hasItfCheckDigit() ||presentedBarcodeValue.hasLuhnCheckDigit())){
				val stripped = presentedBarcodeValue.dropLast(1)
				splits = splits ?: listOf(presentedBarcodeValue, stripped)
				logger.info("Removing ITF/Luhn checkdigit from end of barcode and adding as split option $presentedBarcodeValue (Splits: $splits)")
			}
            // successfulCount here counts only the in-area barcodes seen so far in this frame, not
            // the final total.
            val success = successfulBarcodeIndex == candidateIndex && successfulCount == 1 && presentedBarcodeValue.isNotBlank()

            val requiredProgress = success && presentedBarcodeValue == lastSeenSuccessValue && countOfConsecutiveSuccesses + 1 >= requiredCount

            results += BarcodeData.create(
                presentedBarcodeValue,
                barcode.format,
                success,
                requiredProgress,
                mappedRect,
				splits
            )
        }

        // If there is more than one success then no result may count towards the required progress.
        if (successfulCount > 1) {
            // Only requiredProgress is cleared; matching entries are replaced with copies.
            for (i in results.indices) {
                val result = results[i]
                if (result.requiredProgress) {
                    results[i] = result.copy(requiredProgress = false)
                }
            }
        }

        // The first argument is 3 when several barcodes lie in the area, 1 for exactly one (with
        // its index), and 2 for none; the index is -1 whenever there is no single successful
        // barcode.
        return when {
            successfulCount > 1 -> BarcodeAnalysisFrame(
                3,
                -1,
                results.toImmutableList()
            )

            successfulCount == 1 -> BarcodeAnalysisFrame(
                1,
                successfulBarcodeIndex,
                results.toImmutableList()
            )

            else -> BarcodeAnalysisFrame(
                2,
                -1,
                results.toImmutableList()
            )
        }
    }

    /**
     * Unbinds everything from the process camera provider, binds to the back camera, then requests
     * autofocus at a point derived from the scanning area. Any failure is logged and swallowed,
     * which leaves camera null, and start continues regardless.
     */
    private suspend fun bindUseCases(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        useCases: Array<UseCase>,
    ) {
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(
                context
            )

            // Waits for the camera provider, listening on the IO dispatcher
            val cameraProvider = suspendCoroutine<ProcessCameraProvider> { continuation ->
                cameraProviderFuture.addListener({
                    // runCatching carries a failed future into the coroutine as an exception,
                    // which the surrounding catch then logs.
                    continuation.resumeWith(runCatching { cameraProviderFuture.get() })
                }, Dispatchers.IO.asExecutor())
            }

            cameraProvider.unbindAll()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // The session's own imageAnalysis is always appended after the caller's use cases.
            val boundCamera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                *(useCases + imageAnalysis)
            )

            // Width and height both take rightAbsolute, so the center lies at half that value on
            // each axis; for rightAbsolute 800, the point is created at (400, 400) on a 20 by 20
            // surface.
            val referencePoint = RectF(0f, 0f, scanningArea.rightAbsolute.toFloat(), scanningArea.rightAbsolute.toFloat())
            val eventFocusPoint: MeteringPoint = SurfaceOrientedMeteringPointFactory(20f, 20f)
                .createPoint(referencePoint.centerX(), referencePoint.centerY())
            val focusMeteringAction = FocusMeteringAction.Builder(eventFocusPoint, FocusMeteringAction.FLAG_AF)
                .build()
            boundCamera.cameraControl.startFocusAndMetering(focusMeteringAction)

            camera = boundCamera

        } catch (exception: Exception) {
            logger.error("Use case binding failed", exception)
        }
    }

    /**
     * Throws IllegalArgumentException on any second call, even if the first call failed to bind.
     * The returned flow is cold: nothing is analyzed until it is collected, and cancelling
     * collection clears the analyzer and shuts down its executor.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @ExperimentalCoroutinesApi
    suspend fun start(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        outputTransformProvider: suspend () -> OutputTransform?,
        rawUseCases: Array<UseCase>,
    ): Flow<BarcodeAnalysisFrame> {
        if (started.getAndSet(true)) {
            throw IllegalArgumentException("The barcode scanning session can only be started once")
        }

        bindUseCases(context, lifecycleOwner, rawUseCases)

        val barcodeResults: Flow<TaskResults> = callbackFlow {
            val cameraExecutor = Executors.newSingleThreadExecutor()

            // CameraX delivers the next image only after each ImageProxy is closed, so it is
            // closed at once when it has no media image, or otherwise after the scanner task
            // completes.
            imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy ->
                val mediaImageProxy = imageProxy.image ?: run {
                    imageProxy.close()
                    return@setAnalyzer
                }

                val processedImage = InputImage.fromMediaImage(
                    mediaImageProxy,
                    imageProxy.imageInfo.rotationDegrees,
                )

                barcodeScanner
                    .process(processedImage)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // The source transform is captured once, from the first image whose
                            // scan succeeded.
                            if (transformHolder.sourceTransform == null) {
                                val outputTransform = ImageProxyTransformFactory()
                                    .apply {
                                        setUsingRotationDegrees(true)
                                    }.getOutputTransform(imageProxy)

                                transformHolder.updateSourceTransform(outputTransform)
                            }

                            // Failed scans send nothing, and trySend drops a result instead of
                            // suspending when the channel cannot take it.
                            if (isActive) {
                                trySend(
                                    TaskResults(
                                        task.result,
                                        imageProxy.width,
                                        imageProxy.height,
                                        imageProxy.imageInfo.rotationDegrees
                                    )
                                )
                            }
                        }

                        imageProxy.close()
                    }
            }

            awaitClose {
                logger.info("The barcode scanning session was closed")
                imageAnalysis.clearAnalyzer()
                cameraExecutor.shutdown()
            }
        }

        // Consecutive results that BothSessionsEmptyCheck judges equal are dropped before they
        // reach the scan.
        val returnedFlow = barcodeResults
            .distinctUntilChanged(BothSessionsEmptyCheck())
            .scan(AccumulatedResult(-1, "", BarcodeAnalysisFrame.NULL)) { results, newResult ->
                val startValue = if (results.count < 0) {
                    results.copy(count = 0)
                } else {
                    results
                }

                val localLastSeenSuccessValue = startValue.lastSeenSuccess
                val localSuccessfulRunCount = startValue.count

                val filteredResult = filterBarcodeResults(
                    newResult,
                    localLastSeenSuccessValue,
                    localSuccessfulRunCount,
                    outputTransformProvider
                )

                startValue.result = filteredResult

                // A success with the same printed value extends the run, and a different value
                // restarts it at 0; for example, values A, A, B give counts 0, 1, 0.
                if(filteredResult.isSuccess()) {
                    val successfulBarcode = filteredResult.successfulBarcode()

                    startValue.count = if(successfulBarcode.printedBarcodeValue == localLastSeenSuccessValue) {
                        localSuccessfulRunCount + 1
                    } else {
                        0
                    }

                    startValue.lastSeenSuccess = successfulBarcode.printedBarcodeValue
                } else if(filteredResult.isFail()){
                    // A failed frame keeps the current run
                } else {
                    // Any frame that is neither a success nor a fail clears both the run and the
                    // remembered value.
                    startValue.count = 0
                    startValue.lastSeenSuccess = ""
                }

                startValue
            }

        // Because of flowOn, scanning, filtering and accumulation run on Dispatchers.Default.
        // isStopped is read for each frame, so stopping takes effect at once while the camera
        // keeps analyzing.
        return flow {
            returnedFlow.collect { frame ->
                if(!isStopped) {
                    emit(frame.result)
                }
            }
        }.flowOn(Dispatchers.Default)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BarcodeScanningSession::class.java)
    }

}
