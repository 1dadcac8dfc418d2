/*
 * Holds an account's contact and address details as fourteen strings, with EMPTY as the all-blank
 * value. As a data class, equality compares every field, so isNotEmpty is true as soon as any one
 * field differs from blank.
 */
package app.fieldwork.data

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
    companion object {
        /**
         * Shared blank instance; use it for no account so isNotEmpty can tell it apart from real
         * details.
         */
        val EMPTY = AccountDetailsData(
            accountName = "",
            accountRef = "",
            mostRelevantAddress = "",
            bestMeterPostcode = "",
            accountPhoneNumber = "",
            accountFao = "",
            accountAddressIfDiffFromMostRelevant = "",
            accountPostcodeIfDifferentToBest = "",
            activationDate = "",
            accountCaretakerContactName = "",
            accountCaretakerContactPhone = "",
            accountEmail = "",
            accountPhoneNumberTwo = "",
            accountTags = ""
        )
    }

    fun isNotEmpty(): Boolean = this != EMPTY
}
