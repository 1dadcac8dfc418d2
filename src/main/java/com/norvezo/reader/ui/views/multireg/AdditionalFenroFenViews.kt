package com.norvezo.reader.ui.views.multireg

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvezo.common.model.Meter
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus
import com.norvezo.reader.screens.garsarel.garsarel.multireg.RegisterValidationErrors
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The additional registers of a multi-register meter on the reading screen, one RegisterView row
 * each, below the main register. RegisterViewsPopulator rebuilds the rows whenever the
 * repository publishes another read; the rows follow the lock status and show the validation
 * errors of their register, and their input watchers are bound while the screen is resumed.
 */
class AdditionalFenroFenViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    val registerViews: MutableList<RegisterView> = mutableListOf()

    var mainRegister: MainRegisterFacade? = null

    fun observeChanges(repository: AdditionalRegisterRepository, lifecycleOwner: LifecycleOwner) {
        val populator = RegisterViewsPopulator(this, repository, lifecycleOwner)
        repository.liveReadBuilder.observe(lifecycleOwner, Observer { populator(it) })
    }

    /**
     * The highest-priority index error and up to MAX_ERRORS comment errors of each register;
     * a register without errors has both cleared.
     */
    fun onValidationErrors(errors: RegisterValidationErrors) {
        registerViews.forEach { view ->
            val indexError = errors.getHighestPriorityIndexError(view.registerId)
            if (indexError != null) {
                view.setIndexRegisterError(indexError.toMessage())
            } else if (view.hasIndexFieldError()) {
                view.clearIndexRegisterError()
            }
            val commentError = errors.commentErrorMessageForRegister(view.registerId, MAX_ERRORS)
            if (commentError.isNotEmpty()) {
                view.setCommentRegisterError(commentError)
            } else if (view.hasCommentFieldError()) {
                view.clearCommentRegisterError()
            }
        }
    }

    fun onEditStatusChanges(lockStatus: LockStatus?) {
        if (lockStatus == LockStatus.Locked) {
            registerViews.forEach { it.ensureLockedForEditing() }
        } else {
            registerViews.forEach { it.ensureEditable() }
        }
    }

    /**
     * Runs off the main thread after the rows are built. The rows take their extended register
     * information when they are built (RegisterView.buildFromRegisterEntity), so this only notes
     * the registers the meter has none for.
     */
    fun addExtendedRegisterData(meter: Meter) {
        val extendedRegisters = meter.extendedMeterData.extendedRegisters
        registerViews.toList().forEach { view ->
            if (extendedRegisters.forRegisterId(view.registerId) == null) {
                log.debug("No extended register data for register ${view.registerId} of mid ${meter.mid}")
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        registerViews.forEach { it.bind() }
    }

    override fun onPause(owner: LifecycleOwner) {
        registerViews.forEach { it.unbind() }
    }

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(AdditionalFenroFenViews::class.java)

        @JvmField
        val logger: Logger = log

        /** As many comment errors per register as the main register shows. */
        private const val MAX_ERRORS = 5
    }
}
