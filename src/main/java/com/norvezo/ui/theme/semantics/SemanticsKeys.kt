/*
 * Declares, in one object, the custom Compose semantics property keys that UI nodes can carry so
 * they can be found or checked in the semantics tree. Each key pairs a name string with a value
 * type. Unit keys mark a node by their presence alone. Keys typed String, Int, Boolean,
 * RegisterOrder, StepId, SemanticsId, Pair and the rest carry a value that tells apart several
 * nodes sharing one key. The nested objects AssetSection and RdcSurvey group keys under a longer
 * qualified path. The object holds no mutable state, and on the JVM each object's keys are created
 * once, on that object's first access.
 */
package com.norvezo.ui.theme.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import kotlin.Pair

/**
 * Keys are compared by object identity, because SemanticsPropertyKey does not override equality. A
 * value set through one of these properties is therefore only found through the same property. Two
 * keys with equal name strings would still be distinct, and the name string only labels the key
 * when the tree is printed. No key here passes a merge policy, so each uses the library default
 * when descendants are merged into a node.
 */
object SemanticsKeys {
    /**
     * The value pairs a RegisterOrder with a String, and Pair compares both components, so a
     * matcher must supply both. The same RegisterOrder with a different String does not match.
     */
    val RegisterFlowDeviationIcon = SemanticsPropertyKey<Pair<RegisterOrder,String>>("register-flow-deviation-icon")

    /**
     * A Unit key holds only Unit, so setting it just marks the node. A check that the key is
     * defined is the only useful query, since every tagged node holds the same value.
     */
    val ReadCommentError = SemanticsPropertyKey<Unit>("read-comment-error")

    val EditSafeguardNoticeMenuOption = SemanticsPropertyKey<Unit>("edit-safeguard-menu-option")
    val EditSpecialInstructionMenuOption = SemanticsPropertyKey<Unit>("edit-special-instruction-menu-option")
    val ResequenceFlagMenuOption = SemanticsPropertyKey<Unit>("resequence-flag-menu-option")
    val EditSafeguardNoticeText = SemanticsPropertyKey<Unit>("edit-safeguard-notice-text")
    /**
     * The String value is what tells several dropdowns apart under this one key. Matching uses
     * String equality, so case and spacing must be identical.
     */
    val EditSafeguardNoticeDropdown = SemanticsPropertyKey<String>("edit-safeguard-notice-dropdown")
    /**
     * Items take a separate key from the dropdown itself, so a lookup by this key never returns
     * the dropdown node, even when both hold the same String.
     */
    val EditSafeguardNoticeDropdownItem = SemanticsPropertyKey<String>("edit-safeguard-notice-dropdown-item")
    val EditSafeguardNoticeConfirm = SemanticsPropertyKey<Unit>("edit-safeguard-notice-confirm-button")

    val EditSpecialInstructionText = SemanticsPropertyKey<Unit>("edit-special-instruction-text")
    val EditSpecialInstructionConfirm = SemanticsPropertyKey<Unit>("edit-special-instruction-confirm-button")

    val AcknowledgeSpecialInstruction = SemanticsPropertyKey<Unit>("acknowledge-special-instruction")
    val SpecialInstructionText = SemanticsPropertyKey<Unit>("special-instruction-text")

    val AcknowledgeSafeguardNotice = SemanticsPropertyKey<Unit>("acknowledge-safeguard-notice")
    val SafeguardNoticeText = SemanticsPropertyKey<Unit>("safeguard-notice-text")

    val SafeguardZoneArrivalNotice = SemanticsPropertyKey<Unit>("safeguard-zone-arrival-notice")

    val IotClockdriftButton = SemanticsPropertyKey<Unit>("iot-clockdrift-button")

    val ScheduleExpiredText = SemanticsPropertyKey<Unit>("schedule-expired-dialog-text")
    val ScheduleExpiredTextOKButton = SemanticsPropertyKey<Unit>("schedule-expired-dialog-ok-button")

