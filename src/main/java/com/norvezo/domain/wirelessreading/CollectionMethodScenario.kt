/*
 * Enum with three collection-method cases, whose ordinals follow declaration order.
 */
package com.norvezo.domain.wirelessreading

enum class CollectionMethodScenario {
    TransponderCreated,
    TransponderMissing,
    Manual,
}
