/*
 * Wraps standard collection operations in small extension functions for bulk add, remove and
 * retain, single and first element access, numeric reductions, slicing, searching and joining.
 * Lambda-typed arguments are cast to the function type the library call expects. Mutating calls
 * change the receiver in place; the rest return new values.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package kotlin.collections

import app.ui.compose.DispatchLambda

import androidx.compose.runtime.W0_2

import com.norvezo.common.model.TroubleCode

import java.util.TreeSet

import functions.SemanticsBlock

/**
 * Keeps only elements also found in elements, so retaining an empty iterable empties the receiver.
 */
fun <T> MutableCollection<in T>.A(elements: Iterable<T>) {
    retainAll(elements)
}

/**
 * Throws unless the list holds exactly one element; C applies the same rule to any collection.
 */
fun <T> ArrayList<T>.B(): T = single()

fun <T> Collection<T>.C(): T = single()

fun ArrayList<Int>.D(): Int = sum()

/**
 * Returns at most the last 50 elements, or all of them when the list is shorter.
 */
fun <T> List<T>.E(): List<T> = takeLast(50)

fun ArrayList<Byte>.F(): ByteArray = toByteArray()

fun ArrayList<Double>.G(): DoubleArray = toDoubleArray()

fun List<Float>.H(): FloatArray = toFloatArray()

/**
 * Passes each pair of neighbouring elements, in the set's sort order, to transform; a set with
 * fewer than two elements never calls it.
 */
fun <T> TreeSet<T>.I(transform: DispatchLambda) {
    windowed(size = 2, transform = transform as (List<T>) -> Any?)
}

fun <T, R> Iterable<T>.J(other: ArrayList<R>): List<Pair<T, R>> =
    zip(other)

fun <T> MutableCollection<in T>.c(elements: Iterable<T>) {
    addAll(elements)
}

fun <T> MutableCollection<in T>.d(elements: Sequence<T>) {
    addAll(elements)
}

fun <T> MutableCollection<in T>.e(elements: Array<out T>) {
    addAll(elements)
}

fun ArrayList<Double>.f(): Double = average()

fun ArrayList<Float>.g(): Double = average()

fun <T : Comparable<T>> List<T?>.h(element: T?): Int = binarySearch(element)

fun <T> List<T>.i(comparison: SemanticsBlock): Int {
    return binarySearch(comparison = comparison as (T) -> Int)
}

/**
 * Splits into lists of 500 with the remainder last, so 1200 elements give chunks of 500, 500 and
 * 200.
 */
fun <T> List<T>.j(): List<List<T>> = chunked(500)

/**
 * Gives the size for a Collection and 10 for any other Iterable, without iterating it.
 */
fun <T> Iterable<T>.k(): Int = collectionSizeOrDefault(10)

fun <T> List<T>.l(): List<T> = dropLast(1)

fun <T> Collection<T>.m(index: Int): T = elementAt(index)

fun ArrayList<TroubleCode>.n(element: TroubleCode): Int  = indexOf(element)

// Each set bit of defaultMask makes the matching argument fall back to its default.
fun <T> Iterable<T>.o(
    buffer: StringBuilder,
    separator: String?,
    transform: W0_2?,
    defaultMask: Int
): Appendable = joinTo(
    buffer,
    separator = if (defaultMask and 2 == 0 && separator != null) separator else ", ",
    transform = if (defaultMask and 64 == 0) transform as ((T) -> CharSequence)? else null
)

// Each set bit of defaultMask makes the matching argument fall back to its default.
fun <T> Iterable<T>.p(
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: SemanticsBlock?,
    defaultMask: Int
): String = joinToString(
    if (defaultMask and 1 == 0 && separator != null) separator else ", ",
    if (defaultMask and 2 == 0 && prefix != null) prefix else "",
    if (defaultMask and 4 == 0 && postfix != null) postfix else "",
    transform = if (defaultMask and 32 == 0) transform as ((T) -> CharSequence)? else null
)

/**
 * Throws NoSuchElementException on an empty list, as does r.
 */
fun ArrayList<Double>.q(): Double = max()

fun ArrayList<Double>.r(): Double = min()

fun <T> MutableIterable<T>.s(predicate: SemanticsBlock) {
    removeAll(predicate as (T) -> Boolean)
}

fun <T> MutableCollection<in T>.t(elements: Iterable<T>) {
    removeAll(elements)
}

fun <T> MutableCollection<in T>.u(elements: Sequence<T>) {
    removeAll(elements)
}

fun <T> MutableCollection<in T>.v(elements: Array<out T>) {
    removeAll(elements)
}

fun <T> MutableList<T>.w(predicate: SemanticsBlock) {
    removeAll(predicate as (T) -> Boolean)
}

/**
 * Throws on an empty list, where y returns null instead.
 */
fun <T> MutableList<T>.x() {
    removeFirst()
}

fun <T> ArrayList<T>.y(): T? = removeFirstOrNull()

fun <T> MutableIterable<T>.z(predicate: SemanticsBlock) {
    retainAll(predicate as (T) -> Boolean)
}