    /**
     * The name string uses different words than the property. Lookups go by the key object, so the
     * property name is what code must reference.
     */
    val OutsideReadWindowDialogText = SemanticsPropertyKey<Unit>("outside-appt-time-dialog-text")
    val OutsideReadWindowDialogOkButton = SemanticsPropertyKey<Unit>("outside-appt-time-dialog-ok-button")
    val OutsideReadWindowDialogCancelButton = SemanticsPropertyKey<Unit>("outside-appt-time-dialog-cancel-button")

    val ProgressTrackingActionButton = SemanticsPropertyKey<Unit>("progress-tracking-action-button")
    val MeterActionsSection = SemanticsPropertyKey<Unit>("meter-actions-section")

    val DialogContinue = SemanticsPropertyKey<Unit>("continue-dialog-option")
    /**
     * Each dialog's continue button has its own Unit key, so buttons that look alike are told
     * apart by which key they carry, not by a value.
     */
    val DialogContinueCancelHardwareOp = SemanticsPropertyKey<Unit>("continue-hardware-cancellation-dialog-button")
    val DialogContinueDeleteRead = SemanticsPropertyKey<Unit>("continue-delete-read-dialog-button")

    /**
     * A Boolean key has two values, so matchers on true and on false select disjoint nodes, while
     * a check that the key is defined matches both.
     */
    val MiuReplaceOrAddOrCancelButton = SemanticsPropertyKey<Boolean>("miu-replace-add-ops-button")

    /**
     * The String value distinguishes one open-survey button from another under the same key.
     */
    val OpenSurveyButton = SemanticsPropertyKey<String>("open-survey-button")
    val ToggleSurveySectionExpanded = SemanticsPropertyKey<Unit>("expandable-survey-section-toggle")

    val SyviVikButtonSkip = SemanticsPropertyKey<Unit>("reading-form-button-skip")
    val GroupSkipActivitySubmit = SemanticsPropertyKey<Unit>("group-skip-activity-submit")
    val GroupSkipActivitySkipAllRadio = SemanticsPropertyKey<Unit>("group-skip-activity-skip-all-radio")
    val GroupSkipActivityBackButton = SemanticsPropertyKey<Unit>("group-skip-activity-back-button")
    val OpenSingleSkipCodes = SemanticsPropertyKey<Unit>("open-single-skip-codes")
    val SingleSkipCodeSwitch = SemanticsPropertyKey<Unit>("single-skip-code-switch")
    val GroupSkipDialogGoBackButton = SemanticsPropertyKey<Unit>("group-skip-go-back")
    val GroupSkipCurrentButton = SemanticsPropertyKey<Unit>("group-skip-skip-current")
    val GroupSkipAllButton = SemanticsPropertyKey<Unit>("group-skip-skip-all")

    val SyviVikBack = SemanticsPropertyKey<Unit>("reading-form-back-button")
    val SaveReviewPhotoImage = SemanticsPropertyKey<Unit>("save-review-photo-image")
    val EnterPhotoComment = SemanticsPropertyKey<Unit>("enter-photo-comment")
    val PhotoCategorySelection = SemanticsPropertyKey<Unit>("photo-category-selection")
    /**
     * Unlike PhotoCategorySelection above, this key carries a String, so individual category
     * entries can be picked by value.
     */
    val PhotoCategoryDropdown = SemanticsPropertyKey<String>("photo-category-dropdown")

    val LorsaRelCorrectedIndex = SemanticsPropertyKey<Unit>("tamper-reset-corrected-index")
    val MaxAttemptsSaveButton = SemanticsPropertyKey<Unit>("max-attempts-save-button")
    val MaxAttemptsComment = SemanticsPropertyKey<Unit>("max-attempts-comment")

    val TakeConditionalSurvey = SemanticsPropertyKey<Unit>("take-conditional-survey")

