/*
 * Lists the two status tabs; their ordinals follow declaration order.
 */
package com.norvezo.ui.theme.semantics

enum class TorteTixStatusTab {
    Overview,
    Failures
}
