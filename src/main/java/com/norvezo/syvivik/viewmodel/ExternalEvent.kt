package com.norvezo.syvivik.viewmodel

/** Events sent to the viewmodel from outside the reading form. */
sealed interface ExternalEvent {

  /**
   * - Sets the active meter to [mid].
   * - [activationParameters] optionally holds an activation to take place automatically once the meter's content is
   * loaded. See [ActivationParameters].
   */
  data class SetActiveMeter(
          val mid: Int,
          val activationParameters: ActivationParameters? = null,
  ) : ExternalEvent

  /** Sent when the filters or the meter list have been updated. */
  data object FiltersOrListUpdated : ExternalEvent
}
