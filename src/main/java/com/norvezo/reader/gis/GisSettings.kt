/*
 * Holds the map style choice for the reader: the active map style, the styles on offer and their
 * layers, and how that choice is saved in and restored from ReaderConfig as JSON. Every change
 * goes through Builder: a caller copies the current style list into a Builder, applies a change,
 * optionally serialises it through the Gson adapter, and then calls build to get a new immutable
 * GisSettings. build chooses exactly one active style and falls back to a light and dark pair when
 * no styles exist. syncAndRetrieve is the entry point that reconciles saved state with the styles
 * from the database.
 */
package com.norvezo.reader.gis

import app.db.MapStyleEntity
import app.map.MapLayerItem
import app.map.MapStyleItem
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.db.utils.isBeginObject
import com.norvezo.reader.driveby.ui.FallbackMapStyles
import org.slf4j.LoggerFactory

/**
 * Immutable snapshot. Changes produce a new instance through Builder rather than editing this one.
 */
class GisSettings(
    val activeStyle: MapStyleItem,
    val availableStyles: List<MapStyleItem>,
) {
    /**
     * Starts as None. Only the companion functions that save a change set it, to LayerChange or
     * StyleChange, which lets observers tell what kind of update produced this instance.
     */
    var transition: StateTransitionScope = StateTransitionScope.None
        private set

    /**
     * True if at least one style has layers the user can toggle.
     */
    fun containsConfigurableLayerItems() = availableStyles.any {
        it.availableLayers.isNotEmpty()
    }

    /**
     * Can be true together with containsConfigurableLayerItems when some styles have layers and
     * others do not.
     */
    fun containsStylesWithNoLayerItems() = availableStyles.any {
        it.availableLayers.isEmpty()
    }

    /**
     * Returns the first style flagged default, or null if none is flagged.
     */
    fun findDefaultStyleOrNull() = availableStyles.firstOrNull { it.isDefault }

    /**
     * Keeps the passed list itself rather than a copy, so its mutators change the caller's list.
     * Every caller in this file passes a fresh toMutableList copy or a list it owns.
     */
    class Builder(existingAvailableStyles: MutableList<MapStyleItem>) {
        private val availableStyles = existingAvailableStyles

        /**
         * Picks the active style. The list may be mutated when no style is active yet, so calling
         * build has a side effect on the builder.
         */
        fun build(): GisSettings {
            // With no styles at all, returns the fallback light style as active, plus the fallback
            // dark style. The builder's own list is left empty.
            if (availableStyles.isEmpty()) {
                val light = FallbackMapStyles.buildFallbackLightStyleItem().copy(isActive = true)
                val dark = FallbackMapStyles.buildFallbackDarkStyleItem()
                val faultyStyles = listOf(light, dark)

                return GisSettings(faultyStyles.first(), faultyStyles)
            }

            // If nothing is active, activates the default style, or index 0 when none is default,
            // because indexOfFirst gives -1 and is coerced to 0. Example: [A, B(default)] makes B
            // active and writes it back into the list.
            val activeStyles = availableStyles.filter { it.isActive }.ifEmpty {
                val indexOfDefaultStyle = availableStyles.indexOfFirst {
                    it.isDefault
                }.coerceAtLeast(0)

                val active = availableStyles[indexOfDefaultStyle].let {
                    it.copy(isActive = true)
                }

                availableStyles[indexOfDefaultStyle] = active
                mutableListOf(active)
            }.run {
                if (size > 1) {
                    val indexOfDefaultStyle = indexOfFirst { it.isDefault }.coerceAtLeast(0)
                    mutableListOf(this[indexOfDefaultStyle])
                } else {
                    this
                }
            }

            // The list is copied, so later builder edits do not reach the returned settings.
            return GisSettings(activeStyles.first(), availableStyles.toList())
        }

        /**
         * Matches styles by styleUrl, not by equality, so a stale copy of an item still selects
         * it. The matching style is set active and every other active style is cleared. If nothing
         * matches, all end up inactive and build then falls back to the default.
         */
        fun setAsActiveStyle(mapStyleItem: MapStyleItem) {
            availableStyles.indices.forEach { index ->
                val styleItem = availableStyles[index]
                when {
                    styleItem.styleUrl == mapStyleItem.styleUrl -> {
                        availableStyles[index] = styleItem.copy(isActive = true)
                    }
                    styleItem.isActive -> {
                        availableStyles[index] = styleItem.copy(isActive = false)
                    }
                }
            }
        }

        /**
         * Does nothing if no style has the given styleUrl or that style has no layer with the
         * given id.
         */
        fun setLayerVisibility(
            styleItem: MapStyleItem,
            layerItem: MapLayerItem,
            shouldToggleVisible: Boolean,
        ) {
            val styleIndex = availableStyles.indexOfFirst { it.styleUrl == styleItem.styleUrl }
            val style = availableStyles.getOrNull(styleIndex) ?: return
            val layerIndex = style.availableLayers.indexOfFirst { it.id == layerItem.id }
            val layer = style.availableLayers.getOrNull(layerIndex) ?: return
            val mutated = layer.copy(visible = shouldToggleVisible)

            // Replaces the whole style item with a copy whose layer list differs only at
            // layerIndex, since the items are changed only through copy.
            availableStyles[styleIndex] = style.copy(
                availableLayers = style.availableLayers.mapIndexed { index, layer ->
                    if (index == layerIndex) {
                        mutated
                    } else {
                        layer
                    }
                },
            )
        }

        /**
         * Replaces the list with newStyleItems in their order. Styles absent from newStyleItems
         * are dropped. A new item whose styleUrl already exists is combined with the existing one
         * via mergeWithExisting. If several existing styles share a styleUrl, associateBy keeps
         * the last.
         */
        fun withTheseStylesAvailableOnly(newStyleItems: List<MapStyleItem>) {
            val thisMap = availableStyles.associateBy { it.styleUrl }

            val preppedStyleItems = newStyleItems.map {
                val thisStyle = thisMap[it.styleUrl]

                if (thisStyle != null) {
                    it.mergeWithExisting(thisStyle)
                } else {
                    it
                }
            }

            availableStyles.clear()
            availableStyles.addAll(preppedStyleItems)
        }

        /**
         * Serialises a Builder as a JSON array of style objects, each with a nested
         * availableLayers array. The key names here must match those handled in read.
         */
        class Adapter : TypeAdapter<Builder>() {
            /**
             * A null writer or builder writes nothing, not even an empty array.
             */
            override fun write(writer: JsonWriter?, value: Builder?) {
                writer?.let { writer ->
                    value?.let { builder ->
                        writer.beginArray()
                        builder.availableStyles.forEach {
                            writer.beginObject()

                            writer.name("title").value(it.title)
                            writer.name("styleUrl").value(it.styleUrl)
                            writer.name("active").value(it.isActive)
                            writer.name("default").value(it.isDefault)
                            writer.name("imageUrl").value(it.imageUrl)
                            writer.name("accentColour").value(it.accentColour)
                            writer.name("availableLayers")
                            writer.beginArray()
                            it.availableLayers.forEach {
                                writer.beginObject()

                                writer.name("id").value(it.id)
                                writer.name("title").value(it.title)
                                writer.name("visible").value(it.visible)
                                writer.name("imageUrl").value(it.imageUrl)
                                // The layer's accentColor is stored under the same "accentColour"
                                // key that the style uses, and read parses it from that key.
                                writer.name("accentColour").value(it.accentColor)

                                writer.endObject()
                            }
                            writer.endArray()

                            writer.endObject()
                        }
                        writer.endArray()
                    }
                }
            }

            /**
             * A null reader gives an empty builder. Unknown keys and array entries that are not
             * objects are skipped. A field that is missing keeps its default: defaultText for text,
             * false for active and default, true for visible, and -1 for accentColour.
             */
            override fun read(reader: JsonReader?): Builder {
                val availableStyles = mutableListOf<MapStyleItem>()

                reader?.let {
                    val defaultText = ""

                    // The top level must be an array. The whole array is consumed, so the reader
                    // ends just after it.
                    reader.beginArray()
                    while (reader.hasNext()) {
                        when {
                            reader.peek().isBeginObject -> {
                                val availableLayers = mutableListOf<MapLayerItem>()

                                var title = defaultText
                                var styleUrl = defaultText
                                var active = false
                                var default = false
                                var accentColour = -1
                                var imageUrl = defaultText

                                reader.beginObject()
                                while (reader.hasNext()) {
                                    when (reader.peek()) {
                                        JsonToken.NAME -> {
                                            when (reader.nextName()) {
                                                "title" -> title = reader.nextString()
                                                "styleUrl" -> styleUrl = reader.nextString()
                                                "active" -> active = reader.nextBoolean()
                                                "default" -> default = reader.nextBoolean()
                                                "imageUrl" -> imageUrl = reader.nextString()
                                                "accentColour" -> accentColour = reader.nextInt()
                                                "availableLayers" -> {
                                                    reader.beginArray()
                                                    while (reader.hasNext()) {
                                                        when {
                                                            reader.peek().isBeginObject -> {
                                                                // These shadow the style-level variables of the same
                                                                // name, so the values of a layer never leak into its
                                                                // style.
                                                                var title = defaultText
                                                                var id = defaultText
                                                                var visible = true
                                                                var imageUrl = defaultText
                                                                var accentColour = -1

                                                                reader.beginObject()
                                                                while (reader.hasNext()) {
                                                                    when (reader.peek()) {
                                                                        JsonToken.NAME -> {
                                                                            when (reader.nextName()) {
                                                                                "id" -> id = reader.nextString()
                                                                                "title" -> title = reader.nextString()
                                                                                "visible" -> visible = reader.nextBoolean()
                                                                                "imageUrl" -> imageUrl = reader.nextString()
                                                                                "accentColour" -> accentColour = reader.nextInt()

                                                                                else -> reader.skipValue()
                                                                            }
                                                                        }
                                                                        else -> reader.skipValue()
                                                                    }
                                                                }
                                                                reader.endObject()

                                                                // Arguments are passed by position, so their order
                                                                // must follow MapLayerItem's constructor: title, id,
                                                                // visible, accentColour, imageUrl.
                                                                availableLayers += MapLayerItem(
                                                                    title,
                                                                    id,
                                                                    visible,
                                                                    accentColour,
                                                                    imageUrl,
                                                                )
                                                            }
                                                            else -> reader.skipValue()
                                                        }
                                                    }
                                                    reader.endArray()
                                                }
                                                else -> reader.skipValue()
                                            }
                                        }
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()

                                // Active flags are taken as stored; build later resolves zero or
                                // several active styles.
                                availableStyles += MapStyleItem(
                                    title,
                                    styleUrl,
                                    active,
                                    default,
                                    accentColour,
                                    imageUrl,
                                    availableLayers,
                                )
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endArray()
                }

                return Builder(availableStyles)
            }
        }
    }

    /**
     * The gson instance routes Builder through Adapter, so toJson and fromJson of Builder use the
     * array format above.
     */
    companion object {
        private val gson = GsonBuilder()
            .registerTypeAdapter(Builder::class.java, Builder.Adapter())
            .create()

        private val log = LoggerFactory.getLogger(GisSettings::class.java)

        /**
         * Changes the active style without writing to ReaderConfig, and leaves transition as None.
         */
        fun acquireChangedActiveStyleWithoutSyncing(
            newlyActive: MapStyleItem,
            current: GisSettings,
        ): GisSettings {
            val builder = Builder(current.availableStyles.toMutableList())
            builder.setAsActiveStyle(newlyActive)
            return builder.build()
        }

        /**
         * Despite the name, the layer changes on whichever style matches styleItem's styleUrl. The
         * JSON is saved before build runs, so an activation that build adds is not stored.
         * Reloading the same list repeats the same choice.
         */
        fun changeLayerVisibilityOfActiveStyle(
            styleItem: MapStyleItem,
            layerItem: MapLayerItem,
            shouldToggleVisible: Boolean,
            current: GisSettings,
        ): GisSettings {
            val builder = Builder(current.availableStyles.toMutableList())
            builder.setLayerVisibility(styleItem, layerItem, shouldToggleVisible)
            ReaderConfig.gisSettings = gson.toJson(builder, Builder::class.java)

            return builder.build().apply {
                // The private setter is reachable here because the companion is inside
                // GisSettings.
                transition = StateTransitionScope.LayerChange
            }
        }

        /**
         * Same sequence as the layer change: copy, mutate, save to ReaderConfig, then build and
         * mark the transition.
         */
        fun changeSelectedMapStyle(newlyActive: MapStyleItem, current: GisSettings): GisSettings {
            val builder = Builder(current.availableStyles.toMutableList())
            builder.setAsActiveStyle(newlyActive)
            ReaderConfig.gisSettings = gson.toJson(builder, Builder::class.java)

            return builder.build().apply {
                transition = StateTransitionScope.StyleChange
            }
        }

        /**
         * Rebuilds the style list from the database entities, keeps what was saved where it still
         * applies, saves the result and returns the built settings.
         */
        fun syncAndRetrieve(styles: List<MapStyleEntity>): GisSettings {
            val savedGisSettings = ReaderConfig.gisSettings ?: ""

            // Fresh items all start inactive, so the active choice comes from the merged saved
            // data or from build's fallback. Only the layer with id "due-dates" starts hidden.
            val availableStyles = styles.map { style ->
                val layers = style.layerIds.mapLayerData.map { layer ->
                    MapLayerItem(
                        layer.title,
                        layer.id,
                        layer.id != "due-dates",
                        layer.accentColour,
                        layer.imageUrl,
                    )
                }

                MapStyleItem(
                    style.title,
                    style.styleUrl,
                    false,
                    style.defaultStyle,
                    style.accentColour,
                    style.imageUrl,
                    layers,
                )
            }

            // A missing or empty saved value gives an empty builder. Otherwise the JSON goes
            // through Adapter.read.
            val savedOrEmptyBuilder = if (savedGisSettings.isEmpty()) {
                Builder(mutableListOf())
            } else {
                gson.fromJson(savedGisSettings, Builder::class.java)
            }

            // With database styles present, they define the list and saved entries are merged into
            // them by styleUrl.
            val builder = if (availableStyles.isNotEmpty()) {
                savedOrEmptyBuilder.withTheseStylesAvailableOnly(availableStyles)
                savedOrEmptyBuilder
            } else {
                // With no database styles, this build may mark a saved style active in the
                // builder's list, or yields the fallback pair when nothing was saved.
                val savedButFaulty = savedOrEmptyBuilder.build()
                // Clears the builder's list, since the new list is empty, so this build always
                // returns the fallback light and dark pair.
                savedOrEmptyBuilder.withTheseStylesAvailableOnly(availableStyles)
                val freshButFaulty = savedOrEmptyBuilder.build()

                val savedButFaultyStyleNames = savedButFaulty.availableStyles
                    .map { Triple(it.title, it.styleUrl, it.imageUrl) }
                val freshButFaultyStyleNames = freshButFaulty.availableStyles
                    .map { Triple(it.title, it.styleUrl, it.imageUrl) }

                // Compares styles by title, styleUrl and imageUrl. Example: nothing saved means
                // both sides are the fallback pair, so they match.
                if (savedButFaultyStyleNames == freshButFaultyStyleNames) {
                    val freshButFaultyAvailableStyles = freshButFaulty.availableStyles
                    val savedButFaultyAvailableStyles = savedButFaulty.availableStyles

                    val iteratorA = freshButFaultyAvailableStyles.listIterator()
                    val iteratorB = savedButFaultyAvailableStyles.listIterator()
                    val result = mutableListOf<MapStyleItem>()

                    // Pairs the styles by position, which is valid because the triples matched in
                    // the same order. Each fresh fallback item is merged with its saved
                    // counterpart.
                    while (iteratorA.hasNext() && iteratorB.hasNext()) {
                        val styleAItem = iteratorA.next()
                        val styleBItem = iteratorB.next()
                        result += styleAItem.mergeWithExisting(styleBItem)
                    }

                    Builder(result.toMutableList())
                } else {
                    // This builder's list was emptied above, so the final build returns the
                    // fallback pair.
                    savedOrEmptyBuilder
                }
            }

            // The JSON is saved before the final build, as in the change functions.
            ReaderConfig.gisSettings = gson.toJson(builder, Builder::class.java)
            return builder.build()
        }
    }
}
