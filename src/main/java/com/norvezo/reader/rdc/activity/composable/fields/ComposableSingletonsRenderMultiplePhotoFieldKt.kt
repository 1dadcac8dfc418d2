/*
 * Holds six composable lambdas built once through composableLambdaInstance and shared from this
 * object. Each lambda passes the Composer and the changed bitmask straight to its matching
 * RenderPhotoFieldLambdaN function. The first four take no receiver. The last two also pass along
 * a RowScope or an AnimatedVisibilityScope.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object `ComposableSingletons$RenderMultiplePhotoFieldKt` {
    /**
     * The first argument is the key Compose uses for this lambda's group, and false marks the
     * lambda as untracked; the property name repeats the key.
     */
    val `lambda$-1147885441` = composableLambdaInstance(-1147885441, false) { composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda1(composer, changed)
    }

    val `lambda$-1243601369` = composableLambdaInstance(-1243601369, false) { composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda2(composer, changed)
    }

    val `lambda$-1276428192` = composableLambdaInstance(-1276428192, false) { composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda3(composer, changed)
    }

    val `lambda$-164892064` = composableLambdaInstance(-164892064, false) { composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda4(composer, changed)
    }

    /**
     * The RowScope receiver is passed on as the first argument, so the wrapped function can use
     * row-only modifiers.
     */
    val `lambda$-1979309549` = composableLambdaInstance(-1979309549, false) { scope: RowScope, composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda5(scope, composer, changed)
    }

    val `lambda$-513595859` = composableLambdaInstance(-513595859, false) { scope: AnimatedVisibilityScope, composer: Composer?, changed: Int ->
        RenderPhotoFieldLambda6(scope, composer, changed)
    }
}
