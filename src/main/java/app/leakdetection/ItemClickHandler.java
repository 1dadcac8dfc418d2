/*
 * Routes list item clicks to one of two behaviours picked by kind: choosing a trouble code for a
 * reason step, or selecting a photo in a photo grid and then running an optional command. The
 * target and extra objects are cast according to kind, so a caller must pair them as each case
 * expects or the click throws ClassCastException.
 */
package app.leakdetection;

import android.view.View;
import android.widget.AdapterView;

import com.norvezo.common.Log;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.ArrayList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ItemClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        switch (kind) {
            // Position indexes the list directly, so the list must follow the adapter's order;
            // inner steps are rebuilt from the chosen code before the reason is set, and the next
            // button is checked last.
            case 0: {
                ArrayList<TroubleCode> listReason = (ArrayList<TroubleCode>) target;
                ReasonStep stepReason = (ReasonStep) extra;
                TroubleCode selectedTroubleCode = listReason.get(position);
                stepReason.updateInnerSteps(ReasonStep.Companion.getTroubleCodeInnerSteps(stepReason, selectedTroubleCode));
                stepReason.setReason(selectedTroubleCode);
                stepReason.checkGoNextButton();
                return;
            }
            default: {
                PhotosGridView photosGridView = (PhotosGridView) target;
                Log.user("Clicked {}", photosGridView);
                photosGridView.setSelectedPhoto((Photo) parent.getItemAtPosition(position));
                IViewCommand command = (IViewCommand) extra;

                if (command != null) {
                    command.execute(parent);
                }
                return;
            }
        }
    }
}
