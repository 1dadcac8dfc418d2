package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.norvezo.ui.theme.default_.CoreUiColors as CoreUiColorScheme

/** The app's own colours beside the Material colour scheme, read through [LocalCoreUiColors]. */
@Immutable
data class CoreUiColors(
    val detailsPrimaryBlue: Color,
    val detailsIconGray: Color,
    val historicalReadsItemTitle: Color,
    val whiteText: Color,
    val grayText: Color,
    val lightGrayText: Color,
    val primaryTextLight: Color,
    val primaryTextDark: Color,
    val warningText: Color,
    val expiredText: Color,
    val transparentColor: Color,
    val successGreen: Color,
    val borderGreen: Color,
    val errorRed: Color,
    val crosshairRed: Color,
    val progressInfoRed: Color,
    val accentYellow: Color,
    val accentOrange: Color,
    val formSectionLineColor: Color,
    val formSubsectionLineColor: Color,
    val cardSectionDelineator: Color,
    val pagerIndicatorInactive: Color,
    val previewBackground: Color,
    val previewLightGrayDemo: Color,
    val troubleCodeBackground: Color,
    val skipCodeBackground: Color,
    val topBannerEncryptionWarningBackground: Color,
    val specialInstructionColor: Color,
    val safeguardNoticeColor: Color,
    val photoConfirmButtonColor: Color,
    val addPhotoButtonBackground: Color,
    val addPhotoButtonContent: Color,
    val defaultMapBlue: Color,
    val chartStrokeColor: Color,
    val torteTixProgress: Color,
    val torteTixFrameReceived: Color,
    val textFieldFocusedIndicator: Color,
    val textFieldUnfocusedIndicator: Color,
    val textFieldDisabledIndicator: Color,
    val textFieldCursor: Color,
    val signaturePenColor: Color,
    val signatureLabelGray: Color,
    val signatureCheckGreen: Color,
    val signatureCheckGreenDisabled: Color,
    val signatureCheckGreenOverlay: Color,
    val qrScannerReticleCornerMarker: Color,
)

private val primaryBlue = Color(0xFF00687B)
private val gray = Color(0xFF757575)
private val lightGray = Color(0xFFBDBDBD)
private val green = Color(0xFF2E7D32)
private val red = Color(0xFFBA1A1A)

/** The light colours, the default of [LocalCoreUiColors]. */
val LightCoreUiColors = CoreUiColors(
    detailsPrimaryBlue = primaryBlue,
    detailsIconGray = gray,
    historicalReadsItemTitle = Color(0xFF40484B),
    whiteText = Color.White,
    grayText = gray,
    lightGrayText = lightGray,
    primaryTextLight = Color.White,
    primaryTextDark = Color(0xFF002022),
    warningText = Color(0xFFE65100),
    expiredText = red,
    transparentColor = Color.Transparent,
    successGreen = green,
    borderGreen = green,
    errorRed = red,
    crosshairRed = Color.Red,
    progressInfoRed = red,
    accentYellow = Color(0xFFFFC107),
    accentOrange = Color(0xFFFF9800),
    formSectionLineColor = primaryBlue,
    formSubsectionLineColor = lightGray,
    cardSectionDelineator = Color(0xFFE0E0E0),
    pagerIndicatorInactive = lightGray,
    previewBackground = Color.White,
    previewLightGrayDemo = Color(0xFFF5F5F5),
    troubleCodeBackground = Color(0xFFFFDAD6),
    skipCodeBackground = Color(0xFFFFF3E0),
    topBannerEncryptionWarningBackground = Color(0xFFFFF3E0),
    specialInstructionColor = Color(0xFF9B44B3),
    safeguardNoticeColor = red,
    photoConfirmButtonColor = green,
    addPhotoButtonBackground = primaryBlue,
    addPhotoButtonContent = Color.White,
    defaultMapBlue = Color(0xFF1E88E5),
    chartStrokeColor = primaryBlue,
    torteTixProgress = Color(0xFF08C1EE),
    torteTixFrameReceived = green,
    textFieldFocusedIndicator = primaryBlue,
    textFieldUnfocusedIndicator = gray,
    textFieldDisabledIndicator = lightGray,
    textFieldCursor = primaryBlue,
    signaturePenColor = Color.Black,
    signatureLabelGray = gray,
    signatureCheckGreen = green,
    signatureCheckGreenDisabled = green.copy(alpha = 0.38f),
    signatureCheckGreenOverlay = green.copy(alpha = 0.6f),
    qrScannerReticleCornerMarker = Color.White,
)

private fun style(size: TextUnit, weight: FontWeight = FontWeight.Normal) = TextStyle(fontSize = size, fontWeight = weight)
private fun span(weight: FontWeight, size: TextUnit = TextUnit.Unspecified) = SpanStyle(fontSize = size, fontWeight = weight)

