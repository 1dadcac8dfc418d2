/*
 * Binding adapter that passes a list of display items to an AdaptableUI through setDisplay, and
 * does nothing at all when the list is null.
 */
package app.binding;

import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;

import java.util.List;

public class AdaptableUIBindings {

    public static void bindAdaptableUI(AdaptableUI adaptableUI, List<MobileDisplayItem> configItems) {
        if(configItems == null) {
            return;
        }
        adaptableUI.setDisplay(configItems);
    }
}
