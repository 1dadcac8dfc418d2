/*
 * Defines three collection event kinds as plain enum constants without extra data.
 */
package com.norvezo.common.model

@Suppress("unused")
enum class CollectionEventType {
    ItemModified,
    CollectionChanging,
    CollectionChanged,
}
