/*
 * Index-based access to a slot store's ints and typed objects.
 */
package app.telvevio;

public interface SlotReader {
    int getInt(int index);

    <T> T getObject_gvac4VY(int index);
}
