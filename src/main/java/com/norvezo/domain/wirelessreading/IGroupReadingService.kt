/*
 * Suspending contract to read a group by gid, given a channel and a caller's scope.
 */
package com.norvezo.domain.wirelessreading

import kotlinx.coroutines.CoroutineScope

interface IGroupReadingService {
    suspend fun readRenviTia(
        gid: Int,
        groupRadioReadingChannel: GroupRadioReadingChannel,
        mainScope: CoroutineScope,
    )
}
