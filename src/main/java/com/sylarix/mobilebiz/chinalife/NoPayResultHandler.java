/*
 * Parses the XML reply for an unpaid-proposal payment. On respCode "0000", it opens
 * PaymentTransition with target "3" and the proposal details.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sylarix.mobile.util.DialogUtils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * 处理结果
 * */
class NoPayResultHandler extends Handler {

	final NoPayToPay owner;

	NoPayResultHandler(NoPayToPay activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// The payload is decoded with the default charset. A payload that is not byte[] falls
			// into the catch below.
			byte[] byteArray = (byte[]) msg.obj;
			StringReader stringReader = new StringReader(new String(byteArray));
			String xml = new String(byteArray);
			// Replies that are not XML, and codes other than "0000", leave the screen unchanged
			// and show no message.
			if (xml.startsWith("<?xml")) {
				DocumentBuilderFactory factory = null;
				DocumentBuilder builder = null;
				Document document = null;
				factory = DocumentBuilderFactory.newInstance();
				builder = factory.newDocumentBuilder();
				document = builder.parse(new InputSource(stringReader));
				// Only the first respCode element counts. A missing or empty element raises an
				// exception that is reported as an error.
				String respCode = document.getElementsByTagName("respCode").item(0).getFirstChild().getNodeValue();
				if (("0000").equals(respCode)) {
					Intent intent = new Intent(owner, PaymentTransition.class);
					
					intent.putExtra("target", "3");
					// Flag "4" together with product "026" or "023" is sent as nopayFlag "5". For
					// example, flag "4" with "011" stays "4", and flag "3" with "023" stays "3".
					if(("4").equals(owner.flag)&&(("026").equals(owner.productCode)||("023").equals(owner.productCode))){
						intent.putExtra("nopayFlag","5");
					}else{
						intent.putExtra("nopayFlag",owner.flag);
					}
					intent.putExtra("nopayProposalNo", owner.proposalNo);
					intent.putExtra("nopayProposalNobz", owner.proposalNoBz);
					// A null serial number is sent as an empty string, so the receiver always gets
					// a non-null NoCarID.
					intent.putExtra("NoCarID", (owner.serialNo == null) ? "" : owner.serialNo);
					// Started without a request code, so no result comes back to NoPayToPay.
					owner.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Parse, cast and lookup failures all produce this one message.
			DialogUtils.showError(owner, "未完成支付！");
		}
	}
}
