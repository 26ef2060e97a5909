/*
 * Wraps an MPAndroidChart bar chart (MarkerBarChart) in a FrameLayout showing one bar per value,
 * with an x-axis label per bar and y values on the right. Every constructor inflates the layout,
 * configures the axes, formatters and touch marker through initBar, and then draws seven
 * placeholder bars. setChartData replaces the stored value, time and label lists. The formatters
 * and the marker read those fields when they run rather than copying them, so new data changes the
 * labels without reinstalling anything. chart must be set before initBar runs, because initBar
 * does nothing while it is null.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.galvevo.core.tools.ChartAxisLabelUtils
import com.blankj.utilcode.util.CollectionUtils
import com.galvevo.core.widegt.chart.marker.DetailsMarkerView
import com.galvevo.core.widegt.chart.marker.RoundMarker
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.widget.MarkerBarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarChartWidget : FrameLayout {
    /**
     * Null until initView finds R.id.chart, and it stays null if the layout lacks that id; every
     * use is null-safe.
     */
    var chart: MarkerBarChart? = null
    private var mDataList: List<Float> = ArrayList()
    private var mTimeList: List<String> = ArrayList()
    private var mLabelList: List<String> = ArrayList()
    private var icon: String? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // With a null root the inflated view's own layout_ attributes are ignored, so addView
        // applies FrameLayout's default params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.bar_chart_view_layout, null)
        addView(inflate)
        chart = inflate.findViewById(R.id.chart)
        chart?.setNoDataText("")
        chart?.setNoDataTextColor(Color.parseColor("#FFFFFF"))
        initBar()

        val dataList: MutableList<Float> = ArrayList()
        val timeList: MutableList<String> = ArrayList()
        // Seeds seven slots, indexes 0 to 6, with "00-00" and -0.00001f; both value formatters
        // test for exactly this constant.
        for (i in 0..6) {
            timeList.add("00-00")
            dataList.add(-0.00001f)
        }
        // timeList is passed as both the time list and the label list.
        setChartData(dataList, timeList, timeList, "")
    }

    /**
     * Same seven slots as initView but with 0f, which the value formatters render as blank labels.
     */
    fun initDefaultData(){
        val dataList: MutableList<Float> = ArrayList()
        val timeList: MutableList<String> = ArrayList()
        for (i in 0..6) {
            timeList.add("00-00")
            dataList.add(0f)
        }
        setChartData(dataList, timeList, timeList, "")
    }

    private fun initDrag() {
    }


    /**
     * 初始化柱状图配置
     */
    private fun initBar() {
        val _chart = chart ?: return
        _chart.setDragEnabled(true)
        _chart.setScaleEnabled(false)

        _chart.xAxis
        chart?.xAxis?.run {
            //设置x轴文字颜色
            textColor = Color.parseColor("#b3b3b3")
            textSize = 11f
            // Together with axisMinimum 0, bars placed at i + 0.5 by setChartData sit centred
            // between the label positions.
            axisMinimum = 0f
            //让X轴间隔尽可能均匀(相对)
            // 使轴标签居中
            isGranularityEnabled = true
            setCenterAxisLabels(true)
            //设置坐标轴
            setDrawAxisLine(true)

            //不绘制网格线
            setDrawGridLines(false)

            //启动虚线
            enableGridDashedLine(5f, 5f, 0f)
            //轴线颜色
            axisLineColor = ContextCompat.getColor(context, R.color.Green)
            //设置轴线的宽度
            axisLineWidth = 0.5f
            //设置网格颜色
            gridColor = ContextCompat.getColor(context, R.color.c_e6e8eb)
            //x轴的位置在最下面
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1f
            gridLineWidth = 0.5f
            //设置x轴坐标刻度个数
            labelCount = 7
            //设置x轴label显示的方式
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // value.toInt() truncates, so 2.5 gives index 2 and the label mLabelList[2] +
                    // " \n 周2". An index outside mLabelList gives an empty label.
                    val index = value.toInt()
                    return if (index in mLabelList.indices) {
                        mLabelList[index] + " \n 周" + index
                    } else {
                        ""
                    }
                }
            }
        }
        _chart.legend.form = Legend.LegendForm.NONE
        _chart.legend.textColor = Color.WHITE
        _chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The marker is rebuilt on every selection, so it always sees the mTimeList that
                // is current at that moment.
                createMakerView(chart, mTimeList)
                chart?.highlightValue(h)
                // Stops a scrolling parent from taking over the touch while a bar is selected.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onNothingSelected() {
                chart?.highlightValue(null)
            }
        })

        val description = Description()
        //不启用
        description.isEnabled = false
        chart?.description = description

        // At this point mTimeList is still the initial empty list and icon is null; the marker is
        // only refreshed on selection.
        createMakerView(chart, mTimeList)


        chart?.axisLeft?.isEnabled = false

        _chart.axisRight.run {
            isEnabled = true
            // 设置Y轴label显示个数
            setLabelCount(7)
            setDrawZeroLine(false)
            zeroLineColor = Color.parseColor("#0867e8")
            zeroLineWidth = 0.5f
            isGranularityEnabled = true
            setDrawAxisLine(true)
            setDrawGridLines(true)
            //设置刻度网格线颜色
            gridColor = ContextCompat.getColor(context, R.color.c_e6e8eb)
            enableGridDashedLine(5f, 5f, 0f)
            gridLineWidth = 0.5f
            //刻度位置
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            textColor = ContextCompat.getColor(context, R.color.c_b3b3b3)
            // mDataList is still empty here, so setChartData recomputes this range once real data
            // arrives.
            axisMinimum = ChartAxisLabelUtils.getAxisMinValue(mDataList)
            //设置显示最大值
            axisMaximum = ChartAxisLabelUtils.getAxisMaxValue(mDataList)
            //设置显示格式化
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Switches to thousands when the average is a nonzero multiple of 1000 or
                    // equals the placeholder constant. For example, an average of 2000 and a value
                    // of 3500 give 3500 / 1000 = "3k"; otherwise 12.7 gives "12" and zero gives
                    // "".
                    val withoutNullAverageValue = ChartAxisLabelUtils.getAxisAverageValue(mDataList)
                    return if ((withoutNullAverageValue != 0f && withoutNullAverageValue % 1000 == 0f) || withoutNullAverageValue == -0.00001f) {
                        (value.toInt() / 1000).toString() + "k"
                    } else {
                        if (value.toInt() == 0) "" else "" + value.toInt()
                    }
                }
            }
            setDrawLimitLinesBehindData(false)
            removeAllLimitLines()

        }
        chart?.notifyDataSetChanged()
        chart?.invalidate()
    }

    /**
     * 设置图表的值
     *
     * @param dataList      y轴数据的集合
     * @param timeList      标识集合
     */
    fun setChartData(
        dataList: List<Float>,
        timeList: List<String>,
        labelList: List<String>,
        icon: String?
    ) {
        // If any list is empty, the call returns before storing anything, so the old data and
        // chart stay.
        if (CollectionUtils.isEmpty(dataList) || CollectionUtils.isEmpty(timeList)
            || CollectionUtils.isEmpty(labelList)
        ) {
            return
        }
        mTimeList = timeList
        mDataList = dataList
        mLabelList = labelList
        this.icon = icon
        // The axis range and chart.clear() run before the size check, so mismatched list sizes
        // leave a cleared chart while the new lists stay stored.
        chart?.axisRight?.axisMinimum = ChartAxisLabelUtils.getAxisMinValue(mDataList)
        chart?.axisRight?.axisMaximum = ChartAxisLabelUtils.getAxisMaxValue(mDataList)
        chart?.clear()
        if (dataList.size != timeList.size) {
            return
        }
        val entries = ArrayList<BarEntry>()
        for (i in mDataList.indices) {
            val `val` = mDataList[i]
            // With seven bars or fewer, bar i sits at i + 0.5 (0.5 to 6.5), which is halfway
            // between label positions. With more than seven, it sits at i + 0.999.
            if (dataList.size > 7) {
                entries.add(BarEntry(i + 0.999f, `val`))
            } else {
                entries.add(BarEntry(i + 0.5f, `val`))
            }
        }

        val barDataSet = BarDataSet(entries, "")
        //设置柱子上方数值
        barDataSet.setDrawValues(true)
        //设置柱子上字体大小
        barDataSet.valueTextSize = 14f
        //设置字体颜色
        barDataSet.valueTextColor = ContextCompat.getColor(context, R.color.c_005bf5)
        //设置点击高亮
        barDataSet.highLightAlpha = 25
        //设置图表颜色
        barDataSet.setColor(ContextCompat.getColor(context, R.color.c_005bf5))
        //设置高亮颜色
        barDataSet.highLightColor = ContextCompat.getColor(context, R.color.c_005bf5)
        barDataSet.isHighlightEnabled =false
        barDataSet.highLightAlpha = 255
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The same thousands rule as the right axis, applied to each label drawn above a
                // bar.
                val withoutNullAverageValue = ChartAxisLabelUtils.getAxisAverageValue(mDataList)
                return if ((withoutNullAverageValue != 0f && withoutNullAverageValue % 1000 == 0f) || withoutNullAverageValue == -0.00001f) {
                    (value.toInt() / 1000).toString() + "k"
                } else {
                    if (value.toInt() == 0) "" else "" + value.toInt()
                }
            }
        }

        val barData = BarData(barDataSet)

        chart?.data = barData
        chart?.notifyDataSetChanged()
        chart?.invalidate()
    }

    /**
     * Clears only what the chart shows; the stored lists and icon are kept. postInvalidate also
     * works off the UI thread.
     */
    fun clearData(){
        chart?.clear()
        chart?.postInvalidate()
    }

    fun createMakerView(chartView: MarkerBarChart?, timeList: List<String>) {
        // The marker captures the given timeList and the current icon; icon only changes through
        // setChartData.
        val markerView = DetailsMarkerView(context, timeList, icon)
        markerView.setChartView(chartView)
        chartView?.setDetailsMarkerView(markerView)
        chartView?.setRoundMarker(RoundMarker(context))
    }
}
