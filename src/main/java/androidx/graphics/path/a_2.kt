/*
 * Walks an Android Path segment by segment through the platform path iterator, optionally
 * splitting each conic into quadratic curves. One conic can expand into several quadratics, so the
 * converter holds the pending ones and next hands them out one per call before advancing the
 * platform iterator. hasNext checks both sources. calculateSize counts segments on a separate
 * iterator, so counting does not disturb iteration.
 */
package androidx.graphics.path

import android.graphics.Path

/**
 * Iterates over the segments of a [Path] using the platform path iterator
 *
 * @param path Path to iterate over
 * @param conicEvaluation Specifies how to evaluate conic segments
 * @param tolerance If converting conics, this is the tolerance which is used for conversion
 */
internal class a_2(
    path: Path,
    conicEvaluation: PathIterator.ConicEvaluation = PathIterator.ConicEvaluation.AsQuadratics,
    tolerance: Float = 0.25f
) : b_2(path, conicEvaluation, tolerance) {
    private val pathIterator = path.pathIterator
    private val converter = ConicConverter()

    override fun calculateSize(includeConics: Boolean): Int {
        // Conics are expanded only when the caller asks and the mode is AsQuadratics; otherwise
        // each conic counts as one segment. For example, a move, a conic split into two quadratics
        // and a close give 1 + 2 + 1 = 4.
        val convertConics = (includeConics &&
                conicEvaluation == PathIterator.ConicEvaluation.AsQuadratics)
        val pathIterator = path.pathIterator
        val converter = ConicConverter()
        var size = 0
        // Eight floats are enough for any platform segment. For a conic, the platform stores the
        // weight at index 6, which is passed to the converter.
        val output = FloatArray(8)
        while (pathIterator.hasNext()) {
            val segmentType = pathIterator.next(output, 0)
            if (segmentType == android.graphics.PathIterator.VERB_CONIC && convertConics) {
                converter.convert(output, output[6], tolerance)
                size += converter.quadraticCount
            } else {
                size += 1
            }
        }
        return size
    }

    override fun hasNext(): Boolean {
        return converter.currentQuadratic < converter.quadraticCount || pathIterator.hasNext()
    }

    override fun next(points: FloatArray, offset: Int): PathSegment.Type {
        // Pending quadratics from an earlier conic are drained first, so segments come out in path
        // order.
        if (converter.currentQuadratic < converter.quadraticCount) {
            converter.nextQuadratic(points, offset)
            return PathSegment.Type.Quadratic
        } else {
            var segmentType: PathSegment.Type =
                pathIterator.next(points, offset).platformToAndroidXSegmentType()
            if (
                segmentType == PathSegment.Type.Conic &&
                conicEvaluation == PathIterator.ConicEvaluation.AsQuadratics
            ) {
                // The conic is read from points at the given offset, and then the first resulting
                // quadratic is copied back into points, leaving the rest for later calls.
                converter.convert(points, points[6 + offset], tolerance, offset)
                if (converter.quadraticCount > 0) {
                    converter.nextQuadratic(points, offset)
                }
                segmentType = PathSegment.Type.Quadratic
            }
            return segmentType
        }
    }

    override fun peek(): PathSegment.Type {
        // Reads the type of the next platform segment without consuming it.
        val segmentType: Int = pathIterator.peek()
        return segmentType.platformToAndroidXSegmentType()
    }
}
