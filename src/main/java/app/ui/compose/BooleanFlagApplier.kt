/*
 * Applies one captured Boolean to whatever receiver arrives at invoke time, with caseIndex
 * choosing the receiver. The receiver can be a semantics receiver's selected state, a database's
 * foreign key setting, a popUpTo builder's inclusive flag, or a key in a SemanticsScope.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.db.SupportSQLiteDatabase

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * General-purpose boolean flag setter used inside semantics blocks, database
 * configuration and navigation popUpTo builders.
 */
internal class BooleanFlagApplier(
    private val flag: Boolean,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            // Cases 0, 1 and 2 behave identically.
            0 -> { (arg as SemanticsPropertyReceiver).selected = flag; Unit }
            1 -> { (arg as SemanticsPropertyReceiver).selected = flag; Unit }
            2 -> { (arg as SemanticsPropertyReceiver).selected = flag; Unit }
            // Here the flag switches the database's foreign key enforcement on or off.
            3 -> { (arg as SupportSQLiteDatabase).setForeignKeyConstraintsEnabled(flag); Unit }
            4 -> {
                with(arg as SemanticsScope) {
                    addSemanticsKeyValue(SemanticsKeys.torteTixToggle, flag)
                }
            }
            5 -> { (arg as PopUpToBuilder).inclusive = flag; Unit }
            else -> {
                with(arg as SemanticsScope) {
                    // Unlike case 4, this key receives the inverted flag, so a true flag stores
                    // false.
                    addSemanticsKeyValue(SemanticsKeys.miuReplaceOrAddOrCancelButton, !flag)
                }
            }
        }
    }
}
