/*
 * Immutable value pairing a collection scenario with two flags, compared by content.
 */
package com.norvezo.domain.wirelessreading

data class RadioReadingAttributes(
    val collectionMethodScenario: CollectionMethodScenario,
    val canConfigureAsRadian: Boolean,
    val miuIsEmbedded: Boolean,
)