/** The default text styles, the default of [LocalCoreUiTypography]. */
val DefaultCoreUiTypography = CoreUiTypography(
    indexInputTextStyle = style(24.sp, FontWeight.Bold),
    registerExtendedInfoSpanTitle = span(FontWeight.SemiBold),
    registerExtendedInfoSpanValue = span(FontWeight.Normal),
    primarySwitchOff = style(14.sp),
    primarySwitchOn = style(14.sp, FontWeight.Bold),
    progressTrackingItemTitle = style(14.sp, FontWeight.SemiBold),
    progressTrackingItemValue = style(14.sp),
    surveyItemRowTextStyle = style(16.sp),
    mainButtonSectionAlarmsTextStyle = style(12.sp, FontWeight.Bold),
    commentInputTextStyle = style(16.sp),
    meterInfoText = style(14.sp),
    searchTextStyle = style(16.sp),
    searchPlaceholderStyle = style(16.sp, FontWeight.Light),
    saveReadButtonTextStyle = style(16.sp, FontWeight.Bold),
    addPhotoButtonTextStyle = style(14.sp, FontWeight.SemiBold),
    deleteButtonTextStyle = style(14.sp, FontWeight.SemiBold),
    topBannerTitleTextStyle = style(16.sp, FontWeight.Bold),
    topBannerMessageTextStyle = style(14.sp),
    formSectionTitleTextStyle = style(18.sp, FontWeight.Bold),
    detailsLabelPrimaryStyle = style(14.sp, FontWeight.SemiBold),
    entityInfoSectionTitle = style(14.sp, FontWeight.SemiBold),
    entityInfoSectionValue = style(14.sp),
    readHistoryItemTitle = style(12.sp),
    readHistoryTitleBold = style(12.sp, FontWeight.Bold),
    readHistoryItemValue = style(14.sp),
    alertTitleStyle = style(18.sp, FontWeight.Bold),
    alertTextStyle = style(14.sp),
    chipSmallTextStyle = style(12.sp),
    chipMediumTextStyle = style(14.sp),
    chipLargeTextStyle = style(16.sp),
    chipTextStyleDefault = style(14.sp),
    chipTextStyleSelected = style(14.sp, FontWeight.Bold),
    expiredTextStyle = style(12.sp, FontWeight.Bold),
    labelTitleSpan = span(FontWeight.SemiBold, 14.sp),
    labelValueSpan = span(FontWeight.Normal, 14.sp),
    labelTitleLargeSpan = span(FontWeight.SemiBold, 18.sp),
    labelValueLargeSpan = span(FontWeight.Normal, 18.sp),
    serialRefTitleSpan = span(FontWeight.SemiBold),
    serialRefValueSpan = span(FontWeight.Normal),
    boldTextSpan = span(FontWeight.Bold),
    semiBoldTextSpan = span(FontWeight.SemiBold),
    lightTextSpan = span(FontWeight.Light),
    indexErrorTextStyle = style(12.sp),
    selectGroupTitleStyle = style(14.sp, FontWeight.Bold),
    bodySmallNormalStyle = style(12.sp),
    dialogTitleExtraBoldStyle = style(20.sp, FontWeight.ExtraBold),
    splitButtonTextStyle = style(14.sp, FontWeight.SemiBold),
    dialogButtonTextStyle = style(14.sp, FontWeight.Bold),
    blockTextButtonPrimaryTextStyle = style(16.sp, FontWeight.Bold),
    outlinedButtonPrimaryTextStyle = style(16.sp, FontWeight.SemiBold),
    defaultDialogContent = style(14.sp),
    defaultDialogTitle = style(18.sp, FontWeight.Bold),
    selectItemTextStyle = style(16.sp),
    groupSkipSummaryTextStyle = style(14.sp),
    tamperIndexTextStyle = style(14.sp, FontWeight.Bold),
    registerConsumptionTextStyle = style(14.sp),
)

/** The default length limits of the text inputs, the default of [LocalCoreUiInputConstraints]. */
val DefaultCoreUiInputConstraints = CoreUiInputConstraints(
    default = InputConstraint(255),
    serialNumber = InputConstraint(50),
    comment = InputConstraint(255),
    photoComment = InputConstraint(255),
    password = InputConstraint(128),
    search = InputConstraint(100),
    address = InputConstraint(255),
    sequence = InputConstraint(10),
    meterComment = InputConstraint(255),
    phoneNumber = InputConstraint(20),
    specialInstruction = InputConstraint(255),
    safeguardNotice = InputConstraint(255),
    replacementReason = InputConstraint(255),
    propertyRef = InputConstraint(50),
)

val LocalCoreUiColors = staticCompositionLocalOf { LightCoreUiColors }
val LocalCoreUiTypography = staticCompositionLocalOf { DefaultCoreUiTypography }
val LocalCoreUiInputConstraints = staticCompositionLocalOf { DefaultCoreUiInputConstraints }

/** The Material typography of the app's screens. */
val NorvezoTypography = Typography()

/** Material theme with the app's colour scheme, and the core UI colours, text styles and input limits. */
@Composable
fun CoreUiTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalCoreUiColors provides LightCoreUiColors,
        LocalCoreUiTypography provides DefaultCoreUiTypography,
        LocalCoreUiInputConstraints provides DefaultCoreUiInputConstraints,
    ) {
        MaterialTheme(colorScheme = CoreUiColorScheme, typography = NorvezoTypography, content = content)
    }
}

/** [CoreUiTheme] around a Material surface of the theme's background. */
@Composable
fun CoreUiSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    CoreUiTheme {
        Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) {
            content()
        }
    }
}
