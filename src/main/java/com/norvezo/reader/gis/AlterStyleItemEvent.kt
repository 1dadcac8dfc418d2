/*
 * Models two requested changes to map styles: showing or hiding a style's layer, or making a style
 * active.
 */
package com.norvezo.reader.gis

sealed class AlterStyleItemEvent {
    class ChangeLayerVisibilityEvent(val styleItem: MapStyleItem, val layerItem: MapLayerItem, val visible: Boolean): AlterStyleItemEvent()
    class ChangeActiveStyleEvent(val styleRequestedActive: MapStyleItem): AlterStyleItemEvent()
}
