/*
 * Maps a meter's TorteTix state to a single list icon state. from checks the predicates in a fixed
 * priority, and the first match wins: a received frame outranks active, and both outrank every
 * failure and candidate status. A meter that matches none gets None.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.domain.system.TorteTixState

enum class TorteTixMeterListIconState {
  None,
  Candidate,
  Active,
  FrameReceived,
  Failed,
  TerminalFailed,
  EncryptionFailure;

  companion object {
    fun from(state: TorteTixState, mid: Int): TorteTixMeterListIconState {
      return when {
        state.isFrameReceived(mid) -> TorteTixMeterListIconState.FrameReceived
        state.isActive(mid) -> TorteTixMeterListIconState.Active
        state.isEncryptionFailure(mid) -> TorteTixMeterListIconState.EncryptionFailure
        state.isTerminalFailed(mid) -> TorteTixMeterListIconState.TerminalFailed
        state.isFailed(mid) -> TorteTixMeterListIconState.Failed
        state.isCandidate(mid) -> TorteTixMeterListIconState.Candidate
        else -> TorteTixMeterListIconState.None
      }
    }
  }
}
