package com.norvezo.reader.db

/**
 * -1 marks an id that has not been set.
 */
data class MeterAttributesEntity(
  var maid: Int = -1,     // Meter Attributes ID

  var mbid: Int = -1,     // Meter Brand ID
  var mmid: Int = -1,     // Meter Model ID
  var mnsid: Int = -1,    // Meter Network Status ID
  var muid: Int = -1,     // Meter Unit ID
  var mfid: Int = -1,     // Meter Format ID

  var name: String? = null,
  var multireg: Boolean = false,

  var mainRegisterName: String? = null
) : ReaderEntity {

  /**
   * maid is the key that getById and getAllIds use.
   */
  override fun entityPrimaryId(): Int = maid
}
