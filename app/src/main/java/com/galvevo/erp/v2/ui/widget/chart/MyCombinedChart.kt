/*
 * Extends CombinedChart with its own marker drawing and an x-axis renderer that stacks multi-line
 * labels. For each highlight, drawMarkers puts a round marker on every line data set at the
 * highlighted x index, then draws a details marker beside the highlight position. The details
 * marker goes left or right of that position depending on which half of the chart it falls in. The
 * round marker and the manager are held only weakly, so their owners must keep them alive.
 * setRoundMarker must be called before any marker appears.
 */
package com.galvevo.erp.v2.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.galvevo.core.tools.PhoneUtils
import com.galvevo.erp.common.widget.chart.line.BarLineMarkerView
import com.galvevo.erp.common.widget.chart.line.LineRoundMarker
import com.galvevo.erp.v2.app.ext.dip
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.blankj.utilcode.util.LogUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import java.lang.ref.WeakReference

class MyCombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    CombinedChart(context, attrs) {
    /**
     * If this reference is unset or cleared, drawMarkers returns at once, so the details marker is
     * skipped as well.
     */
    private var mRoundMarkerReference: WeakReference<LineRoundMarker>? = null
    private var detailsMarkerView: BarLineMarkerView? = null
    private var combinedChartManager: WeakReference<CombinedChartManager>? = null
    fun setManager(combinedChartManager: CombinedChartManager) {
        this.combinedChartManager = WeakReference(combinedChartManager)
    }

    override fun drawMarkers(canvas: Canvas) {
        val mRoundMarker = mRoundMarkerReference?.get()
        if (mRoundMarker == null || !isDrawMarkersEnabled || !valuesToHighlight()) return
        for (i in mIndicesToHighlight.indices) {
            //确定需要显示值之间的高亮
            val highlight = mIndicesToHighlight[i]
            //要显示标记的数据组
            val set =
                (mData as CombinedData).getDataSetByIndex(highlight.dataSetIndex) as IDataSet<Entry>
            //获取需要显示数据
            val e = mData.getEntryForHighlight(mIndicesToHighlight[i])
            // The entry's x, truncated, is then used as an entry position in every line set, so x
            // values are taken to match positions. The fallback of 0 applies only when e is null,
            // and that highlight is skipped below.
            val index = e?.let { try {
                it.x.toInt()
            }catch (e:Exception){
                e.printStackTrace()
                LogUtils.e(e.localizedMessage)
                -1
            } } ?: 0

            //判断X轴动画截取值
            if (e == null || index > set.entryCount * mAnimator.phaseX) continue
            val pos = getMarkerPosition(highlight)
            //重置高亮线
            if (highlight.drawX == 0f) {
                pos[0] = highlight.xPx
            }
           try {
               //获取高亮线位置加载标记拖动组到某个位置
               val circleSize = (lineData.getDataSetByIndex(highlight.dataSetIndex) as LineDataSet).circleRadius
               val sets = lineData?.dataSets
               sets?.forEachIndexed { setIndex, data ->
                   if (index == -1)return@forEachIndexed
                   try {
                       val dataSet = data as ILineDataSet
                       //X轴刻度对应的值
                       val value = dataSet.getEntryForIndex(index)
                       //X轴刻度对应的坐标轴转换为像素值
                       val pixel =  getTransformer(dataSet.axisDependency).getPixelForValues(value.x, value.y * mAnimator.phaseY)
                       // Type numbers continue after the bar sets: with 2 bar sets, line set 1
                       // gets type 3.
                       mRoundMarker.type = setIndex + barData.dataSetCount
                       // Centres the marker horizontally on the point and raises it by the circle
                       // radius.
                       mRoundMarker.draw(canvas,pixel.x.toFloat() - mRoundMarker.width / 2,pixel.y.toFloat() - circleSize)
                   }catch (e:java.lang.ArrayIndexOutOfBoundsException){
                       e.printStackTrace()
                   }
               }
           }catch (e:Exception){
               e.printStackTrace()
           }
            val x = pos[0]
            val y = pos[1]
            detailsMarkerView?.let { markerView ->
                val offsetSet = markerView.height
                val offsetX = PhoneUtils.dp2px(10F)
                // Above a 40dp band at the chart bottom, the marker's top sits half its height
                // below y. Inside the band it is pinned at height minus 28dp. For example, with
                // height 800, 40dp as 120px and y 700, the band applies and the top is 800 minus
                // 84, which is 716.
                val offsetY = if(y<this.height - PhoneUtils.dp2px(40F))((y + offsetSet/2) ).toInt() else (this.height - PhoneUtils.dp2px(28F))
                markerView.refreshContent(e,highlight)
                kotlin.run {
                    // In the right half the marker is drawn 10dp to the left of x, otherwise 10dp
                    // to the right, keeping it inside the view.
                    if (x>this.width/2){
                        markerView.draw(canvas,x-markerView.width/2 - offsetX , offsetY.toFloat() )
                    }else{
                        markerView.draw(canvas,x+markerView.width/2 + offsetX , offsetY.toFloat() )
                    }
                    null
                }

            }


        }
    }

    init {
        mRenderer = RoundedCornerCombinedChartRenderer(this, mAnimator, mViewPortHandler, false)
        mXAxisRenderer = object : XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer) {

            override fun drawLabel(
                c: Canvas,
                formattedLabel: String?,
                x: Float,
                y: Float,
                anchor: MPPointF,
                angleDegrees: Float) {
                //如果获取不到说明字符串不是多行
                val labels = formattedLabel?.split("\n")
                //处理多行
                if (labels!=null&&labels.size > 1){
                    // The first line starts 2dp below y, and each following line moves down by the
                    // text size plus 4dp.
                    var offset = 2.dip + y
                    labels.forEach { label ->
                        super.drawLabel(c, label, x, offset, anchor, angleDegrees)
                        offset += mAxisLabelPaint.textSize + 4.dip
                    }
                }else{
                    super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
                }
            }

            override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
                super.drawLabels(c, pos, anchor)
            }


        }
    }

    fun setDetailsMarkerView(detailsMarkerView: BarLineMarkerView?) {
        this.detailsMarkerView = detailsMarkerView
    }

    fun setRoundMarker(roundMarker: LineRoundMarker) {
        mRoundMarkerReference = WeakReference(roundMarker)
    }
    fun showCombinedChart(bean: CombinedDataBean?){
        // Does nothing if setManager was never called or the manager has been collected.
        combinedChartManager?.get()?.showCombinedChart(bean)
    }

    //设置百分比单位
    fun isPercentage(isPercentage:Boolean){
        combinedChartManager?.get()?.isPercentage(isPercentage)
    }
}
