/*
 * Holds one meter format row whose primary id is mfid.
 */
package com.norvezo.reader.db

data class MeterFormatEntity(
  var mfid: Int = 0,
  var name: String = ""
) : ReaderEntity {

  override fun entityPrimaryId(): Int = mfid
}
