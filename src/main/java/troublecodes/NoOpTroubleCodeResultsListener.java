package troublecodes;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

/**
 * Stands in for the host while the trouble code list is detached: results are dropped.
 */
public final class NoOpTroubleCodeResultsListener implements TroubleCodeResultsListener {
    @Override
    public void onCommentsSelected(List<TroubleCode> troubleCodes) {
    }
}
