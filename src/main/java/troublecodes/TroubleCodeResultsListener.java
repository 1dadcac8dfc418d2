package troublecodes;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

/**
 * Receives the trouble codes picked in a trouble code list (an empty list when nothing was picked).
 */
public interface TroubleCodeResultsListener {
    void onCommentsSelected(List<TroubleCode> troubleCodes);
}
