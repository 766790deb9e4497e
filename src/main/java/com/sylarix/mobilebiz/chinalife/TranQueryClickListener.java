/*
 * Handles every click on the PensionTranQuery screen, branching on the view id. The branches load
 * product names, open the fund picker, reset the filters to today and "all", or close the screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class TranQueryClickListener implements View.OnClickListener {
    TranQueryClickListener(PensionTranQuery screen) {
        this.tranQueryScreen = screen;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The type row sends request id 1 with no parameters; the screen handles the reply.
            case R.id.p_tran_type_layout:
                this.tranQueryScreen.runTableRequest(1,
                        "BussiesAction",
                        "productnameList",
                        new String[][]{});
                break;
            case R.id.p_tran_product_layout:
                // Items are set from the picker's own items, and a new selection callback is
                // attached each time before show.
                this.tranQueryScreen.fundPicker.setItems(
                        this.tranQueryScreen.fundPicker.getItems());
                this.tranQueryScreen.fundPicker.setOnSelectListener(
                        new TranQueryProductSelectCallback(this));
                this.tranQueryScreen.fundPicker.show();
                break;
            case R.id.p_tran_reset:
                // The date is formatted with the device's default time zone and locale, and both
                // pickers receive the same day.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                this.tranQueryScreen.beginTimePicker.setTime(today);
                this.tranQueryScreen.endTimePicker.setTime(today);
                this.tranQueryScreen.businessView.setText("全部");
                this.tranQueryScreen.fundView.setText("全部");
                // Empty codes pair with the reset labels; these are the values the screen keeps
                // after a reset.
                this.tranQueryScreen.businessCode = "";
                this.tranQueryScreen.fundCode = "";
                break;
            case R.id.p_tranQuery_back:
                this.tranQueryScreen.finish();
                break;
        }

    }

    final PensionTranQuery tranQueryScreen;
}
