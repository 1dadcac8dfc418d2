/*
 * Lists every error a register reading can raise, and attaches four things to each one: a string
 * resource for its message, a priority, a blockSaving flag and the matching FailedReadReason. Each
 * entry maps to the FailedReadReason of the same name, so one enum value can be turned into the
 * other by field access alone. toMessage turns the stored resource id into text through
 * ResourceUtils. No entry sets group, so every entry takes RegisterErrorGroup.None.
 */
package com.norvezo.reader.screens.garsarel.garsarel.multireg

import com.norvezo.common.model.dao.FailedReadReason
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils

// All error possibilities for a register.
enum class FenroFenError(
    private val resourceInt: Int,
    val priority: Int = 0,
    val blockSaving: Boolean = false,
    val failedReadReason: FailedReadReason,
    val group: RegisterErrorGroup = RegisterErrorGroup.None
) {
    /**
     * Only MissingMandatory and IndexWithSkipCode set blockSaving to true; every other entry
     * either passes false or takes the default.
     */
    MissingMandatory(R.string.missing_required_imagery_or_reading, priority = 3, blockSaving = true, failedReadReason = FailedReadReason.MissingMandatory),
    MissingOptional(R.string.missing_reading, priority = 3, blockSaving = false, failedReadReason = FailedReadReason.MissingOptional),
    IndexWithSkipCode(R.string.index_with_skip_register, priority = 3, blockSaving = true, failedReadReason = FailedReadReason.IndexWithSkipCode),
    RegisterCommentWithSkipCode(R.string.register_comment_with_skip_code, priority = 3, blockSaving = false, failedReadReason = FailedReadReason.RegisterCommentWithSkipCode),
    FormatIncorrect(R.string.format_incorrect, priority = 2, failedReadReason = FailedReadReason.FormatIncorrect),
    GreaterRegisterMaximum(R.string.greater_than_expected_maximum, priority = 1, failedReadReason = FailedReadReason.GreaterRegisterMaximum),
    NotEnoughDials(R.string.not_enough_dials, priority = 2, failedReadReason = FailedReadReason.NotEnoughDials),
    TooManyDials(R.string.too_many_dials, priority = 2, failedReadReason = FailedReadReason.TooManyDials),
    NotEnoughDecimals(R.string.not_enough_decimals, priority = 1, failedReadReason = FailedReadReason.NotEnoughDecimals),
    TooManyDecimals(R.string.too_many_decimals, priority = 1, failedReadReason = FailedReadReason.TooManyDecimals),
    HiCheckFailedRed(R.string.exceeded_high_limit, priority = 1, failedReadReason = FailedReadReason.HiCheckFailedRed),
    /**
     * The Red and Amber variants of the high and low checks share one message string. They differ
     * only in priority and FailedReadReason, so the message text alone cannot tell them apart.
     */
    HiCheckFailedAmber(R.string.exceeded_high_limit, priority = 0, failedReadReason = FailedReadReason.HiCheckFailedAmber),
    LoCheckFailedRed(R.string.less_than_expected_minimum, priority = 0, failedReadReason = FailedReadReason.LoCheckFailedRed),
    LoCheckFailedAmber(R.string.less_than_expected_minimum, priority = 0, failedReadReason = FailedReadReason.LoCheckFailedAmber),
    NegativeFlow(R.string.negative_flow, priority = 0, failedReadReason = FailedReadReason.NegativeFlow),
    NoUsage(R.string.no_change_in_reading, priority = 1, failedReadReason = FailedReadReason.NoUsage),

    /**
     * From here to the end, no entry passes a priority or blockSaving, so these entries have
     * priority 0 and do not block saving.
     */
    SelectedCodeMissingRequiredComment(R.string.selected_code_missing_required_comment, failedReadReason = FailedReadReason.SelectedCodeMissingRequiredComment),
    SelectedCodeMissingRequiredSkip(R.string.selected_code_missing_required_skip, failedReadReason = FailedReadReason.SelectedCodeMissingRequiredSkip),
    SelectedCodeMissingRequiredPhoto(R.string.selected_code_missing_required_photo, failedReadReason = FailedReadReason.SelectedCodeMissingRequiredPhoto),
    SelectedCodeMissingChild(R.string.selected_code_missing_child, failedReadReason = FailedReadReason.SelectedCodeMissingChild),
    SelectedCodeMissingParent(R.string.selected_code_missing_parent, failedReadReason = FailedReadReason.SelectedCodeMissingParent),

    UnrecognisedTroubleCodeText(R.string.unrecognised_register_trouble_code, failedReadReason = FailedReadReason.UnrecognisedTroubleCodeText),
    /**
     * This semicolon closes the entry list, which Kotlin requires before the enum can declare
     * members.
     */
    ;

    /**
     * The message is looked up again through ResourceUtils on every call, not cached when the
     * entry is built.
     */
    fun toMessage() = ResourceUtils.getString(resourceInt)

    /**
     * The companion has no members, but it gives FenroFenError.Companion extension functions a
     * receiver to attach to.
     */
    companion object
}
