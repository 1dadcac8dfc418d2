/*
 * Packs five lambda bodies into one Function3 and reads the three constructor captures differently
 * in each. Variant 0 draws a full-width uppercased text, 1 lays out a box holding a text field and
 * its placeholder, 2 lays out a padded row holding a photo category select, 3 folds a zoom, pan
 * and rotation step into three state holders, and 4 places photo detail content inside padding.
 * Any other number forwards to BufferedChannel.a. Composable variants cast p2 to Composer and p3
 * to the changed bitmask, and each either runs its body between trace markers or calls
 * skipToGroupEnd. Captures and arguments must have the types each variant casts to, or a
 * ClassCastException follows.
 */
package com.norvezo.ui.primitives

import androidx.camera.core.impl.N_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.ui.primitives.images.PhotoDetailContentKt
import composables.MutableStateLambda
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/**
 * Several lambda bodies sharing one class; [variant] selects the body that runs.
 */
class LambdaDispatcher(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores placeholder as firstCapture and value as secondCapture, the reverse of the parameter
     * order, and fixes variant 1, whose body reads them in that arrangement.
     */
    constructor(value: String, placeholder: String, style: TextStyle) : this(placeholder, value, style, 1)

    /**
     * Dispatch depends on variant alone; the meaning of p1 to p3 changes per branch, so each
     * branch does its own casts.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (variant) {
        0 -> {
            p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // Bit 0 of changed is the force flag and is passed as the second argument; the first
            // argument is true unless the masked bits equal the unchanged pattern. For changed =
            // 16, 16 and 0x11 is 16, so the body runs only if the composer is not skipping; for
            // changed = 17 the masked value is 17, which differs from 16.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(1143679985, changed, -1, "com.norvezo.ui.primitives.Buttons.BlockTextButtonPrimary.<anonymous> (Buttons.kt:168)")
                val modifier = (firstCapture as Modifier).fillMaxWidth()
                // Locale.ROOT keeps the uppercasing independent of the device language.
                val text = (secondCapture as String).uppercase(Locale.ROOT)
                TextKt.Text_Nvy7gAk(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, thirdCapture as TextStyle, composer, 0, 0, 131068)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val innerTextField = p1 as Function2<Composer, Int, Unit>
            val composer = p2 as Composer
            var changed = p3 as Int
            // When bits 1 and 2 say nothing about innerTextField, its instance is compared with
            // the last call's, and 4 (changed) or 2 (same) is added. Starting from changed = 16
            // with the same instance gives 18, which matches the skip pattern checked next.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(907723387, changed, -1, "com.norvezo.ui.primitives.FormInput.SearchInput.<anonymous> (FormInput.kt:636)")
                val modifier = Modifier.fillMaxWidth()
                // Box-style measuring with content at the start edge and centered vertically, so
                // the text field and placeholder are laid over each other.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.Constructor
                // A node can only be emitted when the composer has an applier; invalidApplier is
                // called otherwise.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // startReusableNode opens the node that endNode closes further down; a new node is
                // created while inserting and the existing one is reused on recomposition.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                // The inner field gets only bits 1 to 3 of changed (mask 0xe), the slot describing
                // its own instance.
                innerTextField.invoke(composer, changed and 0xe)
                // The placeholder is shown only while the value is empty
                if ((secondCapture as String).length == 0 && (firstCapture as String).length > 0) {
                    // Each branch opens a replace group with its own key, so switching between
                    // placeholder shown and hidden replaces the group's contents instead of
                    // mismatching slots.
                    composer.startReplaceGroup(489170919)
                    TextKt.Text_Nvy7gAk(firstCapture as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, thirdCapture as TextStyle, composer, 0, 0, 131070)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(489349665)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(602262653, changed, -1, "com.norvezo.ui.primitives.SignatureInput.NoFileSignatureField.<anonymous>.<anonymous> (SignatureInput.kt:362)")
                // Equal 8.dp padding on every side, then full width inside that padding.
                val modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth()
                // Children are arranged from the start and centered vertically.
                val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                composer.startReplaceGroup(-1800572471)
                val signatureState = firstCapture as ISignatureState
                val photoCategories = signatureState.availablePhotoCategories
                val imageCategory = signatureState.collectPhotoCategoryAsState().value as IdNamePairDto?
                val imageCategoryError = signatureState.collectPhotoCategoryErrorAsState().value as String?
                val dispatch = thirdCapture as ISignatureDispatch
                // The selection callback is kept in the slot table and rebuilt only when dispatch
                // is a different instance or nothing has been stored yet (Composer.Empty);
                // otherwise SingleSelect gets the same callback object on every recomposition.
                val dispatchChanged = composer.changedInstance(dispatch)
                var onCategorySelected = composer.rememberedValue()
                if (dispatchChanged || onCategorySelected == Composer.Empty) {
                    onCategorySelected = PhotoCategorySelectAction(dispatch)
                    composer.updateRememberedValue(onCategorySelected)
                }
                Select.SingleSelect(null, false, imageCategoryError, null, null, secondCapture as String, photoCategories,
                    imageCategory, null, false, onCategorySelected as Function1<*, *>, null, composer, 0, 384, 2843)
                if (N_2.z(composer)) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // Applies one gesture step: zoom multiplies the scale, while rotation and pan are
            // added. From scale 2.0 and rotation 10, a step of zoom 1.5 and rotation 5 gives scale
            // 3.0 and rotation 15. A zoomDelta of 0 sets the scale to 0, and later steps only
            // multiply, so it stays there.
            val zoomDelta = p1 as Float
            val offsetDelta = p2 as Offset
            val rotationDelta = p3 as Float
            val scaleState = firstCapture as MutableFloatState
            scaleState.floatValue = scaleState.floatValue * zoomDelta
            val rotationState = secondCapture as MutableFloatState
            rotationState.floatValue = rotationState.floatValue + rotationDelta
            val offsetState = thirdCapture as MutableState<Offset>
            offsetState.value = offsetState.value + offsetDelta
            Unit
        }
        4 -> {
            val paddingValues = p1 as PaddingValues
            val composer = p2 as Composer
            var changed = p3 as Int
            // Same inference as in variant 1, but it compares paddingValues by equality through
            // changed, not by instance identity.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-648593576, changed, -1, "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous> (LocationPhotoDetailScreen.kt:99)")
                val modifier = Modifier.padding(paddingValues)
                // The top bar lambda is remembered under a fixed key and wraps the MutableState
                // from thirdCapture.
                val topBar = ComposableLambdaKt.rememberComposableLambda(-805675792, true,
                    MutableStateLambda(thirdCapture as MutableState<*>, 5), composer, 54)
                // firstCapture supplies the photo, and secondCapture is a composable passed on
                // unchanged.
                PhotoDetailContentKt.PhotoDetailContent(firstCapture as GeotaggedPhoto,
                    secondCapture as Function2<Composer, Int, Unit>, modifier, 0.5f, false, topBar, composer, 199680, 16)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Every variant outside 0 to 4 lands here. p1 and p3 are cast to Throwable and
            // CoroutineContext, while p2 is passed on uncast along with all three captures.
            val exception = p1 as Throwable
            val context = p3 as CoroutineContext
            BufferedChannel.a(firstCapture, secondCapture as BufferedChannel<*>, thirdCapture as SelectInstance<*>, exception, p2, context)
        }
    }
}
