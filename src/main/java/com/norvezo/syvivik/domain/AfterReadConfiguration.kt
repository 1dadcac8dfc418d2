/*
 * Three post-read choices: read then go next, read then go back, or only read.
 */
package com.norvezo.syvivik.domain

enum class AfterReadConfiguration {
    READ_AND_GO_NEXT,
    READ_AND_GO_BACK,
    READ_ONLY
}
