/*
 * Zero-argument callback that passes its captured item to the captured ChipSelectionState's
 * onItemClicked and returns kotlin.D_2.INSTANCE.
 */
package app.ui.compose;

public final class ItemClickAction implements t9.a_2 {
    // Both kinds forward the click to the same handler.
    public final int kind;
    /**
     * Receives every click; the item is forwarded exactly as captured.
     */
    public final ChipSelectionState target;
    public final Object item;

    public ItemClickAction(ChipSelectionState state, Object item, int kind) {
        this.kind = kind;
        this.target = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.onItemClicked(this.item);
                return kotlin.D_2.INSTANCE;
            default:
                this.target.onItemClicked(this.item);
                return kotlin.D_2.INSTANCE;
        }
    }
}
