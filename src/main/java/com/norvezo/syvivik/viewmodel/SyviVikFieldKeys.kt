package com.norvezo.syvivik.viewmodel

/**
 * Field keys that sit beside [SyviVikField]. Like its members they carry no data: the key's type
 * only selects which synchronouslyModifyField overload runs.
 */

/** The asset section's pipe type select. */
data object PipeTypeField

/** The reading's free-text notes. */
data object NotesFieldKey

/** The asset section's waste-water scheme select. */
data object OptionFieldAction
