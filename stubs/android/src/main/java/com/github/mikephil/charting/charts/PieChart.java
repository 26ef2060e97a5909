// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/** A ring of slices, clockwise from the top, sized by value, with a hole and a centre text. */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private float mHoleRadius = 50f;
    private boolean mDrawHole = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    public PieChart(Context context) { this(context, null); }
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(dp(12f));
    }

    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public float getHoleRadius() { return mHoleRadius; }
    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return;
        float r = Math.min(getWidth(), getHeight()) / 2f - dp(4f), cx = getWidth() / 2f, cy = getHeight() / 2f, sum = total(set), angle = 270f;
        mCircle.set(cx - r, cy - r, cx + r, cy + r);
        // Draws no slice values or entry labels, which MPAndroidChart draws by default.
        for (int i = 0; sum > 0f && i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mSlicePaint.setColor(set.getColor(i));
            boolean selected = valuesToHighlight() && (int) mIndicesToHighlight[0].getX() == i;
            // A selected slice grows by a fixed 4dp on every side, while MPAndroidChart moves it
            // outward by the data set's selection shift.
            RectF oval = selected ? new RectF(mCircle.left - dp(4f), mCircle.top - dp(4f), mCircle.right + dp(4f), mCircle.bottom + dp(4f)) : mCircle;
            canvas.drawArc(oval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        // Draws no translucent ring around the hole, which MPAndroidChart draws by default.
        if (mDrawHole) {
            mSlicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * mHoleRadius / 100f, mSlicePaint);
        }
        String[] lines = mCenterText.toString().split("\n");
        float lh = mCenterPaint.getTextSize() * 1.2f, y = cy - lh * (lines.length - 1) / 2f + mCenterPaint.getTextSize() / 3f;
        for (String line : lines) { canvas.drawText(line, cx, y, mCenterPaint); y += lh; }
    }

    /** The slice under the touch (x of the highlight = slice index); none in the hole or outside. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return null;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(getWidth(), getHeight()) / 2f - dp(4f);
        double dist = Math.hypot(x - cx, y - cy);
        if (dist > r || (mDrawHole && dist < r * mHoleRadius / 100f)) return null;
        double a = (Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90 + 360) % 360, start = 0;
        float sum = total(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (a < start) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                h.setDraw(x, y);
                h.setTouch(x, y);
                return h;
            }
        }
        return null;
    }
}