    val AddPhoto = SemanticsPropertyKey<Unit>("add-photo-reading-form")
    /**
     * The Int is read from the node's current semantics, so it reflects the last composition. For
     * example, with two local photos the value is 2, and a matcher expecting 1 no longer matches.
     */
    val SyviVikLocalPhotoCount = SemanticsPropertyKey<Int>("reading-form-local-photo-count")

    val PhotoCaptureButton = SemanticsPropertyKey<Unit>("photo-capture-button")
    val PhotoConfirmButton = SemanticsPropertyKey<Unit>("photo-confirm-button")
    val PhotoDiscardButton = SemanticsPropertyKey<Unit>("photo-discard-button")

    val ResetAlarmsButton = SemanticsPropertyKey<Unit>("reset-alarms-button")
    /**
     * The String value selects one alarm label among several tagged with this key.
     */
    val ResetAlarmLabel = SemanticsPropertyKey<String>("reset-alarm-label")

    val LorsaRelReconfigureButton = SemanticsPropertyKey<Unit>("tamper-reset-reconfigure-button")
    /**
     * The String value distinguishes one index label from another under this key.
     */
    val LorsaRelTamperIndexLabel = SemanticsPropertyKey<String>("tamper-reset-index-label")

    val LaunchSelnoTecButton = SemanticsPropertyKey<Unit>("launch-wireless-reading-button")

    /**
     * These three keys carry a RegisterOrder, so each register's rate, consumption and name nodes
     * can be matched by key and RegisterOrder together. The same RegisterOrder under two keys
     * addresses two different nodes.
     */
    val RegisterFlowRate = SemanticsPropertyKey<RegisterOrder>("register-flow-rate")
    val RegisterConsumption = SemanticsPropertyKey<RegisterOrder>("register-consumption")
    val RegisterName = SemanticsPropertyKey<RegisterOrder>("register-name")
    /**
     * Like the flow-deviation key, this pairs a RegisterOrder with a String, and both must be
     * equal for a match.
     */
    val RegExtInfo = SemanticsPropertyKey<Pair<RegisterOrder, String>>("register-ext-info")

    val SaveWithConfiguration = SemanticsPropertyKey<Unit>("save-with-configuration")
    val SaveWithoutConfiguration = SemanticsPropertyKey<Unit>("save-without-configuration")

    val ReplaceMeterMenuItem = SemanticsPropertyKey<Unit>("replace-meter-menu-item")

    val CancelWirelessReadingDialog = SemanticsPropertyKey<Unit>("cancel-wireless-reading-dialog")
    val CloseWirelessReadingDialog = SemanticsPropertyKey<Unit>("close-wireless-reading-dialog")
    val TransponderListWirelessReadingDialog = SemanticsPropertyKey<Unit>("transponder-list-wireless-reading-dialog")
    val WirelessReadingProgressMessage = SemanticsPropertyKey<Unit>("wireless-reading-progress-message")

    val GarraLinMiuTypeSelection = SemanticsPropertyKey<Unit>("hardware-management-miu-type-selection")
    /**
     * The String value tells one option in the type dropdown from another. The name string says
     * dropdown although the property says option.
     */
    val GarraLinMiuTypeOption = SemanticsPropertyKey<String>("hardware-management-miu-type-dropdown")

    val MeterListMenuAddNewMeter = SemanticsPropertyKey<Unit>("meter-list-menu-add-new-meter")
    val MeterListMenuAddAdhocRead = SemanticsPropertyKey<Unit>("meter-list-menu-add-adhoc-read")
    val MeterListMenu = SemanticsPropertyKey<Unit>("meter-list-menu")

    /**
     * A Boolean key, so matching on true or false selects only nodes in that state.
     */
    val TorteTixToggle = SemanticsPropertyKey<Boolean>("background-reading-toggle")

