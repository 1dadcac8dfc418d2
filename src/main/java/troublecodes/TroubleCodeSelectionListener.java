package troublecodes;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

/**
 * Host of the trouble code categories: told of a clicked category or code, and of the final picks.
 */
public interface TroubleCodeSelectionListener {
    void onItemSelected(TroubleCode code);

    void onCommentsSelected(List<TroubleCode> troubleCodes);
}
