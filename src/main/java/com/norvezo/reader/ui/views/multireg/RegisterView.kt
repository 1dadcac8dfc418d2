/*
 * Builds one editable row for an additional meter register. The row has an index field, an
 * optional comment field, and an information panel that mirrors their error and focus states. The
 * companion factory inflates the row, fills it from a register entity through initialise, and then
 * adds extended register data. bind and unbind attach or detach text watchers that forward every
 * edit to inputListener, tagged Index or Comment. Every error setter and clearer ends in
 * refreshErrorState so the panel follows both fields. indexFeedback turns a bounds-check result
 * into an arrow icon plus consumption and flow texts, and rows sort by the display order copied
 * from the entity.
 */
package com.norvezo.reader.ui.views.multireg

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import app.db.FenroFenEntity
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.databinding.RegisterViewBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.ui.filter.LocalizableDecimalInput
import com.norvezo.reader.ui.views.CustomTextInputLayout

@SuppressLint("ViewConstructor")
class RegisterView : ConstraintLayout, Comparable<RegisterView> {

    /**
     * Each watcher is created once per view so that unbind removes the same instances that bind
     * added.
     */
    private val indexWatcher = InputWatcher(this, Input.Index)
    private val commentWatcher = InputWatcher(this, Input.Comment)

    private val indexInputLayout: CustomTextInputLayout
    private val commentInputLayout: CustomTextInputLayout

    /**
     * Panel that receives title and value rows through insertAtTop and carries the row's combined
     * error and focus styling.
     */
    private val dataInfos: ExtendedRegisterInformation
    private val flowStatus: ImageView
    private val registerConsumptions: TextView
    private val flowRate: TextView

    private val indexInput: LocalizableDecimalInput

    /**
     * Set only by initialise, so reading name or ref before that (toString does) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    /**
     * Null when no meter unit matches the entity's unit id; the feedback texts then format with an
     * empty unit.
     */
    private var unitName: String? = null
    lateinit var ref: String
    /**
     * Sort key for compareTo; it stays 0 until initialise copies it from the entity.
     */
    private var displayOrder = 0
    var consumption = true
    /**
     * -1 until initialise; the populator uses it to find and store this register's entered index
     * and comment.
     */
    var registerId = -1
    /**
     * True when register comments are enabled; setAsLast reads it to decide which field gets the
     * Done action.
     */
    private var indexMode = true

    enum class Input { Index, Comment }

    /**
     * Receives the full new text and which field changed; a null listener means edits are not
     * forwarded.
     */
    var inputListener: ((String, Input) -> Unit)? = null

    var inputComment: String
        get() = commentInputLayout.editText?.text.toString()
        set(value) { commentInputLayout.editText?.setText(value) }

    /**
     * Setting text fires afterTextChanged on an attached watcher, which calls inputListener if one
     * is set.
     */
    var inputValue: String
        get() = indexInput.text.toString()
        set(value) { indexInput.setText(value) }

    /**
     * Turning this off hides the icon and both texts and makes indexFeedback return early; setting
     * it back to true changes no visibility by itself.
     */
    var displayFlowFeedback = true
        set(value) {
            field = value
            if (!value) {
                flowStatus.visibility = View.GONE
                registerConsumptions.visibility = View.GONE
                flowRate.visibility = View.GONE
            }
        }

