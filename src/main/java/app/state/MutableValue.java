/*
 * Holds one untyped value that callers can read and replace.
 */
package app.state;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