    val GarraLinMeterSerial = SemanticsPropertyKey<Unit>("hardware-management-meter-serial")
    /**
     * The declaration wraps onto the next line but is an ordinary Unit key.
     */
    val GarraLinManulReadIndexInput =
        SemanticsPropertyKey<Unit>("hardware-management-manual-index")
    /**
     * The entry and its error label are separate String keys, so a test can match the error node
     * independently of the entry it belongs to.
     */
    val GarraLinMiuEntry = SemanticsPropertyKey<String>("hardware-management-miu-entry")
    val GarraLinMiuEntryError = SemanticsPropertyKey<String>("hardware-management-miu-entry-error")

    val SaveGarraLinForm = SemanticsPropertyKey<Unit>("save-hardware-management-form")

    val TransponderRequiredSnackbar = SemanticsPropertyKey<Unit>("transponder-required-snackbar")

    val SaveHardwareAttributesButton = SemanticsPropertyKey<Unit>("save-hardware-attributes-button")

    val SaveManualreplacementButton = SemanticsPropertyKey<Unit>("save-manual-replacement-button")

    /**
     * Input, order and index error each carry a RegisterOrder, so one register's input and its
     * error label share a RegisterOrder value but not a key.
     */
    val RegisterInput = SemanticsPropertyKey<RegisterOrder>("register-input-value")
    /**
     * This property has the same name as the RegisterOrder type. Inside this object, a bare
     * RegisterOrder in a type position names the type, while in an expression it names this key.
     * Code here that needs the type's companion or constructor must qualify it.
     */
    val RegisterOrder = SemanticsPropertyKey<RegisterOrder>("register-input-order")
    val RegisterIndexError = SemanticsPropertyKey<RegisterOrder>("register-index-error")

    /**
     * The comment input and its error label are keyed by RegisterOrder, as the index keys above
     * are, so each register has its own pair.
     */
    val RegisterCommentInput = SemanticsPropertyKey<RegisterOrder>("register-comment-input")
    val RegisterCommentError = SemanticsPropertyKey<RegisterOrder>("register-comment-error")

    val ReaderCodesButton = SemanticsPropertyKey<Unit>("reader-codes-button")
    /**
     * A Boolean key on the list root. Matching on a specific value narrows to roots in that state,
     * while checking for the key finds any root.
     */
    val ReaderCodeListSemanticsNode = SemanticsPropertyKey<Boolean>("reader-code-list-root")
    /**
     * The String value selects one reader code item among the list's children.
     */
    val ReaderCodeItem = SemanticsPropertyKey<String>("reader-codes-item")
    val ReaderCodeSearchInput = SemanticsPropertyKey<Unit>("reader-code-search-input")
    val ConfirmReaderCodesButton = SemanticsPropertyKey<Unit>("reader-code-confirm-button")

    val SyviVikUnlockButton = SemanticsPropertyKey<Unit>("reading-form-unlock-button")
    val SyviVikCancelButton = SemanticsPropertyKey<Unit>("reading-form-cancel-button")
    val SyviVikSaveReadButton = SemanticsPropertyKey<Unit>("reading-form-save-read-button")
    val SyviVikDeleteReadButton = SemanticsPropertyKey<Unit>("reading-form-delete-read-button")
    val SyviVikSaveRevisitButton = SemanticsPropertyKey<Unit>("reading-form-save-revisit-button")
    val SyviVikSaveSurveySkipButton = SemanticsPropertyKey<Unit>("reading-form-save-survey-skip")
    val SyviVikSecureInfoTitle = SemanticsPropertyKey<Unit>("reading-form-secure-info-title")
    val SyviVikSecureInfoDialogPasswordTextfield = SemanticsPropertyKey<Unit>("reading-form-secure-info-dialog-password-textfield")
    val SyviVikSecureInfoDialogPasswordOkButton = SemanticsPropertyKey<Unit>("reading-form-secure-info-dialog-password-ok-button")
    val SyviVikSecureInfoDialogTextOkButton = SemanticsPropertyKey<Unit>("reading-form-secure-info-dialog-text-ok-button")
    val SyviVikSecureInfoDialogText = SemanticsPropertyKey<Unit>("reading-form-secure-info-dialog-text")

