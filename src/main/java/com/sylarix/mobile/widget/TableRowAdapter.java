/*
 * Adapter that shows a String[][] table in a ListView, one horizontal LinearLayout per row with
 * one centered TextView per column at a fixed pixel width from columnWidths. The column count is
 * fixed by whichever of data or widths arrives first, and later calls must match it or throw
 * IllegalArgumentException. getView builds a row's cells once and keeps them in a RowViewHolder
 * stored as the view's tag. On recycling it only refills the texts.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

/**
 * 表格视图的对点适配器，适用于ListView
 */
class TableRowAdapter extends BaseAdapter {
    final TableView tableView;
    private String[][] data;
    private Context context;
    private int[] columnWidths;
    protected LinearLayout.LayoutParams layoutParams;
    /**
     * 0 means the column count is not yet known.
     */
    private int columnCount;

    /**
     * 建立适配器，只含有上下文
     */
    public TableRowAdapter(TableView tableView, Context context) {
        this.tableView = tableView;
        this.context = context;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 建立适配器，列数不定
     *
     * @param context      上下文
     * @param data         数据
     * @param columnWidths 列宽的宽度
     */
    public TableRowAdapter(TableView tableView, Context context, String[][] data, int[] columnWidths) {
        this.tableView = tableView;
        this.context = context;
        this.data = data;
        this.columnWidths = columnWidths;
        // data must be non-null; an empty array leaves the column count unset. The widths are not
        // checked against the data here.
        if (data.length > 0) {
            columnCount = data[0].length;
        }

        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设定列宽的宽度，列数不定时
     */
    protected void setColumnWidths(int[] columnWidths) {
    	// Example: with 3 columns known, 4 widths throw; with none known, 4 widths set the count
    	// to 4.
    	if(columnCount != 0){
	        if (columnCount != columnWidths.length) {
	            throw new IllegalArgumentException("参数个数不一致");
	        }
    	}else{
    		columnCount = columnWidths.length;
    	}
        this.columnWidths = columnWidths;
    }

    /**
     * 设定适配器的数据，数据必须为非空。适用于列数不定的情况
     *
     * @param data 数据
     */
    protected void setData(String[][] data) {
        // Only the first row's length is checked, so a shorter later row fails in getView with
        // ArrayIndexOutOfBoundsException. An empty array keeps the current count and shows zero
        // rows.
        if (data.length > 0) {
        	if(columnCount != 0){
	            if (columnCount != data[0].length) {
	                throw new IllegalArgumentException("参数个数不一致");
	            }
        	}else{
        		columnCount = data[0].length;
        	}
        }
        this.data = data;
    }

    @Override
    public int getCount() {
        // null data shows an empty list.
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RowViewHolder holder;
        // A recycled view is expected to carry a holder built for the current column count.
        if (view == null) {
            LinearLayout row = new LinearLayout(this.context);
            view = row;
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 5, 0, 5);
            row.setBackgroundResource(R.drawable.app_background_selector);
            holder = new RowViewHolder(this);
            TextView column;
            // Needs columnWidths with at least columnCount entries before the first row is drawn.
            // It also needs at most ten columns, because RowViewHolder addresses only ten cells.
            for (int i = 0; i < columnCount; i++) {
                column = new TextView(this.context);
                column.setTextAppearance(this.context, R.style.app_theme_text_block);
                holder.setCell(i, column);
                LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Replaces the FILL_PARENT width with this column's fixed width in pixels.
                cellLayoutParams.width = this.columnWidths[i];
                column.setGravity(Gravity.CENTER);
                column.setPadding(0, 5, 0, 5);
                row.addView(column, cellLayoutParams);
            }

            view.setTag(holder);
        } else {
            holder = (RowViewHolder) view.getTag();
        }

        // Refills every cell, new or recycled, from the row at this position.
        for (int i = 0; i < columnCount; i++) {
            holder.setCellText(i, this.data[position][i]);
        }
        return view;
    }
}
