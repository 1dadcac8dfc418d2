/*
 * Contract for objects whose padding is set uniformly, as a horizontal and vertical pair, or per
 * side, and read back as one EdgeInsets2.
 */
package app.chart.api;

import dimensions.EdgeInsets2;

public interface Padding {
    void setPadding(float value);
    void setPadding(float horizontal, float vertical);
    void setPadding(float left, float top, float right, float bottom);
    EdgeInsets2 getPadding();
}
