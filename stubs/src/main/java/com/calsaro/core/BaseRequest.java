// Stand-in for the payment plugin's request base (needed by the in-tree LoginRequest, QuickBindRequest):
// a request maps itself to and from a plugin message and keeps the reply code and text.
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.model.Data;

public abstract class BaseRequest {
	protected final int type;
	private String respCode, respDesc;

	public BaseRequest(int type) {
		this.type = type;
	}

	public abstract Data toData();

	public abstract void fillFrom(Data data);

	protected void writeCommon(Data data) {
	}

	protected void readCommon(Data data) {
		respCode = data.respCode;
		respDesc = data.respDesc;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}
}
