package com.norvezo.syvivik.state

/** What happened to a background partial read while its form was open. */
enum class PartialReadNotice {
    Merged,
    Archived
}
