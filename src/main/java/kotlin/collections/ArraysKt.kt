/*
 * Wraps standard array operations in small top-level and extension functions for joining to text,
 * reading the first element, partial sorting, binary search, copying, trimming and filling.
 * Several of them take an integer defaultMask whose set bits swap the matching argument for the
 * library default. Functions taking a SemanticsBlock cast it to the function type the join call
 * expects before using it. No function keeps state.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package kotlin.collections

import java.io.IOException

import functions.SemanticsBlock

/**
 * Joins every element with the given separator and no prefix or postfix, so [1.5f, 2f] with "; "
 * becomes "1.5; 2.0".
 */
@Throws(IOException::class)
fun D(separator: String, array: FloatArray): String = array.joinToString(separator)

/**
 * Returns null instead of throwing when the array is empty; B follows the same rule for IntArray.
 */
fun ByteArray.A(): Byte? = getOrNull(0)

fun IntArray.B(): Int? = getOrNull(0)

/**
 * Appends the elements to buffer between angle brackets, each turned into text by transform, so
 * the buffer grows and nothing is returned.
 */
fun Array<out Any?>.C(
    buffer: StringBuilder,
    transform: SemanticsBlock
) {
    joinTo(buffer, prefix = "<", postfix = ">", transform = transform as (Any?) -> CharSequence)
}

fun E(separator: String, array: IntArray): String = array.joinToString(separator)

// Each set bit of defaultMask makes the matching argument fall back to its default.
fun ByteArray.F(
    separator: String?,
    prefix: String?,
    postfix: String?,
    limit: Int,
    transform: SemanticsBlock?,
    defaultMask: Int
): String = joinToString(
    if (defaultMask and 1 == 0 && separator != null) separator else ", ",
    if (defaultMask and 2 == 0 && prefix != null) prefix else "",
    if (defaultMask and 4 == 0 && postfix != null) postfix else "",
    if (defaultMask and 8 == 0) limit else -1,
    transform = if (defaultMask and 32 == 0) transform as ((Byte) -> CharSequence)? else null
)

// Each set bit of defaultMask makes the matching argument fall back to its default.
fun Array<out Any?>.G(
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: SemanticsBlock?,
    defaultMask: Int
): String = joinToString(
    if (defaultMask and 1 == 0 && separator != null) separator else ", ",
    if (defaultMask and 2 == 0 && prefix != null) prefix else "",
    if (defaultMask and 4 == 0 && postfix != null) postfix else "",
    transform = if (defaultMask and 32 == 0) transform as ((Any?) -> CharSequence)? else null
)

/**
 * Returns a new array one element longer with that character last, leaving the receiver unchanged.
 */
fun CharArray.H(): CharArray = plus('\u066B')

/**
 * Sorts only indices 0 until toIndex in ascending order, so [5, 3, 9, 1] with toIndex 3 becomes
 * [3, 5, 9, 1]; a toIndex above the size throws.
 */
fun I(toIndex: Int, array: IntArray) = array.sort(0, toIndex)

fun LongArray.J(toIndex: Int) = sort(0, toIndex)

/**
 * With the same input [5, 3, 9, 1] and toIndex 3 this gives [9, 5, 3, 1].
 */
fun K(toIndex: Int, array: IntArray) = array.sortDescending(0, toIndex)

fun LongArray.L(toIndex: Int) = sortDescending(0, toIndex)

/**
 * Orders indices 0 until toIndex by comparator, and equal elements keep their relative order.
 */
fun <T> M(
    comparator: Comparator<in T>,
    toIndex: Int,
    array: Array<T>
) = array.sortWith(comparator, 0, toIndex)

/**
 * The array must already be ascending; a missing element yields minus the insertion point minus
 * one, so 4f in [1f, 3f, 5f] gives -3.
 */
fun j(element: Float, array: FloatArray): Int = array.binarySearch(element)

/**
 * Copies indices startIndex until endIndex into destination from destinationOffset on; l, m, n and
 * o do the same for their element types.
 */
fun CharArray.k(
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun FloatArray.l(
    destination: FloatArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun IntArray.m(
    destination: IntArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun LongArray.n(
    destination: LongArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun ShortArray.o(
    destination: ShortArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the whole source into destination from destinationOffset on, and throws if it would run
 * past the destination's end.
 */
fun p(destinationOffset: Int, source: LongArray, destination: LongArray) {
    source.copyInto(destination, destinationOffset)
}

fun ByteArray.q(destination: ByteArray, startIndex: Int, endIndex: Int) {
    copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// A set bit 8 in defaultMask copies up to the end of the source.
fun FloatArray.r(endIndex: Int, destination: FloatArray, defaultMask: Int): FloatArray =
    copyInto(destination = destination, destinationOffset = 0, startIndex = 0, endIndex = if (defaultMask and 8 == 0) endIndex else size)

// Set bits 2 and 8 in defaultMask select the default offset and end index.
fun IntArray.s(destination: IntArray, destinationOffset: Int, endIndex: Int, defaultMask: Int): IntArray =
    copyInto(
        destination = destination,
        destinationOffset = if (defaultMask and 2 == 0) destinationOffset else 0,
        startIndex = 0,
        endIndex = if (defaultMask and 8 == 0) endIndex else size
    )

// Set bits 2 and 8 in defaultMask select the default offset and end index.
fun <T> Array<out T>.t(destination: Array<T>, destinationOffset: Int, endIndex: Int, defaultMask: Int): Array<T> =
    copyInto(
        destination = destination,
        destinationOffset = if (defaultMask and 2 == 0) destinationOffset else 0,
        startIndex = 0,
        endIndex = if (defaultMask and 8 == 0) endIndex else size
    )

/**
 * Returns a new array holding the first endIndex elements, so endIndex 0 gives an empty array; v
 * does the same for floats.
 */
fun DoubleArray.u(endIndex: Int): DoubleArray = copyOfRange(fromIndex = 0, toIndex = endIndex)

fun FloatArray.v(endIndex: Int): FloatArray = copyOfRange(fromIndex = 0, toIndex = endIndex)

/**
 * Every slot receives the same value, so an object value ends up shared by all slots.
 */
fun <T> w(value: T, array: Array<T>) = array.fill(value)

// A set bit 4 in defaultMask fills up to the end of the array.
fun IntArray.x(element: Int, toIndex: Int, defaultMask: Int) =
    fill(element, 0, if (defaultMask and 4 == 0) toIndex else size)

fun LongArray.y(value: Long) = fill(value)

fun BooleanArray.z() = fill(false)
