/*
 * Declares two ways of passing a start float and an end float to a receiver.
 */
package app.chart2;

public interface FloatValueSink {

    void set(float start, float end);

    void setValuesIfGreater(float start, float end);
}
