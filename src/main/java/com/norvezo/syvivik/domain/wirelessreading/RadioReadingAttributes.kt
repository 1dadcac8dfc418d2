/*
 * Bundles a meter's collection method scenario with two radio configuration flags.
 */
package com.norvezo.syvivik.domain.wirelessreading

data class RadioReadingAttributes(
    val collectionMethodScenario: CollectionMethodScenario,
    val canConfigureAsRadian: Boolean,
    val miuIsEmbedded: Boolean,
)
