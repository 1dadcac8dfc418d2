/*
 * The read lifecycle as a sealed event set, so a `when` over it is exhaustive. Cancelled, Starting
 * and the meter events carry ids; Fatal, Progress and MeterFailure carry text.
 */
package app.selnotec

sealed class ReadEvent {
    data class Fatal(val error: String) : ReadEvent()
    data class Starting(val gid: Int, val totalCount: Int, val readMids: Set<Int>, val unreadCount: Int) : ReadEvent()
    data class Cancelled(val gid: Int) : ReadEvent()
    data class Progress(val message: String) : ReadEvent()
    data class MeterSuccess(val mid: Int) : ReadEvent()
    data class MeterFailure(val mid: Int, val reason: String) : ReadEvent()
}
