/*
 * Builds a table from a header row of title views, a ListView of rows fed by a TableRowAdapter,
 * and an optional totals strip above them. Layout attributes set the titles, their style, which
 * columns stretch or shrink, and which totals to compute. On each measure pass the title views are
 * measured and their widths stretched or shrunk to fit the available width. Those widths are
 * written back to the titles and handed to the adapter. setRows replaces the adapter data and
 * rebuilds the totals from the same rows.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

import java.util.regex.Pattern;

public class TableView extends LinearLayout {
    /**
     * The shrinkable columns.
     */
    private SparseBooleanArray shrinkableColumns;
    /**
     * The stretchable columns.
     */
    private SparseBooleanArray stretchableColumns;

    /**
     * The shrink all.
     */
    private boolean shrinkAll;
    /**
     * The stretch all.
     */
    private boolean stretchAll;

    /**
     * The column widths.
     */
    private int columnWidths[];

    /**
     * The title style id.
     */
    private int titleStyleId;

    /**
     * The total columns.
     */
    private String[][] totalColumns;

    /**
     * The list view.
     */
    private ListView listView;

    /**
     * The adapter.
     */
    private TableRowAdapter adapter;
    private View divider;
    private View[] titleViews;
    private LinearLayout titleLayout;
    /**
     * The totals layout.
     */
    private LinearLayout totalsLayout;
    private Context context;

    /**
     * Instantiates a new table view.
     *
     * @param context the context
     */
    public TableView(Context context) {
        this(context, null);
    }

    /**
     * Parses a comma list of column indexes: "1, 3,x,-2" yields {1, 3}, since non-numeric and
     * negative tokens are skipped.
     */
    private SparseBooleanArray parseColumnIndexes(String value) {
        SparseBooleanArray sb = new SparseBooleanArray();
        String[] tokens = Pattern.compile("\\s*,\\s*").split(value);
        for (String token : tokens) {
            try {
                int ix = Integer.parseInt(token);
                if (ix >= 0) {
                    sb.put(ix, true);
                }
            } catch (NumberFormatException e) {
            }
        }
        return sb;
    }

    private void updateColumnWidths(int widthMeasureSpec) {
        int[] remeasuredColWidths = measureColumnWidths(widthMeasureSpec);
        int colCount = remeasuredColWidths.length;

        // Build new array if necessary
        if (columnWidths == null || columnWidths.length != colCount) {
            columnWidths = new int[colCount];
        }
        // Copied into the kept array, which is replaced only when the column count changes.
        System.arraycopy(remeasuredColWidths, 0, columnWidths, 0, colCount);
    }


    /**
     * Instantiates a new table view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // Created before initViews, which attaches it to the ListView.
        adapter = new TableRowAdapter(this, context);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflated with no parent; the layout holding the ListView is added last, below the
        // header.
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_layout, null);
        listView = (ListView) view.findViewById(R.id.listView);


        listView.setAdapter(adapter);


        totalsLayout = new LinearLayout(context);
        totalsLayout.setGravity(Gravity.CENTER);
        totalsLayout.setPadding(5, 5, 5, 5);
        totalsLayout.setVisibility(View.GONE);
        // Children stack top to bottom: totals strip, divider line, title row, header line, then
        // the list. The totals strip and its divider stay gone until totals are shown.
        addView(totalsLayout);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, 1);


        divider = new View(context);
        divider.setBackgroundDrawable(createDividerDrawable(listView));
        divider.setVisibility(View.GONE);
        addView(divider, params);


        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER);
        titleLayout.setPadding(0, 5, 0, 5);
        addView(titleLayout);


        View tableHeader = new View(context);

        tableHeader.setBackgroundDrawable(createDividerDrawable(listView));
        addView(tableHeader, params);


        addView(view);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TableView);
        // Attribute indexes: 0 titles, 1 title style, 2 stretchable, 3 shrinkable, 4 totals. The
        // style is read first so that setTitles, which styles each title, uses it.
        titleStyleId = a.getResourceId(1, R.style.title_style_id);
        setStretchableColumns(a.getString(2));
        setShrinkableColumns(a.getString(3));
        setTitles(a.getString(0));
        setTotalColumns(a.getString(4));

        a.recycle();

        // Guarantees both sets exist, so the size checks in adjustColumnWidths work when the
        // attributes were absent or set to '*'.
        if (stretchableColumns == null) {
            stretchableColumns = new SparseBooleanArray();
        }
        if (shrinkableColumns == null) {
            shrinkableColumns = new SparseBooleanArray();
        }


    }

    /**
     * Adds the difference between tableWidth and totalWidth to the columns; when shrinking the
     * difference is negative, so the widths drop. With the all-columns flag every column gets an
     * equal share: 310 against 300 over three columns gives 3 each and drops the leftover pixel.
     */
    private void distributeExtraWidth(SparseBooleanArray sb, boolean stretch, int tableWidth,
                                      int totalWidth) {

        int[] widths = columnWidths;
        int colCount = widths.length;
        // Count how many columns participate
        int affectedCount = 0;

        if (stretch) {
            affectedCount = colCount;
        } else {
            // Every entry in the set counts, including indexes past the last column.
            affectedCount = sb.size();
        }

        int spacePerColumn = (tableWidth - totalWidth) / affectedCount;

        // Distribute the extra
        if (stretch) {
            // Distribute evenly to all columns
            for (int i = 0; i < affectedCount; i++) {
                widths[i] += spacePerColumn;

            }
        } else {
            // Distribute discretionary room only to affected columns
            int freeCount = 0;
            for (int i = 0; i < affectedCount; i++) {
                int iCell = sb.keyAt(i);
                // Shares for indexes beyond the column count are counted in freeCount and handed
                // out again below.
                if (sb.valueAt(i)) {
                    if (iCell < colCount) {
                        widths[iCell] += spacePerColumn;
                    } else
                        freeCount++;
                }
            }
            if (freeCount > 0 && freeCount < affectedCount) {
                // Example: set {1, 5}, three columns, 40 pixels extra. spacePerColumn is 20, so
                // column 1 gets 20 and one share is free; column 1 then gets another 20 / 1 = 20.
                int targetTotal = freeCount * spacePerColumn;
                int excessPerColumn = targetTotal / (affectedCount - freeCount);
                for (int i = 0; i < affectedCount; i++) {
                    int iCell = sb.keyAt(i);
                    if (sb.valueAt(i)) {
                        if (iCell < colCount) {
                            // When shrinking, a column whose width would go negative is set to 0.
                            if (-excessPerColumn > widths[iCell]) {
                                widths[iCell] = 0;
                            } else {
                                widths[iCell] += excessPerColumn;
                            }
                        }

                    }
                }
            }

        }

    }

    /**
     * Each total spec is label, format and column index. Index -1 counts rows; any other index
     * sums the parsed cell values, so a non-numeric cell throws NumberFormatException.
     */
    private void updateTotals(String[][] data) {
        if (totalColumns != null) {
            totalsLayout.removeAllViews();
            int totalColumnsLengh = totalColumns.length;
            if (totalColumnsLengh > 0) {
                double[] totals = new double[totalColumnsLengh];
                // Walks the adapter's row count, so data must hold at least that many rows.
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    for (int j = totals.length - 1; j >= 0; j--) {
                        int columnIndex = Integer.parseInt(totalColumns[j][2]);
                        if (columnIndex == -1) {
                            totals[j] = totals[j] + 1;
                        } else {
                            totals[j] = totals[j] + Double.parseDouble(data[i][columnIndex]);
                        }
                    }

                }
                LinearLayout.LayoutParams params = new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                // Equal weights share the strip's width evenly across the totals.
                params.weight = 1.0f;
                for (int i = 0; i < totalColumnsLengh; i++) {
                    TextView tv = new TextView(context);
                    String title = totalColumns[i][0] + "：";
                    String value;
                    // Format "i" truncates to an integer, e.g. a row-count spec over three rows
                    // shows "Count：3"; any other format prints the double as it is.
                    if ("i".equals(totalColumns[i][1])) {
                        value = String.valueOf((int) totals[i]);
                    } else {
                        value = String.valueOf(totals[i]);
                    }
                    SpannableString content = new SpannableString(title + value);
                    TextAppearanceSpan span = new TextAppearanceSpan(context, titleStyleId);
                    // The label uses the title style and the number its own style, split at the
                    // label's length.
                    content.setSpan(span,
                            0,
                            title.length(),

                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    span = new TextAppearanceSpan(context, R.style.icon_text_adapter);
                    content.setSpan(span,
                            title.length(),
                            title.length() + value.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(content);

                    totalsLayout.addView(tv, params);
                    totalsLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void adjustColumnWidths(int widthMeasureSpec) {

        if (columnWidths == null) {
            return;
        }

        int[] widths = columnWidths;
        int totalWidth = 0;

        for (int width : widths) {
            totalWidth += width;
        }

        // Content width available to the columns, excluding this view's padding.
        int widthLimit = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();


        // Shrinking runs only when the columns overflow and some column may shrink, and stretching
        // only when they fall short and some column may stretch. An exact fit changes nothing.
        if (totalWidth > widthLimit
                && (shrinkAll || shrinkableColumns.size() > 0)) {
            // Need to shrink
            distributeExtraWidth(shrinkableColumns, shrinkAll, widthLimit, totalWidth);
        } else if (totalWidth < widthLimit
                && (stretchAll || stretchableColumns.size() > 0)) {
            // Need to stretch
            // Distribute extra among participating columns

            if (stretchAll || stretchableColumns.size() > 0) {
                distributeExtraWidth(stretchableColumns, stretchAll, widthLimit, totalWidth);
            }

        }
    }

    private void applyColumnWidths(int widthMeasureSpec, int heightMeasureSpec) {
        int colCount = titleViews.length;

        View v;
        LinearLayout.LayoutParams lp;


        for (int i = 0; i < colCount; i++) {
            v = titleViews[i];
            lp = (LayoutParams) v.getLayoutParams();

            // The title row gets the adjusted widths, so the header takes the same widths the
            // adapter receives.
            lp.width = columnWidths[i];
            v.setLayoutParams(lp);
        }

    }

    private int[] measureColumnWidths(int widthMeasureSpec) {
        int colCount = titleViews.length;

        int[] widths = new int[colCount];

        View v;
        LinearLayout.LayoutParams lp;


        for (int i = 0; i < colCount; i++) {
            v = titleViews[i];
            if (v == null || v.getVisibility() == View.GONE) {
                widths[i] = 0;
                continue;
            }
            lp = (LayoutParams) v.getLayoutParams();
            int childMeasureSpec;
            // Wrap-content titles are measured against this view's width, fill-parent ones with no
            // limit so they report their natural width, and fixed widths exactly.
            switch (lp.width) {
                case LayoutParams.WRAP_CONTENT:
                    childMeasureSpec = getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.WRAP_CONTENT);
                    break;
                case LayoutParams.FILL_PARENT:
                    childMeasureSpec = MeasureSpec
                            .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    break;
                default:
                    childMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width,
                            MeasureSpec.EXACTLY);
                    break;
            }

            v.measure(childMeasureSpec, childMeasureSpec);
            int w = v.getMeasuredWidth() + lp.leftMargin;//增加left
            // Margins count toward the column's width.
            widths[i] = w + lp.rightMargin;//增加right
        }

        return widths;


    }

    protected Drawable createDividerDrawable(ListView listView) {
        // Create a bitmap the same size as the divider and draw the divider
        // onto that
        Drawable divider = listView.getDivider();
        // The ListView's divider must be a BitmapDrawable. Its bitmap is copied into a new
        // ARGB_8888 bitmap, so each call returns a separate drawable for the divider and the
        // header line.
        BitmapDrawable div = (BitmapDrawable) divider;
        Bitmap bmp = div.getBitmap();
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap dup = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas cDup = new Canvas(dup);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setFilterBitmap(true);
        Rect midBox = new Rect(0, 0, width, height);

        cDup.drawBitmap(bmp, midBox, midBox, p);

        // Now make a BitmapDrawable from the new bitmap
        return new BitmapDrawable(dup);
    }

    void remeasureColumns(int widthMeasureSpec, int heightMeasureSpec) {
        if (titleViews == null) {
            return;
        }

        // Order matters: measure the titles, fit the widths, apply them to the titles, then pass
        // the same array to the adapter. Nothing happens until titles exist.
        updateColumnWidths(widthMeasureSpec);
        adjustColumnWidths(widthMeasureSpec);
        applyColumnWidths(widthMeasureSpec, heightMeasureSpec);
        adapter.setColumnWidths(columnWidths);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Columns are fixed before the children are measured, so the title row is measured at its
        // new widths in the same pass.
        remeasureColumns(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the on table row click listener.
     *
     * @param itemClickListener the new on table row click listener
     */
    public void setOnTableRowClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.listView.setOnItemClickListener(itemClickListener);

    }

    /**
     * Sets the on table row long click listener.
     *
     * @param itemLongClickListener the new on table row long click listener
     */
    public void setOnTableRowLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.listView.setOnItemLongClickListener(itemLongClickListener);
    }

    public void setRows(String[][] data) {
        this.adapter.setData(data);

        this.adapter.notifyDataSetChanged();
        // Totals are rebuilt after the adapter has the new rows, since updateTotals reads its row
        // count.
        updateTotals(data);
    }


    /**
     * Sets the shrink columns.
     *
     * @param shrinkColumns the new shrinkl columns
     */
    public void setShrinkableColumns(String shrinkColumns) {
        if (shrinkColumns == null) {
            return;
        }
        // A leading '*' makes every column shrinkable and leaves the index set untouched.
        if (shrinkColumns.charAt(0) == '*') {
            shrinkAll = true;
        } else {
            shrinkableColumns = parseColumnIndexes(shrinkColumns);
        }

    }

    /**
     * Sets the stretch columns.
     *
     * @param stretchColumns the new stretch columns
     */
    public void setStretchableColumns(String stretchColumns) {
        if (stretchColumns == null) {
            return;
        }

        // Same rules as for shrinkable columns.
        if (stretchColumns.charAt(0) == '*') {
            stretchAll = true;
        } else {
            stretchableColumns = parseColumnIndexes(stretchColumns);
        }
    }

    /**
     * Sets the title style id.
     *
     * @param titleStyleId the new title style id
     */
    public void setTitleStyleId(int titleStyleId) {
        // Affects titles and totals created afterwards; existing title views keep their style.
        this.titleStyleId = titleStyleId;
    }

    /**
     * Sets the title columns.
     *
     * @param titles the new title columns
     */
    public void setTitles(String titles) {


        this.titleLayout.removeAllViews();
        if (titles == null || "".equals(titles)) {
            return;
        }
        // Titles are separated by '|' with optional spaces around it, e.g. "Name | Amount" gives
        // two columns.
        String[] titleColumns = Pattern
                .compile("\\s*\\|\\s*").split(titles);

        titleViews = new View[titleColumns.length];
        for (int i = 0; i < titleColumns.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(titleColumns[i]);
            tv.setTextAppearance(context, titleStyleId);
            tv.setGravity(Gravity.CENTER);
            titleLayout.addView(tv);
            // Kept in column order; their count sets the column count used during measuring.
            titleViews[i] = tv;
        }

    }

    /**
     * Sets the total columns.
     *
     * @param totalColumns the new total columns
     */
    public void setTotalColumns(String totalColumns) {
        if (totalColumns == null || "".equals(totalColumns)) {
            return;
        }
        String[] tokens = Pattern.compile("\\s*\\|\\s*").split(totalColumns);
        this.totalColumns = new String[tokens.length][3];
        Pattern p = Pattern.compile("\\s*,\\s*");
        for (int i = 0; i < tokens.length; i++) {
            // Each spec is split on commas and replaces the preallocated row, so it must have a
            // label, a format and an index, e.g. "Total, d, 2 | Rows, i, -1".
            this.totalColumns[i] = p.split(tokens[i]);
        }
    }


}
