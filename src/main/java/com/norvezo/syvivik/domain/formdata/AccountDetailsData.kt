/*
 * Holds one account's details as fourteen text fields, with an all-blank EMPTY value that stands
 * for no data.
 */
package com.norvezo.syvivik.domain.formdata

data class AccountDetailsData(
    val accountName: String,
    val accountRef: String,
    val mostRelevantAddress: String,
    val bestMeterPostcode: String,
    val accountPhoneNumber: String,
    val accountFao: String,
    val accountAddressIfDiffFromMostRelevant: String,
    val accountPostcodeIfDifferentToBest: String,
    val activationDate: String,
    val accountCaretakerContactName: String,
    val accountCaretakerContactPhone: String,
    val accountEmail: String,
    val accountPhoneNumberTwo: String,
    val accountTags: String
) {
    fun isNotEmpty(): Boolean {
        // Uses data class structural equality, so a single non-blank field makes this true.
        return this != EMPTY
    }
    companion object {
        /**
         * All fourteen fields are empty strings, the value that isNotEmpty compares against.
         */
        val EMPTY = AccountDetailsData(
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "")
    }
}
