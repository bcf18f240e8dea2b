/*
 * Draws a fixed, non-interactive line chart of ChartData points, with date labels along the bottom
 * and formatted numbers on both sides. setChartData turns the points into one filled data set and
 * installs it. It then styles the chart and axes through setupCharts and starts an x-axis
 * animation. needToOffsetMarker reads that installed set back to tell whether a point lies in its
 * right half.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.app.AppSingletonKt;
import ru.alrevo.mobile.commons.ValueFormatter;

public class InterestRateChart extends LineChart {

    /**
     * Length of the x-axis reveal animation, in milliseconds.
     */
    private static final int ANIMATE_DURATION = 1200;

    public InterestRateChart(Context context) {
        super(context);
    }

    public InterestRateChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a new data set from scratch, so earlier points are replaced, not appended.
     * An empty list gives a chart with an empty data set.
     */
    public void setChartData(List<ChartData> dataWrappersList) {
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(), "");

        for (ChartData data : dataWrappersList) {
            // getDateTime supplies the x value, which the x-axis formatter below reads as seconds.
            dataSet.addEntry(new Entry(data.getDateTime(), data.getValue()));
        }

        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(1f);
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);

        // One colour drives the line, the fill and the points. On API 18 and up the gradient
        // drawable below replaces the flat fill colour.
        int color = getResources().getColor(R.color.chart_color);
        dataSet.setColor(color);
        dataSet.setFillColor(color);
        dataSet.setCircleColor(color);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dataSet.setFillDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.chart_gradient));
        }

        // Recomputes the set's x and y bounds over all added entries; the axes and
        // needToOffsetMarker read these bounds.
        dataSet.calcMinMax();

        LineData data = new LineData();
        data.addDataSet(dataSet);
        data.setValueTextColor(R.color.textColorPrimary);
        data.setDrawValues(false);

        setData(data);
        notifyDataSetChanged();

        // Styling runs after setData, so it is applied again on every call.
        setupCharts();

        // Points are revealed left to right over ANIMATE_DURATION with an exponential ease-in,
        // slow at first and then fast.
        animateX(ANIMATE_DURATION, Easing.EasingOption.EaseInExpo);
    }

    /**
     * Looks only at the first data set's x range. With xMin 100 and xMax 300 the midpoint is 200,
     * so an entry at x 250 returns true. An entry at x 200 returns false, because the comparison
     * is strict.
     */
    public boolean needToOffsetMarker(Entry entry) {
        LineData data = getData();
        int dataSetCount = data.getDataSetCount();
        if (dataSetCount == 0) {
            return false;
        }

        List<ILineDataSet> dataSets = data.getDataSets();
        if (dataSets == null || dataSets.isEmpty()) {
            return false;
        }

        // True when the entry lies in the right half of the first data set
        return entry.getX() > dataSets.get(0).getXMin()
                + (dataSets.get(0).getXMax() - dataSets.get(0).getXMin()) / 2f;
    }

    private void setupCharts() {
        setupBase();
        setupXAxis();
        setupYAxis(getAxisLeft());
        setupYAxis(getAxisRight());
    }

    /**
     * Turns off touch, the description and the legend, and draws a grey border around the plot; it
     * is protected so a subclass can restyle it.
     */
    protected void setupBase() {
        setBorderColor(Color.GRAY);
        setClickable(false);
        setContentDescription("");
        setDrawGridBackground(false);
        setDrawBorders(true);
        setDragEnabled(false);
        setHighlightPerTapEnabled(false);
        setNoDataText("");
        setScaleEnabled(false);
        setTouchEnabled(false);

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
    }

    protected void setupXAxis() {
        DashPathEffect dashPathEffect = new DashPathEffect(new float[] {10, 10}, 10);
        XAxis xAxis = getXAxis();
        xAxis.setYOffset(5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.chart_x_grid_color));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        xAxis.setGridDashedLine(dashPathEffect);
        // Forces exactly six evenly spaced labels, so label positions need not fall on whole days.
        xAxis.setLabelCount(6, true);
        // Each label turns the float x into whole seconds and multiplies by 1000 for Date. It
        // prints day/month/two-digit year in the app's locale, and a new date format is built for
        // each label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are timestamps in seconds
                return new SimpleDateFormat("dd/MM/yy", AppSingletonKt.getLocaleManager().getAppLocale()).format(new Date(((long) value) * 1000));
            }
        });
    }

    /**
     * Applied to the left and right axes alike, so both sides show the same five evenly spaced
     * labels and grid.
     */
    private void setupYAxis(YAxis yAxis) {

        yAxis.setCenterAxisLabels(true);
        yAxis.setDrawTopYLabelEntry(true);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawZeroLine(true);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.chart_y_grid_color));
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setLabelCount(5, true);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ValueFormatter.Companion.number(value, 2, 2, ValueFormatter.Companion.getMODE_DEFAULT());
            }
        });
    }

    private float getMargin(int res) {
        return getContext().getResources().getDimension(res);
    }
}
