/*
 * Rebuilds the additional register section each time it is invoked with a read. It clears the old
 * rows and observers and fills the main register. For a multi-register meter that has registers,
 * it then creates one RegisterView per register in display order. Each row is restored from the
 * read's stored index and comment, and its inputListener writes edits back into that data,
 * rechecks bounds and posts a change event. Finally the rows are chained vertically with
 * constraints, first and last keyboard actions are set, and lock status and lifecycle observers
 * are attached.
 */
package com.norvezo.reader.ui.views.multireg

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository

import app.db.FenroFenEntity
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a function type so it can be passed wherever a (ReadBuilder?) -> Unit callback is
 * expected.
 */
class RegisterViewsPopulator(
    private val views: AdditionalFenroFenViews,
    private val registerRepository: AdditionalRegisterRepository,
    private val lifecycleOwner: LifecycleOwner
) : (ReadBuilder?) -> Unit {

    override fun invoke(readBuilder: ReadBuilder?) {
        // A null read leaves the current views and observers untouched.
        readBuilder ?: return

        val meter = readBuilder.meter

        // Clear existing register views and their observers
        views.registerViews.clear()
        views.removeAllViews()
        registerRepository.registerValidationErrors.removeObserver(views::onValidationErrors)
        registerRepository.liveLockStatus().removeObserver(views::onEditStatusChanges)
        lifecycleOwner.lifecycle.removeObserver(views)

        // common field and first register views
        views.mainRegister?.populateForMeter(meter, views.context)

        // Missing attributes give an empty list; DisplayOrderComparator sets the order in which
        // rows are built and chained.
        val aggregatedSortedRegisters = meter.meterAttributes?.meterRegisters.orEmpty()
            .sortedWith(DisplayOrderComparator())

        // A missing flag counts as false and hides the section, as does a multi-register meter
        // with no registers; neither branch reattaches the observers removed above.
        val multiregFlag = meter.meterAttributes?.multireg ?: false
        if (!multiregFlag) {
            //DO NOT ADD MULTI-REGISTER VIEWS
            AdditionalFenroFenViews.log.info("No multireg flag for meter mid: ${meter.mid}")
            views.visibility = View.GONE
        } else if (aggregatedSortedRegisters.isEmpty()) {
            AdditionalFenroFenViews.log.warn("No registers found for meter mid: ${meter.mid}")
            views.visibility = View.GONE
        } else {
            views.visibility = View.VISIBLE

            // Add validation error observers
            registerRepository.registerValidationErrors.observe(
                lifecycleOwner,
                views::onValidationErrors
            )

            // With comments disabled, every row is built index-only.
            val indexMode = !Route.getInstance().disableRegisterComments()

            // Show registers
            aggregatedSortedRegisters.forEach { register: FenroFenEntity ->
                RegisterView.buildFromRegisterEntity(
                    context = views.context,
                    fenroFenEntity = register,
                    meter = meter,
                    indexMode = indexMode
                ).apply {
                    // Added to the parent first; its placement is set in the constraint pass
                    // below.
                    views.addView(this)
                }.let { view ->
                    views.registerViews.add(view)
                    val registerViewId = view.registerId
                    val additionalRegisterData = readBuilder.getAdditionalRegisterData()
                    val enteredIndex = additionalRegisterData.findEnteredIndex(registerViewId).orEmpty()
                    val enteredComment = additionalRegisterData.findEnteredComment(registerViewId).orEmpty()
                    // Values are restored before inputListener is assigned, so restoring posts no
                    // change events and does not rewrite the stored data.
                    view.inputValue = enteredIndex
                    view.inputComment = enteredComment

                    // An empty stored index skips the bounds check and leaves the row's icon and
                    // texts as created.
                    if (enteredIndex.isNotEmpty()) {
                        view.indexFeedback(
                            registerRepository.checkRegisterIndexAgainstBounds(register.registerid, enteredIndex)
                        )
                    }

                    // An edit to either field clears errors on both fields of the row and posts
                    // its own event type. For the index, bounds feedback is refreshed only when
                    // the data accepts the text; a refusal is logged and the old feedback stays.
                    view.inputListener = { text: String, input: RegisterView.Input ->
                        if (input == RegisterView.Input.Index) {
                            if (additionalRegisterData.setIndexForRegister(registerViewId, text)) {
                                view.indexFeedback(
                                    registerRepository.checkRegisterIndexAgainstBounds(register.registerid, text)
                                )
                            } else {
                                AdditionalFenroFenViews.log.warn("Register id: $registerViewId, not setting background data on user input index")
                            }
                            if (view.hasIndexFieldError()) {
                                view.clearIndexRegisterError()
                            }
                            if (view.hasCommentFieldError()) {
                                view.clearCommentRegisterError()
                            }
                            registerRepository.postGarsaRelEvent(GarsaRelEvent.AdditionalRegisterIndexChanged)
                        } else if (input == RegisterView.Input.Comment) {
                            if (!additionalRegisterData.setCommentForRegister(registerViewId, text)) {
                                AdditionalFenroFenViews.log.warn("Register id: $registerViewId, not setting background data on user input comment")
                            }
                            if (view.hasIndexFieldError()) {
                                view.clearIndexRegisterError()
                            }
                            if (view.hasCommentFieldError()) {
                                view.clearCommentRegisterError()
                            }
                            registerRepository.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged)
                        }
                    }
                }
            }

            // Adjust layout params
            views.registerViews.forEachIndexed { i: Int, _: RegisterView ->
                val self = views.registerViews.getOrNull(i) ?: return@forEachIndexed
                val previous = views.registerViews.getOrNull(i - 1)
                // For i = 0 the row is tied to the parent top. For i = 2 it sits below row 1, and
                // row 1's bottom is tied to row 2's top, so the rows form a chain. Params are
                // copied, changed and reassigned so the new constraints take effect.
                ConstraintLayout.LayoutParams(self.layoutParams).let {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    if (previous != null) {
                        it.topToBottom = previous.id
                        ConstraintLayout.LayoutParams(previous.layoutParams).let { lp ->
                            lp.bottomToTop = self.id
                            previous.layoutParams = lp
                        }
                    } else {
                        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    self.layoutParams = it
                }
                self.visibility = View.VISIBLE
                // A single row is both first and last, so it gets both calls.
                if (i == 0) {
                    self.setAsFirst(views.mainRegister?.mainIndexInputLayout)
                }
                if (i == views.registerViews.indices.last) {
                    self.setAsLast()
                }
                self.invalidate()
                previous?.invalidate()
            }
            views.visibility = View.VISIBLE
            registerRepository.observeLockStatusChanges(lifecycleOwner,
                views::onEditStatusChanges
            )
            lifecycleOwner.lifecycle.addObserver(views)
            // Applied after the feedback for restored indexes was drawn, so turning it off also
            // hides those texts.
            if (registerRepository.hideFlowAsYouType) {
                views.registerViews.forEach { it.displayFlowFeedback = false }
            }
            // Extended register data loads on a background dispatcher within the owner's lifecycle
            // scope, so the load is cancelled when the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                views.addExtendedRegisterData(meter)
            }

        }
    }
}
