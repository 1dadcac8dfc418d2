/*
 * Turns one captured integer into one of several callbacks chosen by kind. Most branches attach
 * the number to a semantics key, either raw or wrapped in RegisterOrder for the register form
 * fields. Kind 2 builds a loading view from a Context, kind 3 hands the number and a route item to
 * GarsaRelActivity, and kind 4 builds the tutorial's content transition. Receiver casts throw
 * ClassCastException when the caller passes the wrong type for the kind.
 */
package com.norvezo.reader.tortetix.status

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.db.RouteItem
import app.db.dao.SlideOffsetLambda
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.ui.views.LoadingView
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialItem
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialVisual
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Shared callback for several screens: `kind` selects the behaviour, `value` is the captured number.
class TorteTixSemanticsLambda(
    private val value: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
    return when (kind) {
        0 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.torteTixTerminalFailureDescription,
            value,
        )
        1 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.torteTixTerminalFailureList,
            value,
        )
        // Acts as a view factory: the LoadingView is returned after showLoading has run with the
        // captured number.
        2 -> {
            val context = receiver as Context
            val loadingView = LoadingView(context)
            loadingView.showLoading(value)
            loadingView
        }
        // Returns whatever handleRouteItem returns for the number and the route item.
        3 -> GarsaRelActivity.handleRouteItem(value, receiver as RouteItem)
        // The enter fade runs 260 ms with a 320 ms slide. The exit fade runs 220 ms with a 260 ms
        // slide, so the outgoing visual finishes before the incoming one settles. targetState must
        // be a TorteTixTutorialItem.
        4 -> {
            val scope = receiver as AnimatedContentTransitionScope<*>
            // Slide in from the other side when moving to the partial reasons visual.
            val direction = if ((scope.targetState as TorteTixTutorialItem).visual
                == TorteTixTutorialVisual.PartialReasons
            ) {
                1
            } else {
                -1
            }
            (fadeIn(animationSpec = tween(260))
                + slideInHorizontally(tween(320), SlideOffsetLambda(direction, value, 4)))
                .togetherWith(
                    fadeOut(animationSpec = tween(220))
                        + slideOutHorizontally(tween(260), SlideOffsetLambda(direction, value, 5)),
                )
        }
        5 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.torteTixTransponderAlertBadge,
            value,
        )
        // Kinds 6 to 12 wrap the number in RegisterOrder, each under a different register key,
        // while kinds 0, 1 and 5 and the fallback pass it raw.
        6 -> (receiver as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.registerOrder, RegisterOrder(value))
        7 -> (receiver as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.registerInput, RegisterOrder(value))
        8 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.registerConsumption,
            RegisterOrder(value),
        )
        9 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.registerFlowRate,
            RegisterOrder(value),
        )
        10 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.registerIndexError,
            RegisterOrder(value),
        )
        11 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.registerCommentInput,
            RegisterOrder(value),
        )
        12 -> (receiver as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.registerName, RegisterOrder(value))
        else -> (receiver as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.photoGridItem, value)
    }
}
}
