/*
 * Holds one map style row and builds it from a mutable Builder, whose nullable fields fall back to
 * defaults in build.
 */
package com.norvezo.reader.db

import android.graphics.Color
import com.norvezo.reader.db.model.StyleMapLayers
import com.norvezo.reader.db.model.StyleMapLayers.MapLayer

data class MapStyleEntity(
  var mapStyleEntityId: Long? = null,

  var styleUrl: String = "",
  var imageUrl: String = "",
  var accentColour: Int = Color.WHITE,
  var title: String = "",

  var layerIds: StyleMapLayers = StyleMapLayers.emptyMapStyles(),
  var defaultStyle: Boolean = false
) : ReaderEntity {

  /**
   * A style that has no id yet reports -1.
   */
  override fun entityPrimaryId(): Int = mapStyleEntityId?.toInt() ?: -1

  /**
   * Filled field by field, then passed to build; layerIds is appended to rather than replaced.
   */
  class Builder {
    var default: Boolean? = false
    var styleUrl: String? = ""
    var title: String? = ""
    var imageUrl: String? = ""
    var accentColourString: String? = ""

    val layerIds: MutableList<MapLayer> = mutableListOf()
  }

  companion object {
    /**
     * Example: accentColourString FF336699 parses as a Long, and toInt keeps its low 32 bits as an
     * ARGB Int.
     */
    fun build(builder: Builder): MapStyleEntity {
      val layers = StyleMapLayers(builder.layerIds)
      // Accent colour is given as a hex string; -1 when missing or invalid
      val accentColour = builder.accentColourString?.toLongOrNull(16)?.toInt() ?: -1

      return MapStyleEntity(
        styleUrl = builder.styleUrl ?: "",
        title = builder.title ?: "",
        imageUrl = builder.imageUrl ?: "",
        layerIds = layers,
        accentColour = accentColour,
        defaultStyle = builder.default ?: false,
      )
    }
  }
}
