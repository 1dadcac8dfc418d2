package troublecodes;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

/**
 * Stands in for the host while the categories fragment is detached: clicks go nowhere.
 */
public final class EmptySelectionListener implements TroubleCodeSelectionListener {
    @Override
    public void onItemSelected(TroubleCode code) {
    }

    @Override
    public void onCommentsSelected(List<TroubleCode> troubleCodes) {
    }
}
