/*
 * Bundles a fixed set of Compose text styles into one immutable value, with each property naming a
 * single style slot. It contains no logic. Most slots hold TextStyle, while the properties ending
 * in Span hold SpanStyle. Because all properties are vals, changing a style means building a new
 * instance.
 */
package core.ui.constraints

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * As a data class it gets structural equality and copy(), so a variant can be made by copying with
 * only the differing styles named. No parameter has a default, so constructing it requires every
 * style. The SpanStyle fields carry only character-level attributes such as font, weight and
 * color, applied to ranges inside an AnnotatedString, whereas TextStyle also carries paragraph
 * settings like alignment and line height.
 */
data class CoreUiTypography(
    val indexInputTextStyle: TextStyle,
    val registerExtendedInfoSpanTitle: SpanStyle,
    val registerExtendedInfoSpanValue: SpanStyle,
    val primarySwitchOff: TextStyle,
    val primarySwitchOn: TextStyle,
    val progressTrackingItemTitle: TextStyle,
    val progressTrackingItemValue: TextStyle,
    val surveyItemRowTextStyle: TextStyle,
    val mainButtonSectionAlarmsTextStyle: TextStyle,
    val commentInputTextStyle: TextStyle,
    val meterInfoText: TextStyle,
    val searchTextStyle: TextStyle,
    val searchPlaceholderStyle: TextStyle,
    val saveReadButtonTextStyle: TextStyle,
    val addPhotoButtonTextStyle: TextStyle,
    val deleteButtonTextStyle: TextStyle,
    val topBannerTitleTextStyle: TextStyle,
    val topBannerMessageTextStyle: TextStyle,
    val formSectionTitleTextStyle: TextStyle,
    val detailsLabelPrimaryStyle: TextStyle,
    val entityInfoSectionTitle: TextStyle,
    val entityInfoSectionValue: TextStyle,
    val readHistoryItemTitle: TextStyle,
    val readHistoryTitleBold: TextStyle,
    val readHistoryItemValue: TextStyle,
    val alertTitleStyle: TextStyle,
    val alertTextStyle: TextStyle,
    val chipSmallTextStyle: TextStyle,
    val chipMediumTextStyle: TextStyle,
    val chipLargeTextStyle: TextStyle,
    val chipTextStyleDefault: TextStyle,
    val chipTextStyleSelected: TextStyle,
    val expiredTextStyle: TextStyle,
    val labelTitleSpan: SpanStyle,
    val labelValueSpan: SpanStyle,
    val labelTitleLargeSpan: SpanStyle,
    val labelValueLargeSpan: SpanStyle,
    val serialRefTitleSpan: SpanStyle,
    val serialRefValueSpan: SpanStyle,
    val boldTextSpan: SpanStyle,
    val semiBoldTextSpan: SpanStyle,
    val lightTextSpan: SpanStyle,
    val indexErrorTextStyle: TextStyle,
    val selectGroupTitleStyle: TextStyle,
    val bodySmallNormalStyle: TextStyle,
    val dialogTitleExtraBoldStyle: TextStyle,
    val splitButtonTextStyle: TextStyle,
    val dialogButtonTextStyle: TextStyle,
    val blockTextButtonPrimaryTextStyle: TextStyle,
    val outlinedButtonPrimaryTextStyle: TextStyle,
    val defaultDialogContent: TextStyle,
    val defaultDialogTitle: TextStyle,
    val selectItemTextStyle: TextStyle,
    val groupSkipSummaryTextStyle: TextStyle,
    val tamperIndexTextStyle: TextStyle,
    val registerConsumptionTextStyle: TextStyle,
)
