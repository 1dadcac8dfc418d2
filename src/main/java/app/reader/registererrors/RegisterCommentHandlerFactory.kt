/*
 * Picks the RegisterCommentHandler for a meter from whether it is multi-register and whether its
 * route disables register comments.
 */
package app.reader.registererrors

import androidx.constraintlayout.core.state.o_2
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.reader.driveby.mvvm.turnbyturn.TaggedDispatcher

object RegisterCommentHandlerFactory {
    fun forMeter(
        m: Meter,
        additionalFenroFenData: AdditionalFenroFenData,
        readComment: String?,
    ): RegisterCommentHandler {
        // A null meterAttributes or multireg counts as single-register, since null == true is
        // false. Only multi-register meters on routes allowing register comments get a
        // TaggedDispatcher.
        return if (m.meterAttributes?.multireg == true) {
            if (m.route.disableRegisterComments()) {
                return o_2(readComment)
            }
            TaggedDispatcher(additionalFenroFenData, 11)
        } else {
            return o_2(readComment)
        }
    }
}
