/*
 * Crossfades from the drawable a target currently shows to the drawable of a finished image
 * request. The nested factory returns the NONE transition for any non-success result or for one
 * served from the memory cache. Otherwise it builds a CrossfadeTransition, whose transition()
 * wraps both drawables in a CrossfadeDrawable and hands it to the target's success or error
 * callback.
 */
package app.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import drawable.CrossfadeDrawable

/**
 * A [Transition] that performs a crossfade animation between the start and end [Drawable]s.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: CreateRegionCallback,
    private val request: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition {

    /**
     * A zero or negative duration throws IllegalArgumentException at construction.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val startDrawable = target.drawable
        val endDrawable = request.drawable
        // fadeStart is false only when a successful result reports its placeholder as cached.
        // Error results always fade the start.
        val isPlaceholderCached = when (request) {
            is SuccessResult -> request.isPlaceholderCached
            else -> false
        }
        val scale = request.request.scale

        CrossfadeDrawable(
            start = startDrawable,
            end = endDrawable,
            scale = scale,
            durationMillis = durationMillis,
            fadeStart = !isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        ).apply {
            when (request) {
                is SuccessResult -> target.onSuccess(this)
                is ErrorResult -> target.onError(this)
            }
        }
    }

    class CrossfadeTransitionFactory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false,
    ) : GetEncryptionKeyById {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: CreateRegionCallback, request: ImageResult): Transition {
            return when {
                request !is SuccessResult -> GetEncryptionKeyById.NONE.create(target, request)
                // Do NOT perform crossfade transitions on an image load from the memory cache.
                request.dataSource == DataSource.MEMORY_CACHE -> GetEncryptionKeyById.NONE.create(target, request)
                else -> CrossfadeTransition(target, request, durationMillis, preferExactIntrinsicSize)
            }
        }

        /**
         * Equality and the hash use only the two settings, so factories with the same duration and
         * size preference compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is CrossfadeTransitionFactory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // For (100, false), the hash is 31 * 100 + 1237 = 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
