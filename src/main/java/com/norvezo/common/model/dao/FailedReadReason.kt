/*
 * Lists the reasons a read can fail validation or be flagged, covering missing values, skip codes,
 * format and dial or decimal counts, high and low checks, flow, trouble codes and short asset form
 * fields. Each constant carries a fixed lowercase snake_case key in printedForReason.
 */
package com.norvezo.common.model.dao

/**
 * printedForReason does not always mirror the constant name, so match on this string rather than
 * deriving it from the name.
 */
enum class FailedReadReason(val printedForReason: String) {
    MissingMandatory("missing_mandatory"),
    MissingOptional("missing_optional"),
    MissingMandatoryComment("missing_mandatory_comment"),
    IndexWithSkipCode("index_with_skip_code"),
    RegisterCommentWithSkipCode("register_comment_with_skip_code"),
    FormatIncorrect("format_incorrect"),
    /**
     * Its key says greater_than_meter_format_maximum, while the constant says Register.
     */
    GreaterRegisterMaximum("greater_than_meter_format_maximum"),
    NotEnoughDials("not_enough_dials"),
    TooManyDials("too_many_dials"),
    NotEnoughDecimals("not_enough_decimals"),
    TooManyDecimals("too_many_decimals"),
    /**
     * The Hi and Lo constants print as high and low in their keys.
     */
    HiCheckFailedRed("high_check_failed_red"),
    HiCheckFailedAmber("high_check_failed_amber"),
    LoCheckFailedRed("low_check_failed_red"),
    LoCheckFailedAmber("low_check_failed_amber"),
    NegativeFlow("negative_flow"),
    NoUsage("no_usage"),
    SelectedCodeMissingRequiredComment("selected_code_missing_required_comment"),
    SelectedCodeMissingRequiredSkip("selected_code_missing_required_skip"),
    SelectedCodeMissingRequiredPhoto("selected_code_missing_required_photo"),
    SelectedCodeMissingChild("selected_code_missing_child"),
    SelectedCodeMissingParent("selected_code_missing_parent"),
    UnrecognisedTroubleCodeText("unrecognised_trouble_code_text"),
    /**
     * Every AssetForm key adds a _too_short suffix that the constant names leave out.
     */
    AssetFormPhone("asset_form_phone_too_short"),
    AssetFormMiu("asset_form_miu_too_short"),
    AssetFormMeterSerial("asset_form_meter_serial_too_short"),
    AssetFormCustomerName("asset_form_customer_name_too_short"),
    AssetFormMeterComment("asset_form_meter_comment_too_short"),
    AssetFormMeterNote("asset_form_meter_note_too_short"),
}
