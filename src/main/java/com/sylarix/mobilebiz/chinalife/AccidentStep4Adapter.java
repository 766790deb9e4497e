/*
 * Read-only list adapter for the step-four summary. Each row of config[5] shows its label and the
 * option that accCont's insured order chooses for that row.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class AccidentStep4Adapter extends BaseAdapter {

    final AccidentStep4 step;

    AccidentStep4Adapter(AccidentStep4 step) {
        this.step = step;
    }

    @Override
    public int getCount() {
        // config[5] must be an Object[][] whose rows hold a label String at [0] and an Object[] of
        // option strings at [1].
        return ((Object[][]) step.config[5]).length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup vp) {
        View row = LayoutInflater.from(step).inflate(R.layout.accident_step1_item, null);
        TextView label = (TextView) row.findViewById(R.id.text1);
        TextView value = (TextView) row.findViewById(R.id.text2);
        label.setText((String) ((Object[][]) step.config[5])[i][0]);
        // The row's option array is indexed by getInsuredOrder()[i]; for example, row 2 with order
        // value 1 shows its second option.
        value.setText((String) ((Object[]) ((Object[][]) step.config[5])[i][1])[step.accCont.getInsuredOrder()[i]]);
        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
