/*
 * Static helpers that return a nullable Float for each axis bound from a bounds provider and a
 * model; each returns null without reading either argument.
 */
package app.chart3;

public abstract class ChartBounds {

    public static <Model> Float getMinX(ChartBoundsProvider provider, Model model) {
        return null;
    }


    public static <Model> Float getMaxX(ChartBoundsProvider provider, Model model) {
        return null;
    }

    public static <Model> Float getMinY(ChartBoundsProvider provider, Model model) {
        return null;
    }

    public static <Model> Float getMaxY(ChartBoundsProvider provider, Model model) {
        return null;
    }


}
