/*
 * Contract for objects whose margins are set either uniformly or per side and read back as one
 * EdgeInsets2.
 */
package app.chart.api;

import dimensions.EdgeInsets2;

public interface Margins {
    void setMargins(float value);
    void setMargins(float left, float top, float right, float bottom);
    EdgeInsets2 getMargins();
}
