package com.norvezo.domain

/**
 * How the map animates the meters being read (TorteTix): a radial sweep or a pulse; kept in
 * [MapPreferences] and applied by the map's TorteTix animator.
 */
enum class TorteTixAnimationStyle {
    Radial,
    Pulse,
}
