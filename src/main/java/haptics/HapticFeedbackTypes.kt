package haptics

/**
 * A provider for all available haptic feedback types.
 */
class HapticFeedbackTypes {

    /** Haptic feedback for confirmation actions. */
    val confirm: HapticFeedbackType
        get() = HapticFeedbackConstants.confirm

    /** Haptic feedback for context-click interactions. */
    val contextClick: HapticFeedbackType
        get() = HapticFeedbackConstants.contextClick

    /** Haptic feedback for the end of a gesture. */
    val gestureEnd: HapticFeedbackType
        get() = HapticFeedbackConstants.gestureEnd

    /** Haptic feedback for when a gesture threshold is activated. */
    val gestureThresholdActivate: HapticFeedbackType
        get() = HapticFeedbackConstants.gestureThresholdActivate

    /** Haptic feedback for a keyboard tap. */
    val keyboardTap: HapticFeedbackType
        get() = HapticFeedbackConstants.keyboardTap

    /** Haptic feedback for a long-press interaction. */
    val longPress: HapticFeedbackType
        get() = HapticFeedbackConstants.longPress

    /** Haptic feedback for rejection actions. */
    val reject: HapticFeedbackType
        get() = HapticFeedbackConstants.reject

    /** Haptic feedback for a segment frequent tick. */
    val segmentFrequentTick: HapticFeedbackType
        get() = HapticFeedbackConstants.segmentFrequentTick

    /** Haptic feedback for a segment tick. */
    val segmentTick: HapticFeedbackType
        get() = HapticFeedbackConstants.segmentTick

    /** Haptic feedback for movement of text-handles. */
    val textHandleMove: HapticFeedbackType
        get() = HapticFeedbackConstants.textHandleMove

    /** Haptic feedback for when a toggle is switched to the off position. */
    val toggleOff: HapticFeedbackType
        get() = HapticFeedbackConstants.toggleOff

    /** Haptic feedback for when a toggle is switched to the on position. */
    val toggleOn: HapticFeedbackType
        get() = HapticFeedbackConstants.toggleOn

    /** Haptic feedback for a virtual key or software button press. */
    val virtualKey: HapticFeedbackType
        get() = HapticFeedbackConstants.virtualKey

    /** Returns a list of all [HapticFeedbackType]s. */
    fun values(): List<HapticFeedbackType> = listOf(
        confirm,
        contextClick,
        gestureEnd,
        gestureThresholdActivate,
        keyboardTap,
        longPress,
        reject,
        segmentFrequentTick,
        segmentTick,
        textHandleMove,
        toggleOff,
        toggleOn,
        virtualKey
    )
}
