/*
 * Unchecked exception carrying only the caller's message text, with no cause attached.
 */
package com.norvezo.reader.db

class RoomMigrationException(text: String) : RuntimeException(text)