    val DevOptionsScreen = SemanticsPropertyKey<Unit>("dev-options-screen")
    val DevOptionsBackButton = SemanticsPropertyKey<Unit>("dev-options-back-button")
    val DevOptionsAddOldPhoto = SemanticsPropertyKey<Unit>("dev-options-add-old-photo")
    val DevOptionsOldPhotoDialog = SemanticsPropertyKey<Unit>("dev-options-old-photo-dialog")
    val DevOptionsOldPhotoSerialInput = SemanticsPropertyKey<Unit>("dev-options-old-photo-serial-input")
    val DevOptionsOldPhotoMinutesInput = SemanticsPropertyKey<Unit>("dev-options-old-photo-minutes-input")
    val DevOptionsOldPhotoConfirmButton = SemanticsPropertyKey<Unit>("dev-options-old-photo-confirm-button")

    val SyviVikMeterActionsAnswerYes = SemanticsPropertyKey<Unit>("reading-form-meter-actions-answer-yes")
    val SyviVikMeterActionsAnswerNo = SemanticsPropertyKey<Unit>("reading-form-meter-actions-answer-no")
    val SyviVikMeterActionsAnswerUnableToVerify = SemanticsPropertyKey<Unit>("reading-form-meter-actions-answer-unabletoverify")

    val SyviVikLocateMeter = SemanticsPropertyKey<Unit>("reading-form-locate-meter")
    val Cyble5ReplacementManualReplacementCheckbox = SemanticsPropertyKey<Unit>("cyble5-manual-replacement-checkbox")

    val LocateMeterBackButton = SemanticsPropertyKey<Unit>("locate-meter-back-button")
    val LocateMeterCameraButton = SemanticsPropertyKey<Unit>("locate-meter-camera-button")

    val PhotoGridScreen = SemanticsPropertyKey<Unit>("photo-grid-screen")
    /**
     * The Int value tells grid items apart, and equality on Int makes a lookup select one exact
     * item.
     */
    val PhotoGridItem = SemanticsPropertyKey<Int>("photo-grid-item")
    val PhotoDetailCategory = SemanticsPropertyKey<Unit>("photo-detail-category")
    val PhotoDetailComment = SemanticsPropertyKey<Unit>("photo-detail-comment")

    val MeterListSemanticsNode = SemanticsPropertyKey<Boolean>("meter-list-root")

    /**
     * The list item's order and mid are separate Int keys, so the same number under each key can
     * refer to different items.
     */
    val MeterListItemOrder = SemanticsPropertyKey<Int>("meter-list-item-order")

    val MeterListItemMid = SemanticsPropertyKey<Int>("meter-list-item-mid")
    /**
     * The String value combines serial and position into one value, so a matcher must supply the
     * whole combined string, not one part.
     */
    val MeterListItemSerialAndPosition = SemanticsPropertyKey<String>("meter-list-item-serial-and-position")
    /**
     * The value is a SemanticListReadStatus, and matching uses that type's equality.
     */
    val MeterListReadStatusIcon =
        SemanticsPropertyKey<SemanticListReadStatus>("meter-list-read-status-icon")

    /**
     * Separate from the serial-and-position key above, so a match on the serial alone uses this
     * key.
     */
    val MeterListItemSerial = SemanticsPropertyKey<String>("meter-list-item-serial")

    val ReadCommentInput = SemanticsPropertyKey<Unit>("read-comment-input")

    val TextInputErrorLabel = SemanticsPropertyKey<Unit>("text-input-error-label")

    val HardwareMeterSerialInputError =
        SemanticsPropertyKey<Unit>("hardware-serial-input-error-label")