    /**
     * Inflates register_view and attaches it to this layout, then caches the bound children. Both
     * fields get the Next action so the keyboard moves on, and they show no full-screen extract
     * editor. The index edit text must be a LocalizableDecimalInput, or the cast throws
     * ClassCastException.
     */
    constructor(context: Context) : super(context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: RegisterViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.register_view, this, true)
        indexInputLayout = binding.manualInputLayout
        commentInputLayout = binding.commentInputLayout
        dataInfos = binding.dataInfos
        flowStatus = binding.flowStatus
        registerConsumptions = binding.registerConsumptions
        flowRate = binding.flowRate
        // Keeps the index hint collapsed above the field even while the field is empty.
        indexInputLayout.isExpandedHintEnabled = false
        indexInputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        commentInputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        indexInput = indexInputLayout.editText as LocalizableDecimalInput
        // The index field takes its focus listener through its own customFocusChangeListener
        // property, while the comment field uses the standard setOnFocusChangeListener; they are
        // given 0 and 1 respectively.
        indexInput.customFocusChangeListener = RegisterViewFocusListener(this, 0)
        commentInputLayout.editText?.setOnFocusChangeListener(RegisterViewFocusListener(this, 1))
    }

    @Suppress("unused")
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: RegisterViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.register_view, this, true)
        indexInputLayout = binding.manualInputLayout
        commentInputLayout = binding.commentInputLayout
        dataInfos = binding.dataInfos
        flowStatus = binding.flowStatus
        registerConsumptions = binding.registerConsumptions
        flowRate = binding.flowRate
        indexInputLayout.isExpandedHintEnabled = false
        indexInputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        commentInputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        indexInput = indexInputLayout.editText as LocalizableDecimalInput
        indexInput.customFocusChangeListener = RegisterViewFocusListener(this, 0)
        commentInputLayout.editText?.setOnFocusChangeListener(RegisterViewFocusListener(this, 1))
    }

    /**
     * Disables the error and empties its text, then re-derives the panel state, which stays in
     * error if the comment field still has one.
     */
    fun clearIndexRegisterError() {
        indexInputLayout.isErrorEnabled = false
        indexInputLayout.error = ""
        refreshErrorState()
    }

    fun clearCommentRegisterError() {
        commentInputLayout.isErrorEnabled = false
        commentInputLayout.error = ""
        refreshErrorState()
    }

    /**
     * This method has to be called whenever an error is set or cleared to make sure the error state
     * for the view matches the error state of the text input.
     */
    private fun refreshErrorState() {
        // An error on either field is enough; the panel is cleared only when both fields are free
        // of errors.
        if (indexInputLayout.isErrorEnabled || commentInputLayout.isErrorEnabled) {
            dataInfos.applyErrorState()
        } else {
            dataInfos.clearErrorState()
        }
    }

    /**
     * Only restyles the information panel; it does not move keyboard focus.
     */
    fun setFocusState(focused: Boolean) {
        if (focused) {
            dataInfos.applyFocusState()
        } else {
            dataInfos.clearFocusState()
        }
    }

    /**
     * Error presence is read from isErrorEnabled, which the set and clear methods keep in step
     * with the error text.
     */
    fun hasCommentFieldError(): Boolean = commentInputLayout.isErrorEnabled

    fun hasIndexFieldError(): Boolean = indexInputLayout.isErrorEnabled

    fun setIndexRegisterError(error: String) {
        indexInputLayout.isErrorEnabled = true
        indexInputLayout.error = error
        refreshErrorState()
    }

    fun setCommentRegisterError(error: String) {
        commentInputLayout.isErrorEnabled = true
        commentInputLayout.error = error
        refreshErrorState()
    }

    /**
     * Disables both input layouts; their values and any errors stay as they are.
     */
    fun ensureLockedForEditing() {
        indexInputLayout.isEnabled = false
        commentInputLayout.isEnabled = false
    }

    fun ensureEditable() {
        indexInputLayout.isEnabled = true
        commentInputLayout.isEnabled = true
    }

    /**
     * A null result hides the icon and empties both texts. A result within bounds hides only the
     * icon and still writes its consumption and flow. An out-of-bounds result shows the icon only
     * when the mapper returns a drawable.
     */
    fun indexFeedback(result: IndexFlowResult?) {
        if (!displayFlowFeedback) {
            return
        }
        // A null result maps to false, so there is no icon without a result.
        val newStateVisible = result?.let { !it.withinBounds() } ?: false

        // the status icon is only shown for an out of bounds result that maps to a drawable
        flowStatus.apply {
            if (!newStateVisible) {
                visibility = View.GONE
            } else {
                var drawable: Drawable? = null
                var drawableContentDescription: String? = null
                result?.let {
                    // The mapper returns the drawable and its content description as a pair, so
                    // the description always matches the image set below.
                    val (resultingDrawable, resultingDrawableContentDescription) = ArrowDrawableMapper.toDrawable(it)
                    drawable = resultingDrawable
                    drawableContentDescription = resultingDrawableContentDescription
                }
                if (drawable != null) {
                    visibility = View.VISIBLE
                    contentDescription = drawableContentDescription
                    setImageDrawable(drawable)
                } else {
                    visibility = View.GONE
                }
            }
        }

        // A missing consumption gives empty text rather than a formatted string; the unit falls
        // back to empty when the unit lookup failed.
        val consumptionText = result?.consumption?.let {
            ResourceUtils.getString(2131821826, unitName ?: "", it)
        } ?: ""
        registerConsumptions.text = consumptionText

        val flowText = result?.flowRate?.let { flow ->
            ResourceUtils.getString(2131821825, unitName ?: "", flow)
        } ?: ""
        flowRate.text = flowText
    }

    /**
     * Changes the given field, not this row: the populator passes the main register's index
     * layout, whose keyboard action is set to Next so input moves on from it.
     */
    fun setAsFirst(previousLastRegisterIndexInput: CustomTextInputLayout?) {
        previousLastRegisterIndexInput?.editText?.imeOptions =
                EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    /**
     * Gives Done to the last field this row shows: the comment field in index mode, otherwise the
     * index field, because the comment field is hidden then.
     */
    fun setAsLast() {
        if (indexMode) {
            commentInputLayout.editText?.imeOptions =
                    EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        } else {
            indexInputLayout.editText?.imeOptions =
                    EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }
    }

    /**
     * Must run before name, ref or toString are used. A mandatory entity named X gets the label "X
     * *". In index mode the label fills the first slot of a new panel row; with comments off it
     * fills the second slot and the comment field is hidden.
     */
    fun initialise(entity: FenroFenEntity, indexMode: Boolean) {
        name = entity.name
        ref = entity.ref
        displayOrder = entity.displayOrder
        consumption = entity.consumption
        registerId = entity.registerid.toInt()
        // Null when no unit matches entity.muid.
        unitName = Route.getInstance().meterUnitDao.getById(entity.muid)?.name
        val label = entity.name + if (entity.mandatory) " *" else ""
        this.indexMode = indexMode
        if (indexMode) {
            dataInfos.insertAtTop(label, "")
            return
        }
        // comments disabled: only the index field is shown
        dataInfos.insertAtTop("", label)
        commentInputLayout.isVisible = false
        indexInputLayout.hint = ""
        indexInputLayout.isExpandedHintEnabled = false
        (indexInputLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        indexInputLayout.layoutParams = indexInputLayout.layoutParams
        (dataInfos.layoutParams as ViewGroup.MarginLayoutParams).topMargin += 18
        dataInfos.layoutParams = dataInfos.layoutParams
    }

    override fun toString(): String =
            "RegisterView : {viewId: ${id}" +
                    ", ref : $ref" +
                    ", name: $name" +
                    ", displayOrder: $displayOrder" +
                    '}'

    fun bind() {
        indexInputLayout.editText?.addTextChangedListener(indexWatcher)
        commentInputLayout.editText?.addTextChangedListener(commentWatcher)
    }

    fun unbind() {
        indexInputLayout.editText?.removeTextChangedListener(indexWatcher)
        commentInputLayout.editText?.removeTextChangedListener(commentWatcher)
    }

    /**
     * Sorts ascending by display order; two rows with the same order compare as 0.
     */
    override fun compareTo(other: RegisterView): Int = displayOrder.compareTo(other.displayOrder)

    /**
     * Ignores a null Editable. The listener is read at each change, so replacing inputListener
     * takes effect on the next edit.
     */
    class InputWatcher(
        val registerView: RegisterView,
        val inputType: Input
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            editable?.let {
                registerView.inputListener?.invoke(editable.toString(), inputType)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        fun buildFromRegisterEntity(
            context: Context,
            fenroFenEntity: FenroFenEntity,
            meter: Meter,
            indexMode: Boolean
        ) = RegisterView(context).apply {
            // initialise runs first so the label and registerId exist before extended rows are
            // matched by register id and added. The view also gets a fresh generated id, which the
            // populator's constraints refer to.
            initialise(fenroFenEntity, indexMode)
            id = ViewCompat.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            meter.extendedMeterData.extendedRegisters.forRegisterId(fenroFenEntity.registerid.toInt())
                    ?.dataInfos?.forEach { info ->
                        dataInfos.insertAtTop(info.title, info.value)
                    }
        }
    }

}
