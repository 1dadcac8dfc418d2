/*
 * Holds one marker layer's layer id, image name, drawable resource and the status value its filter
 * matches.
 */
package com.norvezo.reader.driveby.ui

internal class MarkerLayerSpec(
    val layerId: String,
    val imageName: String,
    val drawable: Int,
    val propertyValue: Int
)