    /**
     * The property shares its name with the FilterButton type in the type argument. As with
     * RegisterOrder, type positions resolve to the type and expressions resolve to this key.
     */
    val FilterButton = SemanticsPropertyKey<FilterButton>("filter-button-type")
    /**
     * An Int key, so each schedule purpose filter button is selected by its number.
     */
    val SchedulePurposeFilterButton = SemanticsPropertyKey<Int>("scheduled-purpose-filter-button")
    val OpenFiltersMenuButton =
        SemanticsPropertyKey<Unit>("open-filters-button")

    val MeterListBackButton = SemanticsPropertyKey<Unit>("meter-list-back")
    val MeterListTopBarCount = SemanticsPropertyKey<String>("meter-list-meter-counter")

    val SearchMeterTextBox = SemanticsPropertyKey<Unit>("search-meter-textbox")
    /**
     * The value is a FilterChip, so each chip in the search area is matched by that value's
     * equality.
     */
    val SearchMeterFilterChip = SemanticsPropertyKey<FilterChip>("search-meter-filter-chip")
    /**
     * Each sort or filter option has its own Unit key, so an option is selected by key alone.
     */
    val MeterFilterAscending = SemanticsPropertyKey<Unit>("meter-filter-ascending")
    val MeterFilterDescending = SemanticsPropertyKey<Unit>("meter-filter-descending")
    val MeterFilterProximity = SemanticsPropertyKey<Unit>("meter-filter-proximity")
    val MeterFilterPriority = SemanticsPropertyKey<Unit>("meter-filter-priority")
    val MeterFilterSequence = SemanticsPropertyKey<Unit>("meter-filter-sequence")
    val MeterFilterGeoroute = SemanticsPropertyKey<Unit>("meter-filter-georoute")

    val WorkflowNextStep = SemanticsPropertyKey<Unit>("workflow-next-step")
    val WorkflowSave = SemanticsPropertyKey<Unit>("workflow-save")

    /**
     * Each workflow step kind has its own key, and the StepId value picks the step within that
     * kind. A lookup must use the key for the step's kind, because the same StepId under another
     * key names a different node.
     */
    val MessageWorkflowStep = SemanticsPropertyKey<StepId>("message-workflow-step")
    val TextWorkflowStep = SemanticsPropertyKey<StepId>("text-workflow-step")
    val NumericWorkflowStep = SemanticsPropertyKey<StepId>("numeric-workflow-step")
    val SelectionWorkflowStep = SemanticsPropertyKey<StepId>("selection-workflow-step")
    val PhotoWorkflowStep = SemanticsPropertyKey<StepId>("photo-workflow-step")
    val MultiPhotoWorkflowStep = SemanticsPropertyKey<StepId>("multi-photo-workflow-step")
    val ChallengeWorkflowStep = SemanticsPropertyKey<StepId>("challenge-workflow-step")

    /**
     * The add-photo button and the selection dropdown carry the StepId of their step, so the
     * control for a given step is matched by key and id together.
     */
    val WorkflowAddPhotoButton = SemanticsPropertyKey<StepId>("workflow-add-photo-button")
    val WorkflowSelectionDropdown = SemanticsPropertyKey<StepId>("workflow-selection-dropdown")

    val SyviVikDetailsHeading = SemanticsPropertyKey<Unit>("reading-form-details-heading")

    /**
     * These detail keys take an Int, which tells rows apart within one details section. The same
     * Int under two keys refers to rows in different sections.
     */
    val SyviVikAccountDetailsLabelToValue = SemanticsPropertyKey<Int>("account-details-label-value")
    val SyviVikMeterMiuDetailsLabelToValue = SemanticsPropertyKey<Int>("meter-miu-details-label-value")
    val SyviVikMeterMiuDetailsMiuInstallationDate = SemanticsPropertyKey<Int>("meter-miu-details-miu-install")
    val SyviVikScheduleDetailsLabelToValue = SemanticsPropertyKey<Int>("schedule-details-label-value")

    val SyviVikScheduleDetailsIcon = SemanticsPropertyKey<Unit>("schedule-details-icon")
    val SyviVikMeterMiuDetailsIcon = SemanticsPropertyKey<Unit>("meter-miu-details-icon")

