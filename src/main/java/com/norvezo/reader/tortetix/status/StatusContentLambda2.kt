/*
 * Bundles seven bodies behind one three-argument function, picked by kind, with primary, secondary
 * and tertiary giving each body its captured data. Kinds 0 to 4 and 6 are composable bodies: they
 * read p1 as their scope, p2 as the Composer and p3 as the changed flags. They then let
 * shouldExecute decide whether to run or skip to the group end, and wrap the work in optional
 * trace events. Kind 5 applies one transform gesture step to three state holders. Any other kind
 * forwards its values to BufferedChannel.a and returns that result, while every other branch
 * returns Unit.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.UpdatePhotoCategoryAction
import com.norvezo.ui.primitives.images.PhotoDetailContent
import photodetail.PhotoDetailScreenLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

class StatusContentLambda2(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The first argument is false only when changed masked with 17 equals 16. Example:
                // changed = 16 gives false, so the composer may skip and the else branch keeps the
                // earlier output; changed = 17 gives 17, which is not 16, so the body runs.
                if (composer.shouldExecute(
                        changed and 17 != 16, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            818094231, changed, -1,
                            "com.norvezo.reader.tortetix.status.OverviewDestination.<anonymous>.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:275)"
                        )
                    }
                    // The three captured values must be the screen state, the toggle state and the
                    // action callback, in that order, or the casts throw here.
                    @Suppress("UNCHECKED_CAST")
                    ReadingStatusSection(
                        state = primary as TorteTixScreenState,
                        toggleStateFlow = secondary as TorteTixToggleState,
                        onAction = tertiary as Function1<TorteTixStatusActivityAction, Unit>,
                        composer = composer,
                    )
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val boxScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are still zero, the composer is asked about boxScope
                // and records 4 if it changed or 2 if not. Example: changed = 16 with an unchanged
                // scope becomes 18, and 18 and 19 equals 18, so the composer may skip; a changed
                // scope gives 20, which runs the body.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(
                        changed and 19 != 18, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            1140210302, changed, -1,
                            "com.norvezo.reader.tortetix.status.FailuresDestination.<anonymous> (TorteTixStatusActivity.kt:329)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val state = primary as MutableState<String>
                    // A max width of exactly 600.dp already counts as expanded; 599.dp does not.
                    val expanded = boxScope.maxWidth >= 600.dp
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        FailureSearchField(
                            query = state.value,
                            onQueryChange = remember(state) { TorteTixNavigationLambda(state, 1) },
                            composer = composer,
                            changed = 0,
                        )

                        @Suppress("UNCHECKED_CAST")
                        val results = secondary as List<Any?>
                        // An empty result list shows NoFailureSearchResults instead of the list.
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between them replaces the group's content rather than reusing
                        // slots meant for the other branch.
                        if (results.isEmpty()) {
                            composer.startReplaceGroup(-618177022)
                            NoFailureSearchResults(composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-618106125)
                            // resetKey is the size of the tertiary collection, not of results, so
                            // it changes only when that collection grows or shrinks. weight(1f)
                            // gives the list the Column's remaining height below the search field.
                            TerminalFailureList(
                                resetKey = (tertiary as Collection<*>).size,
                                failures = results,
                                expanded = expanded,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(
                                        top = 12.dp
                                    ),
                                composer = composer,
                                changed = 0,
                            )
                            composer.endReplaceGroup()
                        }
                    }
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(
                        changed and 17 != 16, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            1143679985, changed, -1,
                            "com.norvezo.ui.primitives.Buttons.BlockTextButtonPrimary.<anonymous> (Buttons.kt:168)"
                        )
                    }

                    // The three captured values are the modifier, the label and its text style;
                    // fillMaxWidth is added on top of whatever the given modifier already holds.
                    val modifier = primary as Modifier
                    val string = secondary as String
                    val style = tertiary as TextStyle
                    // String.uppercase() uses the invariant locale, so the shown label does not
                    // depend on the device language.
                    Text(
                        text = string.uppercase(),
                        modifier = modifier.fillMaxWidth(),
                        style = style,
                        composer = composer,
                        changed = 0
                    )

                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // The same check as in the box branch, but for a lambda argument
                    // changedInstance compares it by identity, recording 4 for a new instance and
                    // 2 for the same one.
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute(
                        changed and 19 != 18, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            907723387, changed, -1,
                            "com.norvezo.ui.primitives.FormInput.SearchInput.<anonymous> (FormInput.kt:636)"
                        )
                    }
                    val textValue = primary as String

                    Box(
                        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart
                    ) {
                        // The text field is drawn first and the placeholder after it in the same
                        // start-aligned Box, so the placeholder overlaps it only while the value
                        // is empty. changed and 14 passes on the bits set by the check above and
                        // drops bit 0.
                        innerTextField(composer, changed and 14)
                        if (textValue.isEmpty()) {
                            val placeholder = secondary as String
                            // An empty placeholder string draws nothing, so an empty field with no
                            // placeholder shows only the text field.
                            if (placeholder.isNotEmpty()) {
                                Text(
                                    text = placeholder,
                                    style = tertiary as TextStyle,
                                    composer = composer,
                                    changed = 0
                                )
                            }
                        }
                    }
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(
                        changed and 17 != 16, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            602262653, changed, -1,
                            "com.norvezo.ui.primitives.SignatureInput.NoFileSignatureField.<anonymous>.<anonymous> (SignatureInput.kt:362)"
                        )
                    }

                    // Everything the select shows comes from signatureState, while changes go out
                    // through the dispatcher in tertiary; secondary supplies only the placeholder
                    // text.
                    val signatureState = primary as ISignatureState
                    val signatureStateDispatch = tertiary as ISignatureDispatch

                    Row(
                        Modifier
                            .padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 8.dp,
                            )
                            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Photo category selection
                        val availablePhotoCategories = signatureState.availablePhotoCategories
                        val currentPhotoCategory = signatureState.collectPhotoCategoryAsState().value
                        val categoryErrorMessage = signatureState.collectPhotoCategoryErrorAsState().value

                        // remember keyed on the dispatcher reuses one UpdatePhotoCategoryAction
                        // until a different dispatcher instance arrives.
                        val onPhotoCategoryChanged =
                            remember(signatureStateDispatch) { UpdatePhotoCategoryAction(signatureStateDispatch) }

                        Select.SingleSelect(
                            errorMessage = categoryErrorMessage,
                            placeHolder = secondary as String,
                            dataSource = availablePhotoCategories,
                            selectedItem = currentPhotoCategory,
                            onSelectionChange = onPhotoCategoryChanged,
                        )
                    }

                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                // Applies one transform gesture step: zoom scales, rotation adds, pan offsets
                val zoom = p1 as Float
                // The argument order is zoom, pan, rotation, which differs from the order the
                // three states are stored in.
                val pan = p2 as Offset
                val rotation = p3 as Float
                val scaleState = primary as MutableFloatState
                // Example: scale 2.0 with zoom 1.5 becomes 3.0, rotation 10 plus 5 becomes 15, and
                // offset (4, 0) plus pan (1, 2) becomes (5, 2). None of the three values is
                // clamped.
                scaleState.floatValue = scaleState.floatValue * zoom
                val rotationState = secondary as MutableFloatState
                rotationState.floatValue = rotationState.floatValue + rotation
                @Suppress("UNCHECKED_CAST")
                val offsetState = tertiary as MutableState<Offset>
                offsetState.value = offsetState.value + pan
            }

            6 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(
                        changed and 19 != 18, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -648593576, changed, -1,
                            "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous> (LocationPhotoDetailScreen.kt:99)"
                        )
                    }

                    // The PaddingValues received as p1 are applied to the detail content as its
                    // outer padding.
                    val modifier = Modifier.padding(paddingValues)
                    // The content lambda wraps PhotoDetailScreenLambda around the MutableState in
                    // tertiary and is handed to PhotoDetailContent as its content.
                    val content = rememberComposableLambda(
                        -805675792, true, PhotoDetailScreenLambda(tertiary as MutableState<*>, 6), composer, 54
                    )

                    // primary must be the GeotaggedPhoto and secondary the two-argument action
                    // callback passed on with it.
                    val photo = primary as GeotaggedPhoto
                    @Suppress("UNCHECKED_CAST")
                    val onAction = secondary as Function2<Any?, Any?, Unit>

                    PhotoDetailContent(photo, onAction, modifier, 0.5f, false, content, composer, 199680, 16)
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Unlike the composable branches, p1 is a Throwable, p2 is passed on uncast and p3
                // is a CoroutineContext. The result of BufferedChannel.a is returned directly, so
                // this branch never reaches the Unit return below.
                val th = p1 as Throwable
                val context = p3 as CoroutineContext
                val channel = secondary as BufferedChannel<*>
                val select = tertiary as SelectInstance<*>
                return BufferedChannel.a(
                    primary,
                    channel,
                    select,
                    th,
                    p2,
                    context,
                )
            }
        }
        // Every branch except the fallback ends here, so callers of these kinds always get Unit.
        return Unit
    }
}
