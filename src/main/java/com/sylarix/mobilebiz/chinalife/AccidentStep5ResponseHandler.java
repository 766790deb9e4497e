/*
 * Handles the server reply on the payment step by parsing the response bytes as XML. A respCode of
 * "0000" opens PaymentTransition with the product code, NoCarID and proposal number, and any
 * failure shows an error dialog instead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylarix.mobile.util.DialogUtils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class AccidentStep5ResponseHandler extends Handler {

    final AccidentStep5 step;

    AccidentStep5ResponseHandler(AccidentStep5 step) {
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // msg.obj must be the raw response byte array, which is decoded with the platform
            // default charset.
            byte[] responseData = (byte[]) msg.obj;
            StringReader sr = new StringReader(new String(responseData));
            Log.d("AccidentStep5",new String(responseData));
            // A reply that does not start with an XML declaration is only logged, with no dialog
            // shown.
            if(new String(responseData).startsWith("<?xml")) {
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                // do not expand entity references from the server response
                dbFactory.setExpandEntityReferences(false);
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

                Document resp = dBuilder.parse(new InputSource(sr));
                // Reads the first child of the first respCode element; a missing or empty element
                // throws and ends in the catch below. Any status other than "0000" does nothing
                // further.
                String status = resp.getElementsByTagName("respCode").item(0).getFirstChild().getNodeValue();
                Log.d("AccidentStep5", status);
                if("0000".equals(status)) {
                    Intent activity = new Intent(step, PaymentTransition.class);
                    activity.putExtra("target", "1");

                    activity.putExtra("ProductCode", step.productCode);

                    activity.putExtra("NoCarID", step.noCarId);

                    activity.putExtra("ProposalNo", step.proposalNo);
                    step.startActivity(activity);
                }
            }
        } catch (Exception e) {
            // Every exception, whether a bad cast, a parse error or a missing respCode, ends here
            // with the unfinished-payment message.
            DialogUtils.showError(step, "未完成支付！");
        }
    }
}