    val SyviVikLocateMeterSectionTrigger = SemanticsPropertyKey<Unit>("locate-meter-section-trigger")

    val SyviVikReadHistoryHeading = SemanticsPropertyKey<Unit>("reading-form-read-history-heading")

    /**
     * Order and order-skip are separate keys, so a matcher on one ignores nodes tagged with the
     * other, even when the Int values are equal.
     */
    val ReadHistoryListItemOrder = SemanticsPropertyKey<Int>("read-history-list-item-order")
    val ReadHistoryListItemOrderSkip = SemanticsPropertyKey<Int>("read-history-list-item-order-skip")

    val ReadHistoryItemReadDateAndTime = SemanticsPropertyKey<Unit>("read-history-item-read-date-and-time")
    /**
     * Of the history item fields, only the read source carries an Int, so it can be told apart per
     * entry. The others mark nodes by presence only.
     */
    val ReadHistoryItemReadSource = SemanticsPropertyKey<Int>("read-history-item-read-source")
    val ReadHistoryItemIndex = SemanticsPropertyKey<Unit>("read-history-item-read-index")
    val ReadHistoryItemComment = SemanticsPropertyKey<Unit>("read-history-item-read-comment")
    val ReadHistoryItemConsumption = SemanticsPropertyKey<Unit>("read-history-item-consumption")
    val ReadHistoryItemDailyConsumption = SemanticsPropertyKey<Unit>("read-history-item-daily-consumption")
    val ReadHistoryItemReaderName = SemanticsPropertyKey<Unit>("read-history-item-reader-name")
    val ReadHistoryItemConsumptionColumn = SemanticsPropertyKey<Unit>("read-history-item-consumption-column")

    val AddMiuButton = SemanticsPropertyKey<Unit>("add-miu-button")
    val LaunchNFCFieldToolButton = SemanticsPropertyKey<Unit>("launch-nfc-field-tool-button")

    val LeaksBarChart = SemanticsPropertyKey<Unit>("leaks-bar-chart")
    val FdrsBarChart = SemanticsPropertyKey<Unit>("fdrs-bar-chart")

    /**
     * The String value carries the search term, so a matcher can check the exact text.
     */
    val SeachTermText = SemanticsPropertyKey<String>("search-term-text")

    /**
     * Nested keys are referenced through the full path, for example
     * SemanticsKeys.AssetSection.MeterBrand.Selected. This nested object initializes on its own
     * first access, not with SemanticsKeys.
     */
    object AssetSection {

        // Each field object below holds a Selected key and a Dropdown key, both typed SemanticsId.
        // The selected value and its dropdown are distinct keys and can be matched separately.
        object MeterBrand {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-meter-brand-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-meter-brand-dropdown")
        }

        object MeterModel {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-meter-model-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-meter-model-dropdown")
        }

        object MeterSize {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-meter-size-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-meter-size-dropdown")
        }

        object MeterLocation {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-meter-location-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-meter-location-dropdown")
        }

        object MeterLocationType {
            /**
             * The name string omits the word meter, unlike the property path. Only the key object
             * matters for lookups.
             */
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-location-type-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-location-type-dropdown")
        }

        object MeterFormat {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-meter-format-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-meter-format-dropdown")
        }

        object PipeType {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-pipe-type-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-pipe-type-dropdown")
        }

        object PropertyType {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-property-type-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-property-type-dropdown")
        }

        object WasteWaterScheme {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-wastewaterscheme-type-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-wastewaterscheme-type-dropdown")
        }

        object OccupierStatus {
            val Selected = SemanticsPropertyKey<SemanticsId>("asset-section-occupier-status-selected")
            val Dropdown = SemanticsPropertyKey<SemanticsId>("asset-section-occupier-status-dropdown")
        }

        // The remaining AssetSection keys are Unit keys that mark single text fields by presence.
        val MeterComment = SemanticsPropertyKey<Unit>("asset-section-meter-comment")

