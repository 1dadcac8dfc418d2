package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.domain.validation.OptionalAction

/** What a save offers besides: a group skip goes to the form's group-skip prompt. */
internal suspend fun MeterReadingState.proposeOptionalActions(optionalActions: List<OptionalAction>) {
    // Only the first action counts; an empty list or a non-GroupSkip first action emits nothing.
    val firstAction = optionalActions.firstOrNull()
    when (firstAction) {
        is OptionalAction.GroupSkip -> syviVikContent.syviVikEffects.groupSkipActions.emit(firstAction)
        else -> {
            // Do nothing
        }
    }
}
