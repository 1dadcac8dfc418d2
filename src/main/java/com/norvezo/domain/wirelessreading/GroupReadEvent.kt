/*
 * Closed set of group-read events; because the class is sealed, a when over GroupReadEvent can
 * cover every case without an else branch.
 */
package com.norvezo.domain.wirelessreading

sealed class GroupReadEvent {
    object Idle : GroupReadEvent()
    data class Starting(
        val gid: Int,
        val totalCount: Int,
        val readMids: Set<Int>,
        val unreadCount: Int,
    ) : GroupReadEvent()
    data class Progress(val message: String) : GroupReadEvent()
    data class Cancelled(val gid: Int) : GroupReadEvent()
    data class MeterSuccess(val mid: Int) : GroupReadEvent()
    data class MeterFailure(val mid: Int, val reason: String) : GroupReadEvent()
    /**
     * Finished is a singleton data object, so all uses share one instance and its toString gives
     * its name.
     */
    data object Finished : GroupReadEvent()
    data class Fatal(val error: String) : GroupReadEvent()
}
