package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.domain.validation.OptionalAction

// Emits the first optional action to the group-skip effects flow when it is a GroupSkip.
internal suspend fun MeterReadingState.emitGroupSkipAction(optionalActions: List<OptionalAction>) {
    (optionalActions.firstOrNull() as? OptionalAction.GroupSkip)
        ?.let { syviVikContent.syviVikEffects.groupSkipActions.emit(it) }
}
