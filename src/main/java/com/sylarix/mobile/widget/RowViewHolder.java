/*
 * Holds the TextView cells of one table row built by TableRowAdapter, which stores it as the row's
 * tag and refills its texts on reuse. Cells are addressed by index 0 to 9 through two switches
 * over ten fields, so a row can hold at most ten addressable cells.
 */
package com.sylarix.mobile.widget;

import android.widget.TextView;

class RowViewHolder {
    final TableRowAdapter owner;

    /**
     * Each cell field stays null until setCell fills it.
     */
    TextView column0;
    TextView column1;
    TextView column2;
    TextView column3;
    TextView column4;
    TextView column5;
    TextView column6;
    TextView column7;
    TextView column8;

    TextView column9;

    RowViewHolder(TableRowAdapter owner) {
        this.owner = owner;
    }

    /**
     * Any index outside 0 to 9 matches no case and returns null.
     */
    public TextView getCell(int i) {
        TextView column = null;

        switch (i) {
            case 0:
                column = column0;
                break;
            case 1:
                column = column1;
                break;
            case 2:
                column = column2;
                break;
            case 3:
                column = column3;
                break;
            case 4:
                column = column4;
                break;
            case 5:
                column = column5;
                break;
            case 6:
                column = column6;
                break;
            case 7:
                column = column7;
                break;
            case 8:
                column = column8;
                break;
            case 9:
                column = column9;
                break;
        }

        return column;
    }

    /**
     * An index outside 0 to 9 matches no case, and the cell is dropped without any error.
     */
    public void setCell(int i, TextView column) {
        switch (i) {
            case 0:
                column0 = column;
                break;
            case 1:
                column1 = column;
                break;
            case 2:
                column2 = column;
                break;
            case 3:
                column3 = column;
                break;
            case 4:
                column4 = column;
                break;
            case 5:
                column5 = column;
                break;
            case 6:
                column6 = column;
                break;
            case 7:
                column7 = column;
                break;
            case 8:
                column8 = column;
                break;
            case 9:
                column9 = column;
                break;
        }
    }

    /**
     * The cell must already be set. With 12 columns, setCell(10, ...) is ignored, getCell(10)
     * returns null, and this call throws NullPointerException.
     */
    public void setCellText(int i, String text) {
        getCell(i).setText(text);
    }

}
