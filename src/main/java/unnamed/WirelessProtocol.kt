package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.db.R

/**
 * The radio protocol a collection method or transponder type speaks. The enum name is stored in
 * filter settings keys, so names stay as they are.
 */
enum class WirelessProtocol(@StringRes val nameResourceId: Int) {
    None_Eyeball(R.string.protocol_none_eyeball),
    Radian(R.string.protocol_radian),
    Norvovia_Scout(R.string.protocol_norvovia_scout),
    Norrivia(R.string.protocol_norrivia),
    Homerider(R.string.protocol_homerider),
    WMBUS_434(R.string.protocol_wmbus_434),
    WMBUS_868(R.string.protocol_wmbus_868),
    WMBUS_920(R.string.protocol_wmbus_920),
    Bridetra(R.string.protocol_bridetra),
    Arad(R.string.protocol_arad),
    IMR(R.string.protocol_imr),
    Other(R.string.protocol_other);

    /** The protocol's display name. */
    @Composable
    fun getPretty(): String = stringResource(nameResourceId)
}
