/*
 * Chooses the register comment lookup for a meter.
 */
package app.fenrofen

import androidx.constraintlayout.core.state.o_2

import callbacks.CallbackAdapter
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.AdditionalFenroFenData

object RegisterCommentPolicyFactory {

    fun forMeter(m: Meter, additionalFenroFenData: AdditionalFenroFenData, recordedByDefault: String?): RegisterCommentLookup {
        // Only a meter whose attributes are non-null and marked multireg, on a route that does not
        // disable register comments, gets the CallbackAdapter. Every other case gets o_2 built
        // from recordedByDefault.
        return if (m.meterAttributes?.multireg == true) {
            if (m.route.disableRegisterComments()) {
                o_2(recordedByDefault)
            } else {
                CallbackAdapter(additionalFenroFenData, 5)
            }
        } else {
            o_2(recordedByDefault)
        }
    }
}
