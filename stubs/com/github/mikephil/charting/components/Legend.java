// Stand-in for MPAndroidChart's Legend: LineChart draws it below the plot, centred, as a short
// line in each data set's colour followed by the set's label; the placement settings are accepted
// and not used.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public void setForm(LegendForm form) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setDrawInside(boolean inside) {
    }
}
