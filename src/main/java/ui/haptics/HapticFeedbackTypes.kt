/*
 * Wraps an Int in an inline value class, so haptic types are checked by the compiler while being
 * represented as the plain Int wherever the language allows. The companion offers thirteen named
 * types, each delegated to PlatformHapticFeedbackTypes, and values gathers them into a list.
 */
package ui.haptics

// Haptic feedback types, each resolved from the platform's value on every access.
@Suppress("EnumEntryName", "unused")
@JvmInline
value class HapticFeedbackTypes(val value: Int) {
    /**
     * These are getters with no backing field, so nothing is cached here; the platform mapping
     * decides every value each time one is read.
     */
    companion object {
        val confirm: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.confirm
        val contextClick: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.contextClick
        val gestureEnd: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.gestureEnd
        val gestureThresholdActivate: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.gestureThresholdActivate
        val keyboardTap: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.keyboardTap
        val longPress: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.longPress
        val reject: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.reject
        val segmentFrequentTick: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.segmentFrequentTick
        val segmentTick: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.segmentTick
        val textHandleMove: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.textHandleMove
        val toggleOff: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.toggleOff
        val toggleOn: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.toggleOn
        val virtualKey: HapticFeedbackTypes
            get() = PlatformHapticFeedbackTypes.virtualKey
        /**
         * Builds a new list on each call, with the thirteen entries in declaration order. A new
         * property must be added here by hand, and if the platform maps two names to the same Int,
         * the list holds duplicates.
         */
        fun values(): List<HapticFeedbackTypes> = listOf(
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
            virtualKey,
        )
    }
}
