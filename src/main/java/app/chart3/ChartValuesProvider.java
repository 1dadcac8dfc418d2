/*
 * Supplies chart values for the whole chart or for one axis position.
 */
package app.chart3;

public interface ChartValuesProvider {
    ChartValues getChartValues();

    ChartValues getChartValuesForAxisPosition(com.patrykandpatrick.vico.core.axis.k_2.b_2 position);
}
