/*
 * Packs one of three lambda bodies into a single callable object: the constructor that is called
 * fixes the variant and fills three shared slots plus one Long, and invoke casts its argument and
 * those slots back to the types that constructor stored. The SQL body binds nullable coordinates
 * and a time, then runs one update. The image body draws the content, then draws the image at the
 * rect's corner. The text body clips a character range to one paragraph and writes its boxes into
 * a shared array, moving a cursor and a running height held in Ref holders, so it must be called
 * for paragraphs in order.
 */
package app.db

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import java.io.Serializable
import kotlin.jvm.internal.Ref

// variant 0 updates a photo's location, 1 draws an image inside a rect, 2 collects paragraph bounding boxes.
class PhotoDrawFunction : (Any?) -> Any? {
    private val variant: Int
    /**
     * The meaning of first, second and third depends on the variant, and only the matching branch
     * of invoke casts them back.
     */
    private val first: Any?
    private val second: Serializable?
    private val third: Any?
    private val packedValue: Long

    constructor(photoId: Long, latitude: Double?, longitude: Double?, photoTime: String?) {
        variant = 0
        this.first = latitude
        this.second = longitude
        this.third = photoTime
        this.packedValue = photoId
    }

    constructor(range: Long, boxes: FloatArray, arrayStart: Ref.IntRef, height: Ref.FloatRef) {
        variant = 2
        this.packedValue = range
        this.first = boxes
        this.second = arrayStart
        this.third = height
    }

    constructor(rect: Rect, image: Ref.ObjectRef<*>, srcSize: Long, colorFilter: ColorFilter?) {
        variant = 1
        this.first = rect
        this.second = image
        this.packedValue = srcSize
        this.third = colorFilter
    }

    /**
     * A wrong argument type for the variant fails with ClassCastException; variant 2 takes the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            // The update also resets loadmeta to 0; if no row has this photoid, step changes
            // nothing.
            val statement = (p1 as SQLiteConnection).prepare("UPDATE photos SET latitude = ?, longitude = ?, phototime = ?, loadmeta = 0 WHERE photoid = ?")
            try {
                val latitude = first as Double?
                if (latitude == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindDouble(1, latitude)
                }
                val longitude = second as Double?
                if (longitude == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindDouble(2, longitude)
                }
                val time = third as String?
                if (time == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, time)
                }
                statement.bindLong(4, packedValue)
                statement.step()
            } finally {
                // Closing in finally releases the statement even if a bind or step throws.
                statement.close()
            }
            null
        }
        1 -> {
            val imageRef = second as Ref.ObjectRef<*>
            val colorFilter = third as ColorFilter?
            val scope = p1 as ContentDrawScope
            // The existing content is drawn first, so the image appears on top of it.
            scope.drawContent()
            val rect = first as Rect
            // Inside the block, coordinates are relative to the rect's top-left, so the image
            // starts at that corner.
            scope.translate(rect.left, rect.top) {
                drawImage(
                    imageRef.element as ImageBitmap,
                    // width in the high 32 bits, height in the low 32 bits
                    srcSize = IntSize((packedValue shr 32).toInt(), (packedValue and 0xFFFFFFFFL).toInt()),
                    colorFilter = colorFilter,
                )
            }
            Unit
        }
        else -> {
            val paragraphInfo = p1 as ParagraphInfo
            // start in the high 32 bits, end in the low 32 bits
            val range = TextRange((packedValue shr 32).toInt(), (packedValue and 0xFFFFFFFFL).toInt())
            // The range is clamped to this paragraph using min and max, so a reversed range works
            // too: for example, a range of 5..40 with a paragraph of 10..30 gives 10..30.
            val start = if (paragraphInfo.startIndex > range.min) paragraphInfo.startIndex else range.min
            val end = if (paragraphInfo.endIndex < range.max) paragraphInfo.endIndex else range.max
            // Both ends are converted to indexes within the paragraph, because the paragraph
            // measures its own text from zero.
            val localRange = TextRange(paragraphInfo.toLocalIndex(start), paragraphInfo.toLocalIndex(end))
            val arrayStart = second as Ref.IntRef
            val boxes = first as FloatArray
            paragraphInfo.paragraph.fillBoundingBoxes(localRange, boxes, arrayStart.element)
            // Each character fills four floats (left, top, right, bottom), so a local range of 3
            // characters moves the end 12 places past the start.
            val arrayEnd = arrayStart.element + localRange.length * 4
            val height = third as Ref.FloatRef
            // shift each box's top and bottom by the height of the preceding paragraphs
            for (i in arrayStart.element until arrayEnd step 4) {
                boxes[i + 1] += height.element
                boxes[i + 3] += height.element
            }
            // Advancing the shared cursor and height lets the call for the next paragraph append
            // after these boxes and place them below this paragraph.
            arrayStart.element = arrayEnd
            height.element += paragraphInfo.paragraph.height
            Unit
        }
    }
}
