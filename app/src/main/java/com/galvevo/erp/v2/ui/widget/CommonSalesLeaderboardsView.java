package com.galvevo.erp.v2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevo.erp.v2.data.model.bean.SalesRankBean;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A ranking table: a header of three columns whose first and last carry a picker (the ranked figure, the period),
 * then one row per {@link SalesRankBean} (name, first figure, second figure).
 */
public class CommonSalesLeaderboardsView extends LinearLayout {
    /** The header's texts: the column titles and the two pickers (tv1 left, tv2 right). */
    public static final class Header {
        public final TextView h1, h2, h3, tv1, tv2;

        Header(Context c, LinearLayout row) {
            h1 = add(c, row); tv1 = add(c, row); h2 = add(c, row); h3 = add(c, row); tv2 = add(c, row);
        }

        private static TextView add(Context c, LinearLayout row) {
            TextView t = new TextView(c);
            t.setPadding(8, 8, 8, 8);
            row.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            return t;
        }
    }

    private final Header binding;
    private final LinearLayout rows;
    private List<SalesRankBean> listData = Collections.emptyList();
    private Function0<Unit> leftUnDownClickBack, rightUnDownClickBack;
    private boolean leftUpDownState, rightUpDownState;
    private String leftText = "", rightText = "";

    public CommonSalesLeaderboardsView(Context context) { this(context, null); }

    public CommonSalesLeaderboardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        addView(head);
        binding = new Header(context, head);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        binding.tv1.setOnClickListener(v -> { if (leftUnDownClickBack != null) leftUnDownClickBack.invoke(); });
        binding.tv2.setOnClickListener(v -> { if (rightUnDownClickBack != null) rightUnDownClickBack.invoke(); });
    }

    public Header getBinding() { return binding; }

    public List<SalesRankBean> getListData() { return listData; }

    public void setListData(List<SalesRankBean> list) {
        listData = list == null ? Collections.<SalesRankBean>emptyList() : list;
        rows.removeAllViews();
        int rank = 0;
        for (SalesRankBean b : listData) {
            LinearLayout row = new LinearLayout(getContext());
            for (String s : new String[]{++rank + ". " + b.getValue1(), b.getValue2(), b.getValue3()}) {
                TextView t = new TextView(getContext());
                t.setText(s);
                t.setPadding(8, 6, 8, 6);
                row.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            rows.addView(row);
        }
    }

    public Function0<Unit> getLeftUnDownClickBack() { return leftUnDownClickBack; }
    public void setLeftUnDownClickBack(Function0<Unit> f) { leftUnDownClickBack = f; }
    public Function0<Unit> getRightUnDownClickBack() { return rightUnDownClickBack; }
    public void setRightUnDownClickBack(Function0<Unit> f) { rightUnDownClickBack = f; }

    public boolean getLeftUpDownState() { return leftUpDownState; }
    public void setLeftUpDownState(boolean up) { leftUpDownState = up; show(); }
    public boolean getRightUpDownState() { return rightUpDownState; }
    public void setRightUpDownState(boolean up) { rightUpDownState = up; show(); }

    void setLeftText(String s) { leftText = s == null ? "" : s; show(); }
    void setRightText(String s) { rightText = s == null ? "" : s; show(); }

    /** The right picker, to which an arrow pop-up attaches. */
    public View rightUpDown() { return binding.tv2; }

    private void show() {
        binding.tv1.setText(leftText.isEmpty() ? "" : leftText + (leftUpDownState ? " ▲" : " ▼"));
        binding.tv2.setText(rightText.isEmpty() ? "" : rightText + (rightUpDownState ? " ▲" : " ▼"));
    }
}
