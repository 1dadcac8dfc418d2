/*
 * Provides one Comparator over Any, where comparatorKind picks how elements are compared. Each
 * kind casts both arguments to one fixed type and compares them by a single key. Callers must pass
 * the kind that matches their element type; a wrong type throws ClassCastException on the first
 * comparison. Kinds 0 to 9 are handled explicitly, and any other value compares number pairs by
 * their span.
 */
package sorting

import android.media.MediaCodec
import android.util.Size
import androidx.camera.core.M0_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.u1_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.node.LayoutNode
import com.norvezo.common.remote.response.xml.AuthXmlResponse
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment
import kotlin.math.sign
import org.apache.commons.io.ByteOrderMark
import org.apache.commons.io.input.BOMInputStream

class SortComparator(val comparatorKind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (comparatorKind) {
            0 -> {
                // Kind 0 orders by rank; ranks are only 0, 1 or 2, so the subtraction cannot
                // overflow.
                val a = (o1 as u1_2).surface.asMediaStreamTypeToComparisonValue()
                val b = (o2 as u1_2).surface.asMediaStreamTypeToComparisonValue()
                a - b
            }

            1 -> {
                // Kind 1 uses the integer before the first colon, so "9:b" sorts before "10:a"; a
                // prefix that is not a number throws NumberFormatException.
                val a = (o1 as String).split(":")[0].toInt()
                val b = (o2 as String).split(":")[0].toInt()
                a - b
            }

            2 -> {
                // Kind 2 compares areas in Long so large width times height products don't
                // overflow, then reduces the difference to -1, 0 or 1 with sign.
                val a = o1 as Size
                val b = o2 as Size
                (a.width.toLong() * a.height.toLong() - b.width.toLong() * b.height.toLong()).sign
            }

            3 -> {
                val a = o1 as h0_2<*>
                val b = o2 as h0_2<*>
                a.id.compareTo(b.id)
            }

            4 -> {
                val a = o1 as d0_2
                val b = o2 as d0_2
                compareValues(a.location, b.location)
            }

            5 -> {
                val a = o1 as LayoutNode
                val b = o2 as LayoutNode
                // Kind 5 orders by zIndex and uses placeOrder only to break ties.
                if (a.measurePassDelegate.zIndex == b.measurePassDelegate.zIndex) {
                    compareValues(
                        a.placeOrder, b.placeOrder
                    )
                } else {
                    a.measurePassDelegate.zIndex.compareTo(b.measurePassDelegate.zIndex)
                }
            }

            6 -> {
                // Kind 6 leaves the ordering entirely to ScheduleListFragment.compareRoutes.
                ScheduleListFragment.compareRoutes(o1 as AuthXmlResponse.Route, o2 as AuthXmlResponse.Route)
            }

            7 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // Kind 7 puts shorter arrays first; arrays of equal length compare byte by byte as
                // signed values, so 0x80 (-128) sorts before 0x01.
                if (a.size == b.size) {
                    for (i in a.indices) {
                        val byteA = a[i]
                        val byteB = b[i]
                        if (byteA != byteB) {
                            return byteA - byteB
                        }
                    }
                    0
                } else {
                    a.size - b.size
                }
            }

            8 -> {
                val a = o1 as ByteOrderMark
                val b = o2 as ByteOrderMark
                BOMInputStream.a(a, b)
            }

            9 -> {
                (o1 as Comparable<Any>).compareTo(o2)
            }

            else -> {
                // Both parts are truncated to Int before the span is taken, so (2, 7), with span
                // 5, sorts after (3, 5), with span 2.
                val a = o1 as Pair<Number, Number>
                val b = o2 as Pair<Number, Number>
                a.second.toInt() - a.first.toInt() - (b.second.toInt() - b.first.toInt())
            }
        }
    }

    // Surfaces feeding a MediaCodec sort last, those of M0_2 first, all others in between.
    private fun DeferrableSurface.asMediaStreamTypeToComparisonValue(): Int {
        // Class references are compared exactly, so a subclass of MediaCodec or M0_2 gets the
        // middle rank.
        return if (containerClass == MediaCodec::class.java) {
            2
        } else if (containerClass == M0_2::class.java) {
            0
        } else {
            1
        }
    }
}
