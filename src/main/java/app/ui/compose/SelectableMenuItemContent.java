/*
 * Captures every argument of a SelectableMenuItem call and replays the call unchanged when Compose
 * invokes this two-argument callback, returning Unit. Unlike the other replay classes it has a
 * single fixed target and no version field.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.ui.compose.SelectableMenuItemType;

public final class SelectableMenuItemContent implements t9.p_2 {
    public final int layerType;
    public final boolean selected;
    public final t9.l_2 onSelect;
    public final SelectableMenuItemType itemType;
    public final boolean highlighted;
    public final t9.a_2 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public SelectableMenuItemContent(int layerType, boolean selected, t9.l_2 onSelect, SelectableMenuItemType itemType, boolean highlighted, t9.a_2 onClick, int changedFlags, int extraFlags) {
        this.layerType = layerType;
        this.selected = selected;
        this.onSelect = onSelect;
        this.itemType = itemType;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the type of p2 is checked; its value is ignored. The saved changedFlags, with bit 0
        // set to force execution, are passed on in its place.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SelectableMenuItems.SelectableMenuItem(layerType, selected, onSelect, itemType, highlighted, onClick, composer, updateChangedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
