/*
 * Immutable pairing of a map layer id with its image name, drawable and property value.
 */
package com.norvezo.reader.driveby.ui

class LayerIconSpec(
    val layerId: String,
    val imageName: String,
    val drawable: Int,
    val propertyValue: Int
)
