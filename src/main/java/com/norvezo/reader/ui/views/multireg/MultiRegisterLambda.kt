/*
 * Applies one user edit to a register's index or comment field. The constructor captures the
 * views, meter data, register id, repository, entity and register view. Each invoke(text, input
 * kind) stores the text in the meter data and, for an accepted index, shows the repository's
 * bounds feedback. It then clears any field errors on the view and posts a change event through
 * the repository.
 */
package com.norvezo.reader.ui.views.multireg

import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent
import app.db.dao.FenroFenEntity

class MultiRegisterLambda: Function2<Any?, Any?, Any> {
    constructor(view: AdditionalFenroFenViews,
                data: AdditionalFenroFenData,
                registerId: Int,
                repository: AdditionalRegisterRepository,
                registerRef: FenroFenEntity,
                registerView: RegisterView) {
        // Only this constructor exists and it sets kind to 0, so invoke always runs the first
        // branch.
        this.kind = 0
        this.target = view
        this.data = data
        this.registerId = registerId
        this.repository = repository
        this.registerRef = registerRef
        this.view = registerView
    }

    private val kind: Int
    private val target: Any
    private val data: Any
    private val registerId: Int
    private val repository: Any
    private val registerRef: Any
    private val view: Any

    /**
     * p1 must be a String and p2 a RegisterView.Input, or the casts throw ClassCastException; the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val value = p1 as String
                val inputType = p2 as RegisterView.Input
                (target as AdditionalFenroFenViews)
                val meterData = data as AdditionalFenroFenData
                val registerId = registerId
                val repo = repository as AdditionalRegisterRepository
                val entity = registerRef as FenroFenEntity
                val registerView = view as RegisterView
                if (inputType == RegisterView.Input.Index) {

                    // Bounds feedback is shown only when the meter data accepts the value;
                    // otherwise a warning is logged and no feedback is given.
                    if (!meterData.setIndexForRegister(registerId, value))
                        AdditionalFenroFenViews.logger.warn("Register id: $registerId, not setting background data on user input index")
                    else
                        registerView.indexFeedback(
                            repo.checkRegisterIndexAgainstBounds(entity.registerid, value)
                        )


                    // Both errors are cleared whichever field was edited.
                    if (registerView.hasIndexFieldError()) registerView.clearIndexRegisterError()
                    if (registerView.hasCommentFieldError()) registerView.clearCommentRegisterError()

                    // The event is posted even when the meter data rejected the value.
                    repo.postGarsaRelEvent(GarsaRelEvent.AdditionalRegisterIndexChanged)
                }
                else if (inputType == RegisterView.Input.Comment) {
                    if (!meterData.setCommentForRegister(registerId, value))
                        AdditionalFenroFenViews.logger.warn("Register id: $registerId, not setting background data on user input comment")

                    if (registerView.hasIndexFieldError()) registerView.clearIndexRegisterError()
                    if (registerView.hasCommentFieldError()) registerView.clearCommentRegisterError()

                    repo.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged)
                }
                // Inputs other than Index and Comment reach here without any effect.
                return Unit
            }

            else -> return Unit
        }
    }
}
