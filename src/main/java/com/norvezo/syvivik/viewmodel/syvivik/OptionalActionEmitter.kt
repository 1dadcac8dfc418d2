package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.domain.validation.OptionalAction

// A save's optional actions, offered as proposeOptionalActions offers them (a GroupSkip first in
// the list goes to the group-skip effects flow).
internal suspend fun MeterReadingState.emitGroupSkipAction(optionalActions: List<OptionalAction>) =
    proposeOptionalActions(optionalActions)
