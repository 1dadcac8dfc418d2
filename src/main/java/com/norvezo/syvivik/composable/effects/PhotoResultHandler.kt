/*
 * Turns the output of an activity launched for one meter into a form action on the view model
 * contract. Because the handler is a function of Any?, it can serve as a result callback. The kind
 * fixed at construction picks both the cast and the action, and mid goes into each action.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.syvivik.activity.hardware.LorsaRelActivityContract
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Forwards a meter related activity result for [mid] to [formActionDispatcher]; [kind] selects the result type.
 */
class PhotoResultHandler(
    private val formActionDispatcher: SyviVikViewModelContract,
    private val mid: Int,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(output: Any?) {
        when (kind) {
            0 -> {
                // Only the type is checked here, and the value itself is not read. A null or
                // differently typed output throws before anything is dispatched.
                output as LorsaRelActivityContract.Output
                val action = SyviVikAction.FormContentAction.NotifyLorsaRelOccurred(mid)
                formActionDispatcher.asynchronouslyDispatch(action)
            }

            1 -> {
                output as Boolean
                val action = SyviVikAction.FormContentAction.NotifyConfigurationOccurred(mid)
                formActionDispatcher.asynchronouslyDispatch(action)
            }

            else -> {
                // Any kind other than 0 or 1 lands here, and a null result dispatches nothing.
                val photoResult =
                    output as ReviewNewPhotoResult?
                if (photoResult != null) {
                    val action = SyviVikAction.FormContentAction.RequestAddPhoto(
                        mid,
                        photoResult
                    )
                    formActionDispatcher.asynchronouslyDispatch(action)
                }
            }
        }
    }
}
