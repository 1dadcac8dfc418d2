/*
 * Gives a survey type string its own type, usually without boxing.
 */
package com.norvezo.syvivik.state

@JvmInline
value class RdcItemReference(val surveyType: String)
