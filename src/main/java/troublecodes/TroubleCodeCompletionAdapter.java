package troublecodes;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

/**
 * Drop-down suggestions of the trouble code token field: the route's codes, filtered by name
 * (TroubleCode.toString) as the reader types.
 */
public class TroubleCodeCompletionAdapter extends ArrayAdapter<TroubleCode> {
    public TroubleCodeCompletionAdapter(Context context, int resource, List<TroubleCode> codes) {
        super(context, resource, codes);
    }
}
