/*
 * Catalogs validation errors, each with five flags and a string resource id. The getters at the
 * end derive from the flags: isActionable inverts isBlocking and isRegister inverts isGlobal, so
 * each constant is either global or register-scoped, never both.
 */
package com.norvezo.syvivik.domain.validation

import app.ids.StringIds

/**
 * Arguments are positional in this order: global, blocking, workflow trigger, workflow-only, asset
 * form, then res. The flag defaults go unused, since every constant passes all six.
 */
enum class SyviVikValidationError(
    val isGlobal: Boolean = false,
    val isBlocking: Boolean = false,
    val canTriggerWorkflow: Boolean = false,
    val onlyApplicableToWorkflows: Boolean = false,
    val isAssetFormError: Boolean = false,
    internal val res: Int
) {
    /**
     * Global but non-blocking; MissingSkipCode, MissingMeterActions and
     * AllRegistersOptionalAndOmitted are the non-asset global entries that also block.
     */
    SelectedCodeMissingRequiredComment(true, false, false, false, false, StringIds.selected_code_requires_comment),
    SelectedCodeMissingRequiredSkip(true, false, false, false, false, StringIds.selected_code_missing_skip),
    SelectedCodeMissingRequiredPhoto(true, false, false, false, false, StringIds.selected_code_missing_photo),
    MissingSkipCode(true, true, false, false, false, StringIds.skips_require_skip_code),
    MeterAlwaysNeedsAComment(true, false, false, false, false, StringIds.meter_requires_comment),
    SelectedCodeMissingChild(true, false, false, false, false, StringIds.selected_code_missing_child),
    SelectedCodeMissingParent(true, false, false, false, false, StringIds.selected_code_missing_parent),
    MissingMeterActions(true, true, false, false, false, StringIds.error_answer_is_mandatory),
    /**
     * MissingMandatory blocks and MissingOptional does not; IndexWithSkipCode is the only other
     * blocking register-scoped entry.
     */
    MissingMandatory(false, true, false, false, false, StringIds.missing_mandatory_index),
    MissingOptional(false, false, false, false, false, StringIds.missing_optional_index),
    AllRegistersOptionalAndOmitted(true, true, false, false, false, StringIds.all_optional_omitted),
    IndexWithSkipCode(false, true, false, false, false, StringIds.index_with_skip_code),
    MissingConditionalSurvey(true, false, false, false, false, StringIds.conditional_survey_required),
    RegisterCommentWithSkipCode(false, false, false, false, false, StringIds.register_comment_skip_code),
    /**
     * Format, dial, decimal and maximum checks are register-scoped with every flag false.
     */
    FormatIncorrect(false, false, false, false, false, StringIds.format_incorrect),
    NotEnoughDials(false, false, false, false, false, StringIds.not_enough_dials),
    TooManyDials(false, false, false, false, false, StringIds.register_error_too_many_dials),
    GreaterRegisterMaximum(false, false, false, false, false, StringIds.greater_register_max),
    NotEnoughDecimals(false, false, false, false, false, StringIds.not_enough_decimals),
    TooManyDecimals(false, false, false, false, false, StringIds.too_many_decimals),
    /**
     * These set only canTriggerWorkflow, so they stay register-scoped and actionable.
     */
    HiCheckFailedRed(false, false, true, false, false, StringIds.high_check_failed_red),
    HiCheckFailedAmber(false, false, true, false, false, StringIds.high_check_failed_amber),
    LoCheckFailedRed(false, false, true, false, false, StringIds.low_check_failed_red),
    LoCheckFailedAmber(false, false, true, false, false, StringIds.low_check_failed_ember),
    NegativeFlow(false, false, true, false, false, StringIds.negative_flow),
    NoUsage(false, false, true, false, false, StringIds.no_usage),
    /**
     * The only constant with onlyApplicableToWorkflows true.
     */
    DetectedRollover(false, false, true, true, false, StringIds.rollover_detected),
    /**
     * Only asset form entries set isAssetFormError; all are global and blocking, so isActionable
     * is false for them.
     */
    AssetFormPhoneNumber(true, true, false, false, true, StringIds.asset_management_error_phone),
    AssetFormMiuSerial(true, true, false, false, true, StringIds.asset_management_error_miu),
    AssetFormMeterSerial(true, true, false, false, true, StringIds.asset_management_error_meter_serial),
    AssetFormCustomerName(true, true, false, false, true, StringIds.asset_management_error_customer_name),
    AssetFormMeterComment(true, true, false, false, true, StringIds.asset_management_error_meter_comment),
    AssetFormMeterNote(true, true, false, false, true, StringIds.asset_management_error_meter_note);

    val stringRes get() = res
    /**
     * Example: MissingSkipCode blocks, so this is false; MissingOptional does not, so it is true.
     */
    val isActionable get() = !isBlocking
    val isRegister get() = !isGlobal
}
