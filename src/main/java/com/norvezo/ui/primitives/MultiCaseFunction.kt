/*
 * Wraps a set of one-argument behaviours in a single callable object, picking one by the caseIndex
 * fixed at construction. Each call casts its argument to the type that case expects and returns
 * that case's result, so an argument of the wrong type throws ClassCastException. The cases return
 * Unit, add semantics keys, read option titles, test a class name, list text-processing activities
 * the app may launch, forward to helper calls, or turn validation errors into messages. No state
 * is kept between calls apart from caseIndex.
 */
package com.norvezo.ui.primitives

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.norvezo.domain.ISelectOption
import com.norvezo.reader.db.utils.ResourceStrings
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.applyNoSemantics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt

/**
 * Single-argument function whose behaviour is selected by [caseIndex].
 */
class MultiCaseFunction(
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Cases 0, 4 and 6 ignore the argument, so even null is accepted and Unit is returned.
            0 -> return Unit

            // Cases 1, 3, 5 and 8 to 13 all add the same error-label key to the given
            // SemanticsScope.
            1 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            2 -> return (p1 as ISelectOption).title

            3 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            4 -> return Unit

            5 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            6 -> return Unit

            7 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.photoGridScreen)

            8 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            9 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            10 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            11 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            12 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            13 -> return (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)

            // Returns true for any argument, including null.
            14 -> return true

            // Compares the runtime class name exactly, so subclasses never match, and a null
            // argument throws NullPointerException through the !! operator.
            15 -> return p1!!.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            16 -> return applyNoSemantics(p1 as SemanticsScope)
            17 -> {
                val ctx = p1 as Context
                // query Activity, to make sure its permission is granted
                val pm = ctx.packageManager
                // Flag value 0 requests no extra match options.
                return pm.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                ).filter {
                    // An activity is kept if it belongs to this app, or if it is exported and
                    // either needs no permission or one this app holds. An exported activity that
                    // needs an ungranted permission is dropped.
                    ctx.packageName == it.activityInfo.packageName || (it.activityInfo.exported &&
                            (it.activityInfo.permission == null || ctx.checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
                }
            }

            // Cases 18 to 26 only cast the argument and pass it on, returning whatever the helper
            // returns.
            18 -> return InstantKt.b((p1 as Char))
            19 -> return InstantKt.e((p1 as Char))
            20 -> return InstantKt.c((p1 as Char))
            21 -> return InstantKt.a((p1 as Char))
            22 -> return InstantKt.f((p1 as Char))
            23 -> return InstantKt.d((p1 as Char))
            24 -> return CoroutineDispatcher.Key.a((p1 as CoroutineContext.Element))
            25 -> return ExecutorCoroutineDispatcher.Key.a((p1 as CoroutineContext.Element))
            26 -> return DebugProbesImpl.b((p1 as DebugProbesImpl.CoroutineOwner))
            // Uses the error's resourceId to look up its text through ResourceStrings.
            27 -> return ResourceStrings.getString((p1 as FormValidationError).resourceId)
            // Any index above 28 or below 0 falls through to the same FenroFenError message
            // as case 28.
            28 -> return (p1 as FenroFenError).toMessage()

            else -> return (p1 as FenroFenError).toMessage()
        }
    }
}
