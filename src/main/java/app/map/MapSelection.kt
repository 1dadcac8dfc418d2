package app.map

/**
 * Sealed, so an exhaustive when needs no else branch. Both cases carry the style item the request
 * applies to.
 */
sealed class MapSelection {

    /**
     * A map style has been requested
     * @param styleRequestedActive the map style requested to become active
     */
    class StyleRequested(val styleRequestedActive: MapStyleItem): MapSelection()


    /**
     * A change of a layer in a map style has been requested
     * @param styleItem current style related to the layer
     * @param layerItem layer in interest
     * @param visible if true, set layer on active to the map
     */
    class LayerSelection(
            val styleItem: MapStyleItem,
            val layerItem: MapLayerItem,
            val visible: Boolean): MapSelection()
}
