/*
 * A timestamped log message with an encrypted flag that defaults to false.
 */
package com.norvezo.reader.spy

import org.joda.time.DateTime

data class MiuLogLine(
  val dateTime: DateTime,
  val message: String,
  val encrypted: Boolean = false,
)
