/*
 * Each subtype names the meter by mid and returns a fixed ReadingScreenEventType from a getter, so
 * receivers can branch on the enum rather than on the class. Only PendingChanges and
 * MeterGroupSkipped carry data beyond the mid.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.ImmutableIntArray

/** Events published by the meter reading screen, each tagged with the meter's MID and its event type. */
sealed interface BroadcastMeterReadingScreenEvent : ReadingScreenEvent {

  /**
   * There is one constant for each subtype below, so a when over this enum covers the same cases
   * as a when over the sealed subtypes.
   */
  enum class ReadingScreenEventType {
    MeterRead,
    MeterBookmarkStatusChanged,
    MeterChanged,
    SafetyMessageModified,
    BackPress,
    MeterOpened,
    PendingChanged,
    PhotosAddedOrRemoved,
    MeterGroupSkipped,
  }

  /**
   * With only mid in its constructor, two MeterOpened events for the same meter are equal and hash
   * alike.
   */
  data class MeterOpened(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.MeterOpened
  }

  /**
   * [hasUnsavedChanges] indicates whether there are any unsaved changes.
   */
  data class PendingChanges(override val mid: Int, val hasUnsavedChanges: Boolean) :
    BroadcastMeterReadingScreenEvent {
    /**
     * This maps to PendingChanged, and it is the one subtype whose class name and enum constant
     * name differ.
     */
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.PendingChanged
  }

  data class PhotosAddedOrRemoved(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.PhotosAddedOrRemoved
  }

  data class MeterRead(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.MeterRead
  }

  data class MeterBookmarkStatusChanged(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.MeterBookmarkStatusChanged
  }

  data class MeterChanged(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.MeterChanged
  }

  data class BackPress(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.BackPress
  }

  data class SafetyMessageModified(override val mid: Int) : BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.SafetyMessageModified
  }

  /**
   * A group skip from the meter [mid]; [allGroupSkipMids] are all the meters it skipped.
   */
  data class MeterGroupSkipped(override val mid: Int, val allGroupSkipMids: ImmutableIntArray) :
    BroadcastMeterReadingScreenEvent {
    override val readingScreenEventType: ReadingScreenEventType
      get() = ReadingScreenEventType.MeterGroupSkipped
  }

  /**
   * Every subtype overrides both; the event type is a getter outside the constructor, so it takes
   * no part in the data classes' equals, hashCode or toString.
   */
  override val mid: Int
  override val readingScreenEventType: ReadingScreenEventType
}
