/*
 * Renders a centered column. While a caller-supplied boolean state is true, the column builds a
 * fixed OptionalAction.GroupSkip and shows TakeGroupSkipDialog for it. A button that sets the
 * state true comes after the dialog. The state is passed in and is not remembered here, so its
 * owner controls visibility, and the state outlives this composable.
 */
package syvivik.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.domain.validation.MeterMapReference
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.ui.primitives.Buttons

/**
 * Reads and writes of dialogVisible go straight to Compose state, so each write triggers
 * recomposition of this content.
 */
private class TakeGroupSkipPreviewLambda( val dialogVisible: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (dialogVisible.value) {
                // Rebuilt on every recomposition while the dialog is visible. One reference with
                // index 1 comes first, then a list of two more with indices 2 and 3, all at nearly
                // identical coordinates.
                val skipReference = OptionalAction.GroupSkip(
                    MeterMapReference(
                        index = 1,
                        label = "12345",
                        LatLon(53.349805, -6.260310),
                        MeterMapIcon.Eyeball
                    ),
                    listOf(
                        MeterMapReference(
                            index = 2,
                            label = "67890",
                            LatLon(53.349806, -6.260320),
                            MeterMapIcon.Cyble5
                        ),
                        MeterMapReference(
                            index = 3,
                            label = "54321",
                            LatLon(53.349807, -6.260330),
                            MeterMapIcon.Eyeball
                        )

                    )
                )
                // The arguments are positional. The first two callbacks do nothing, and only the
                // last one hides the dialog by writing false back to the shared state.
                TakeGroupSkipDialog(skipReference, {},{}, { dialogVisible.value = false})
            }

            Buttons.BlockTextButtonPrimary(text = "Show Dialog", onClick = { dialogVisible.value = true })
        }
    }
}
