/*
 * Draws a bare line chart of ChartData points, coloured by whether the last point is at least as
 * high as the one before it. setWrappedData stores the list in rateHistory and makes a new
 * LineData and data set in prepare. It styles them in setup, then fills and installs the set.
 * setup reads rateHistory through isIncreased, so the list must be stored first. All axes, labels
 * and grid lines are turned off.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import ru.alrevo.mobile.R;

public class MainPageCbRateChart extends LineChart {
    private LineData data;
    private LineDataSet dataSet;
    private XAxis xAxis;
    private YAxis leftYAxis, rightYAxis;
    private List<ChartData> rateHistory;

    public MainPageCbRateChart(Context context) {
        super(context);
    }

    public MainPageCbRateChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every call starts from a new data set, so earlier points never carry over.
     */
    public void setWrappedData(List<ChartData> dataWrappersList) {
        rateHistory = dataWrappersList;
        prepare();
        setup();
        data.removeDataSet(dataSet);

        // Inside this loop the name data means the list element, which hides the LineData field of
        // the same name.
        for (ChartData data : dataWrappersList) {
            dataSet.addEntry(new Entry(data.getDateTime(), data.getValue()));
        }

        data.addDataSet(dataSet);
        setData(data);
        // Bounds are recomputed first for the set and then for the whole chart, so the y range
        // fits the new points.
        dataSet.calcMinMax();
        calcMinMax();
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Compares only the last two values, and equal values count as a rise. With 7.25 then 7.50, or
     * 7.50 then 7.50, it returns true; with 7.50 then 7.25 it returns false. With fewer than two
     * points it defaults to true.
     */
    protected boolean isIncreased() {
        if(rateHistory.size() < 2) {
            return true;
        }

        boolean isIncrease = false;

        if (rateHistory.get(rateHistory.size() - 2).getValue() <=
                rateHistory.get(rateHistory.size() - 1).getValue()) {
            isIncrease = true;
        }


        return isIncrease;
    }

    private void prepare() {
        data = new LineData();
        dataSet = new LineDataSet(new ArrayList<>(), "");
        xAxis = getXAxis();
        leftYAxis = getAxisLeft();
        rightYAxis = getAxisRight();
    }

    private void setup() {
        setupChart();
        setupDataSet();
        setupAxises();
    }

    private void setupChart() {
        setNoDataText("");
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setContentDescription("");
        setScaleEnabled(false);
        setDragEnabled(false);
        setTouchEnabled(true);
        // Zero offsets let the line reach every edge of the view, since no axis labels need room.
        setViewPortOffsets(0f, 0f, 0f, 0f);
        data.setDrawValues(false);
    }

    private void setupDataSet() {
        int color, color_bg, color_chart;

        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(1f);
        dataSet.setDrawFilled(true);

        // A rise or a fall picks a matching line colour, flat fill colour and gradient drawable.
        // The drawable replaces the flat fill only on API 18 and up.
        if (isIncreased()) {
            color = R.color.chart_color_increase;
            color_bg = R.color.chart_bg_color_increase;
            color_chart = R.drawable.chart_gradient_increase;
        } else {
            color = R.color.chart_color_decrease;
            color_bg = R.color.chart_bg_color_decrease;
            color_chart = R.drawable.chart_gradient_decrease;
        }

        Resources resources = getResources();
        dataSet.setColor(resources.getColor(color));
        dataSet.setFillColor(resources.getColor(color_bg));
        dataSet.setCircleColor(resources.getColor(color));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dataSet.setFillDrawable(AppCompatResources.getDrawable(getContext(), color_chart));
        }

        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
    }

    private void setupAxises() {
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineWidth(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(false);
        xAxis.setLabelCount(0);

        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setEnabled(false);

        rightYAxis.setEnabled(false);
    }
}
