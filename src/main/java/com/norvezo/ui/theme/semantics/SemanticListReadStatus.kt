/*
 * Lists seven status values that serve as read states for semantic list entries.
 */
package com.norvezo.ui.theme.semantics

enum class SemanticListReadStatus {
    Read,
    Unread,
    Skipped,
    SkipRetain,
    Alarmed,
    Encrypted,
    PartialRead,
}
