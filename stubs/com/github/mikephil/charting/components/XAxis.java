// Stand-in for MPAndroidChart's XAxis: this stand-in draws no x-axis labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
