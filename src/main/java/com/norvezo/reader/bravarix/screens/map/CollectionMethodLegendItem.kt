/*
 * Pairs a legend label string resource with its drawable resource.
 */
package com.norvezo.reader.bravarix.screens.map

internal data class CollectionMethodLegendItem(
    val labelRes: Int,
    val drawableRes: Int
)
