/*
 * Stateless constraint block that links a composable's top and start edges to its parent's,
 * pinning it to the top-start corner.
 */
package com.norvezo.syvivik.composable

import androidx.constraintlayout.compose.ConstrainScope

// Top Start
@Suppress("JavaClassNamingConvention", "ClassName")
internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.start.linkTo(constraints.parent.start)
    }
}
