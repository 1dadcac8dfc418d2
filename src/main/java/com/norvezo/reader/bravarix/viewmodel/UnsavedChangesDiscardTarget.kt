package com.norvezo.reader.bravarix.viewmodel

/**
 * Where to go once unsaved changes are saved or discarded: SinglePaneSyviVik opens the next
 * meter's form screen, None only loads it into the form already shown.
 */
enum class UnsavedChangesDiscardTarget {
    None,
    SinglePaneSyviVik,
}
