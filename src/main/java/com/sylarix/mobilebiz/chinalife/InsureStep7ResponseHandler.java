/*
 * Handles the raw payment response bytes posted to this handler. The bytes become text using the
 * platform default charset and are logged. The text is parsed as XML only when it starts with the
 * XML declaration, and the first respCode element decides the outcome. Code 0000 records pay_flag
 * 1 in the preference store and opens PaymentTransition with target 2. Any other code, or text
 * that is not XML, does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.sylarix.mobile.util.DialogUtils;

class InsureStep7ResponseHandler extends Handler
{
    final InsureStep7 step;

    InsureStep7ResponseHandler(InsureStep7 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            byte[] bufs = (byte[]) msg.obj;
            Log.d("InsureStep7", new String(bufs));
            StringReader sr = new StringReader(new String(bufs));
            if (new String(bufs).startsWith("<?xml"))
            {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // the response only needs plain elements, so entity references are not expanded
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document document = db.parse(new InputSource(sr));
                Node respCode = document.getElementsByTagName("respCode").item(0);

                String respCode_value = respCode.getFirstChild().getNodeValue();

                if ("0000".equals(respCode_value))
                {
                    // beginEdit has to come before putString, and commit after it, for the flag to
                    // be stored.
                    step.preferenceStore.beginEdit();
                    step.preferenceStore.putString("pay_flag", "1");
                    step.preferenceStore.commit();
                    Intent intent = new Intent(step, PaymentTransition.class);
                    intent.putExtra("target", "2");
                    step.startActivity(intent);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure ends here with the payment-incomplete error, including a message object
            // that is not a byte array, XML that cannot be parsed, or a missing respCode.
            DialogUtils.showError(step, "未完成支付！");
        }

    }

}
