/*
 * Lists the two note types, Meter and Account, which carry no data or behavior.
 */
package com.norvezo.reader.db.model

enum class NoteType { Meter, Account }
