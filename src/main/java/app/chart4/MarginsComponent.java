/*
 * Base for chart parts whose margin setters and getter all forward to one shared DefaultMargins
 * instance, while each subclass supplies draw for the given left, top, right and bottom bounds.
 */
package app.chart4;

import com.patrykandpatrick.vico.core.context.DrawContext;

import dimensions.EdgeInsets2;
import app.chart.api.DefaultMargins;
import app.chart.api.Margins;

public abstract class MarginsComponent implements Margins {

    public final DefaultMargins margins = new DefaultMargins();

    @Override
    public void setMargins(float margin) {
        margins.setMargins(margin);
    }

    @Override
    public void setMargins(float start, float top, float end, float bottom) {
        margins.setMargins(start, top, end, bottom);
    }

    public abstract void draw(DrawContext context, float left, float top, float right, float bottom);

    @Override
    public EdgeInsets2 getMargins() {
        return margins.getMargins();
    }
}
