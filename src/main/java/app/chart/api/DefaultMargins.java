/*
 * Holds one fixed EdgeInsets2 object that getMargins returns, and routes both setter overloads to
 * MarginsKt with this object as the target.
 */
package app.chart.api;

import dimensions.EdgeInsets2;
import dimensions.EdgeInsetsFactory;

public class DefaultMargins implements Margins {
    /**
     * Final, so every getMargins call returns this same object.
     */
    public final EdgeInsets2 margins = EdgeInsetsFactory.emptyDimensions();

    @Override
    public void setMargins(float value) { MarginsKt.setMargins(this, value); }
    @Override
    public void setMargins(float left, float top, float right, float bottom) { MarginsKt.setMargins(this, left, top, right, bottom); }
    @Override
    public EdgeInsets2 getMargins() { return margins; }
}