        val MeterNote = SemanticsPropertyKey<Unit>("asset-section-meter-note")

        val What3Words = SemanticsPropertyKey<Unit>("asset-section-meter-w3w")

        val AccountName = SemanticsPropertyKey<Unit>("asset-section-account-name")

        val PhoneNumber = SemanticsPropertyKey<Unit>("asset-section-phone-number")

        val MeterMiu = SemanticsPropertyKey<Unit>("asset-section-meter-miu")

        val MeterSequence = SemanticsPropertyKey<Unit>("asset-section-meter-sequence")

        val MeterSerial = SemanticsPropertyKey<Unit>("asset-section-meter-serial")
    }

    /**
     * The RdcSurvey keys are typed String except SaveButton, which is Unit, and SelectOption,
     * which is a Pair. The String value tells apart the fields or controls of one kind within a
     * survey.
     */
    object RdcSurvey {

        val SaveButton = SemanticsPropertyKey<Unit>("rdc-survey-save-button")

        val InputField = SemanticsPropertyKey<String>("rdc-survey-input-field")

        val SelectField = SemanticsPropertyKey<String>("rdc-survey-select-field")

        /**
         * Both Strings of the Pair must match, so an option is selected by its pair of strings,
         * not by either one alone.
         */
        val SelectOption = SemanticsPropertyKey<Pair<String, String>>("rdc-survey-select-option")

        val GpsButton = SemanticsPropertyKey<String>("rdc-survey-gps-button")

        val GpsValue = SemanticsPropertyKey<String>("rdc-survey-gps-value")

        val PhotoButton = SemanticsPropertyKey<String>("rdc-survey-photo-button")

        /**
         * The signature pad, its edit and confirm buttons and its saved marker are separate String
         * keys. One signature's controls share a String value but differ by key.
         */
        val SignaturePad = SemanticsPropertyKey<String>("rdc-survey-signature-pad")

        val SignatureEditButton = SemanticsPropertyKey<String>("rdc-survey-signature-edit-button")

        val SignatureConfirmButton = SemanticsPropertyKey<String>("rdc-survey-signature-confirm-button")

        val SignatureSaved = SemanticsPropertyKey<String>("rdc-survey-signature-saved")
    }

    /**
     * These menu items are plain Unit keys, selected by key alone.
     */
    val CheckNfcMenuItem = SemanticsPropertyKey<Unit>("check-nfc-menu-item")
    val LaunchRfctMenuItem = SemanticsPropertyKey<Unit>("launch-rfct-menu-item")
    val RestartMiuMenuItem = SemanticsPropertyKey<Unit>("restart-miu-menu-item")

    /**
     * The Boolean value tells whether the MIU has already been replaced.
     */
    val MiuReplaceMenuItem = SemanticsPropertyKey<Boolean>("miu-replace-menu-item")

    /**
     * The purpose section keys are Unit keys, each marking one fixed node of that section.
     */
    val ConfigurationPurposeSection = SemanticsPropertyKey<Unit>("configuration-purpose-section")
    val SchedulePurposeTitle = SemanticsPropertyKey<Unit>("schedule-purpose-title")
    val SchedulePurposeBody = SemanticsPropertyKey<Unit>("schedule-purpose-body")
    val SchedulePurposeAddMiu = SemanticsPropertyKey<Unit>("schedule-purpose-add-miu")
    val SchedulePurposeReplaceMeter = SemanticsPropertyKey<Unit>("schedule-purpose-replace-meter")
    val SchedulePurposeConfigure = SemanticsPropertyKey<Unit>("schedule-purpose-configure")

    /**
     * A Unit key that marks the GPS content node by presence.
     */
    val SyviVikMeterGpsContent = SemanticsPropertyKey<Unit>("reading-form-meter-gps-content")

    /**
     * The String value is the name of the background reading status shown.
     */
    val WirelessReadingBackgroundStatus = SemanticsPropertyKey<String>("wireless-reading-background-status")
}
