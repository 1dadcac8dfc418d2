/*
 * Holds a nullable password, special-needs notes and special-needs codes.
 */
package app.fieldwork.data

data class PrivateAccountData(
    val password:String?,
    val specialNeedsNotes:String?,
    val specialNeedsCode:List<String>?
)
