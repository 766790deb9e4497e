/*
 * Parses the XML reply of a payment check. When respCode is "0000", it moves on to
 * PaymentTransition with target "4".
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
class CheckResultHandler extends Handler {

	final PaymentCheck owner;

	CheckResultHandler(PaymentCheck activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// The payload is decoded with the platform default charset. A non-byte[] object throws
			// here and lands in the catch.
			byte[] byteArray = (byte[]) msg.obj;
			StringReader stringReader = new StringReader(new String(byteArray));
			String xml = new String(byteArray);
			// A reply that is not XML, or a respCode other than "0000", is ignored and shows no
			// message.
			if (xml.startsWith("<?xml")) {
				DocumentBuilderFactory factory = null;
				DocumentBuilder builder = null;
				Document document = null;
				factory = DocumentBuilderFactory.newInstance();
				builder = factory.newDocumentBuilder();
				document = builder.parse(new InputSource(stringReader));
				// Reads only the first respCode element. If the tag is missing or empty, a
				// NullPointerException falls through to the error dialog.
				String respCode = document.getElementsByTagName("respCode").item(0).getFirstChild().getNodeValue();
				if (("0000").equals(respCode)) {
					Intent intent = new Intent(owner, PaymentTransition.class);
					intent.putExtra("target", "4");
					intent.putExtra("checkFlag", owner.checkFlag);
					/* 再次支付保单 */
					if (("2").equals(owner.checkFlag)) {
						intent.putExtra("nopayProposalNo", owner.noPayProposalNo);
						intent.putExtra("nopayProposalNobz", owner.noPayProposalNoBz);
					}
					// The string resource id serves as the request code, so the owner's result
					// handling must compare against that same id.
					owner.startActivityForResult(intent, R.string.kill_check_activity_before_back_home);
				}
			}
		} catch (Exception e) {
			// Every failure shows this one message: bad cast, parse error or missing element.
			DialogUtils.showError(owner, "未完成支付！");
		}
	}
}
