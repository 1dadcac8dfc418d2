// Stand-in for an input-mask library no reachable registry serves: formats an EditText against a bracket mask.
package mask;

/**
 * Told after each change of a masked field: whether every slot is filled, the value typed into the
 * slots, the text as formatted by the mask, and the unfilled rest of the mask.
 */
public interface MaskValueListener {
    void onTextChanged(boolean isComplete, String unmasked, String masked, String formatted);
}
