/*
 * Binds one meter's main register to a value field, a comment field, a panel of info rows and a
 * required-field label, and chooses between a single-register and a multi-register layout.
 * Instances come only from createMainRegister, which also subscribes to the repository's error and
 * lock LiveData and reports typing back as events. populateForMeter is then called for each meter
 * shown. It rebuilds the panel and reinstalls the focus listeners. Focus changes and error results
 * are both sent to the same ExtendedRegisterInformation panel, which shows the highlighting.
 */
package com.norvezo.reader.ui.views.multireg

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus
import com.norvezo.reader.ui.filter.LocalizableDecimalInput
import com.norvezo.reader.ui.views.CustomTextInputLayout
import kotlinx.coroutines.launch

/**
 * The constructor is private, so createMainRegister is the only way to build an instance.
 * disableRegisterComments is read from Route once, when the instance is built, and never read
 * again.
 */
class MainRegisterFacade private constructor(
    val mainIndexInputLayout: CustomTextInputLayout,
    private val commentInputLayout: CustomTextInputLayout,
    private val dataInfos: ExtendedRegisterInformation,
    private val requiredLabelInfo: TextView,
    private val disableRegisterComments: Boolean
) {

    fun populateForMeter(meter: Meter, context: Context) {
        // The panel is cleared first, so calling this again for another meter does not keep the
        // old rows. A null extendedInfo list adds no rows.
        dataInfos.removeAllViews()
        meter.extendedMeterData.extendedInfo?.forEach { vehicle ->
            val dataInfoView = DataInfoView(context)
            dataInfoView.setTitleAndValue(vehicle.title, vehicle.value)
            dataInfos.addView(dataInfoView)
        }
        // This resets the expanded hint before the branch runs, because the branches below may
        // switch it off again. A multireg value of null counts as a single register.
        mainIndexInputLayout.isExpandedHintEnabled = true

        val mainRegisterName = meter.meterAttributes?.mainRegisterName
        val isMandatory = meter.extendedMeterData.isMandatory
        val mainIndexEditText = mainIndexInputLayout.editText

        if (meter.meterAttributes?.multireg == true) {
            populateForMultiregister(mainRegisterName, isMandatory, mainIndexEditText)
        } else {
            populateForSingleRegister(mainRegisterName, mainIndexEditText)
        }
    }

    private fun populateForSingleRegister(mainRegisterName: String?, mainIndexEditText: EditText?) {
        requiredLabelInfo.isGone = true

        commentInputLayout.isGone = true

        // A null, empty or whitespace-only name becomes null. For example, "  " becomes null and
        // "Gas" stays "Gas".
        val nonNullMainRegisterName = mainRegisterName.orEmpty().ifBlank { null }

        if (nonNullMainRegisterName != null) {
            // The register name is added as the last row, with the name as its title and an empty
            // value.
            dataInfos.insertAtBottom(nonNullMainRegisterName, "")

            mainIndexInputLayout.isExpandedHintEnabled = false

            // The focus listener is installed only for a LocalizableDecimalInput. Any other
            // EditText type gets no focus highlighting.
            if (mainIndexEditText is LocalizableDecimalInput) {
                mainIndexEditText.customFocusChangeListener = FocusStateListener()
            }

            // A listener only reacts to later focus changes. If a field already has focus, the
            // focus state has to be applied here.
            if (mainIndexEditText?.hasFocus() == true || commentInputLayout.editText?.hasFocus() == true) {
                dataInfos.applyFocusState()
            }
        } else {
            if (mainIndexEditText is LocalizableDecimalInput) {
                // A no-op listener replaces any FocusStateListener left from an earlier meter
                // whose register had a name.
                mainIndexEditText.customFocusChangeListener = View.OnFocusChangeListener { _, _ -> }

                val hint = mainIndexInputLayout.hint
                // The default row title is used only when the layout has no hint yet. A hint that
                // is already set is kept.
                if (hint.isNullOrBlank()) {
                    mainIndexInputLayout.hint = ResourceUtils.getString(R.string.garsarel_index_row_title)
                    mainIndexInputLayout.isExpandedHintEnabled = true
                }
            }
        }
    }

    private fun populateForMultiregister(mainRegisterName: String?, isMandatory: Boolean, mainIndexEditText: EditText?) {
        requiredLabelInfo.isVisible = true
        mainIndexInputLayout.isExpandedHintEnabled = false
        commentInputLayout.isVisible = true

        // A blank or null name falls back to the default main register name string.
        val mandatoryLabel = if (mainRegisterName.isNullOrBlank()) {
            ExtendedRegisterInformation.toMandatoryLabel(ResourceUtils.getString(R.string.default_main_register_name), isMandatory)
        } else {
            ExtendedRegisterInformation.toMandatoryLabel(mainRegisterName, isMandatory)
        }

        // With comments disabled, the label goes into the value slot under an empty title, and the
        // panel loses its bottom margin. Assigning layoutParams again makes the margin change take
        // effect.
        if (disableRegisterComments) {
            dataInfos.insertAtBottom("", mandatoryLabel)
            dataInfos.layoutParams = dataInfos.layoutParams.also {
                (it as ViewGroup.MarginLayoutParams).bottomMargin = 0 }
        } else {
            dataInfos.insertAtBottom(mandatoryLabel, "")
        }

        if (mainIndexEditText is LocalizableDecimalInput) {
            mainIndexEditText.customFocusChangeListener = FocusStateListener()
        }
        // The comment field uses the standard focus listener, while the index field uses
        // customFocusChangeListener. Both feed the same panel state.
        commentInputLayout.editText?.setOnFocusChangeListener(FocusStateListener())

        if (mainIndexEditText?.hasFocus() == true || commentInputLayout.editText?.hasFocus() == true) {
            dataInfos.applyFocusState()
        }

        // This runs after the listeners are set, so the hidden comment field still has a listener.
        // The index hint is blanked so the panel label stands in for it.
        if (disableRegisterComments) {
            commentInputLayout.isGone = true
            mainIndexInputLayout.hint = ""
            mainIndexInputLayout.isExpandedHintEnabled = false
        }
    }

    companion object {

        fun createMainRegister(
            indexInputLayout: CustomTextInputLayout,
            commentInputLayout: CustomTextInputLayout,
            dataInfos: ExtendedRegisterInformation,
            additionalRegisterRepository: AdditionalRegisterRepository,
            requiredLabelInfo: TextView,
            lifecycleOwner: LifecycleOwner
        ): MainRegisterFacade {

            val newInstance = MainRegisterFacade(indexInputLayout, commentInputLayout, dataInfos, requiredLabelInfo, Route.getInstance().disableRegisterComments())

            // Marks the main register as erroneous while either its value or its comment has an error
            val mainLabelErrorHighlighting = {
                lifecycleOwner.lifecycleScope.launch {
                    // The value error is checked first and the comment error second. Either one
                    // being non-blank marks the register as an error. For example, a value error
                    // of "" and a comment error of "Required" gives setAsError(true).
                    if (additionalRegisterRepository.mainRegisterError.value.orEmpty().isNotBlank()) {
                        newInstance.setAsError(true)
                    } else if (additionalRegisterRepository.mainRegisterCommentError.value.orEmpty().isNotBlank()) {
                        newInstance.setAsError(true)
                    } else {
                        newInstance.setAsError(false)
                    }
                }
            }

            // Both error LiveData observers call the same check, because a change in either one
            // can flip the combined state. Observation is tied to lifecycleOwner.
            additionalRegisterRepository.mainRegisterError.observe(lifecycleOwner) { mainLabelErrorHighlighting() }

            // Each call adds new watchers. Every edit, including text set by code, posts an event.
            indexInputLayout.editText?.addTextChangedListener(IndexInputWatcher(additionalRegisterRepository))
            commentInputLayout.editText?.addTextChangedListener(CommentInputWatcher(additionalRegisterRepository))

            // The comment error is shown directly on the comment field and also feeds the combined
            // highlight.
            additionalRegisterRepository.mainRegisterCommentError.observe(lifecycleOwner) { commentError ->
                commentInputLayout.error = commentError
                mainLabelErrorHighlighting()
            }

            // The comment field is disabled only for LockStatus.Locked, and every other status
            // enables it. The index field is not changed here.
            additionalRegisterRepository.liveLockStatus().observe(lifecycleOwner) { isLocked ->
                commentInputLayout.isEnabled = isLocked != LockStatus.Locked
            }

            return newInstance
        }
    }

    /** Typing in the main index field tells the reading screen the index changed. */
    private class IndexInputWatcher(private val repository: AdditionalRegisterRepository) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            repository.postGarsaRelEvent(GarsaRelEvent.IndexChanged)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /** Typing in the main register comment tells the reading screen the comment changed. */
    private class CommentInputWatcher(private val repository: AdditionalRegisterRepository) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            repository.postGarsaRelEvent(GarsaRelEvent.MainRegisterCommentChanged)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * This is an inner class so that each listener reaches its own facade's panel. Gaining focus
     * applies the focus state and losing focus clears it.
     */
    private inner class FocusStateListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                dataInfos.applyFocusState()
            } else {
                dataInfos.clearFocusState()
            }
        }
    }

    /**
     * The factory's error check calls this method, and it can also be called from outside.
     */
    fun setAsError(isError: Boolean) {
        if (isError) {
            dataInfos.applyErrorState()
        } else {
            dataInfos.clearErrorState()
        }
    }
}
