/*
 * Starts the NonPayOrderTimeOn request for a tapped unpaid group, sending the serial number from
 * column 1 of the group header together with the device id.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.adapter.OnGroupActionListener;

class NoPayGroupSelectListener implements OnGroupActionListener {
	private final CustomApplication app;
	final NoPayList owner;

	NoPayGroupSelectListener(NoPayList owner, CustomApplication app) {
		this.owner = owner;
		this.app = app;
	}

	@Override
	public void onAction(int position) {
		// A group without rows has no proposal to pay, so nothing is requested.
		if (owner.groups.get(position).length == 0) {
			return;
		}
		// selectedGroup and productCode are set only for non-empty groups; productCode comes from
		// column 8 of the group's first row.
		owner.selectedGroup = position;
		// The request id is 3 when that first row's business type in column 7 is "3", and 4
		// otherwise.
		int code = "3".equals(owner.groups.get(position)[0][7]) ? 3 : 4;
		owner.productCode = owner.groups.get(position)[0][8];
		owner.sendRequest(code, "insurecar", "NonPayOrderTimeOn", new String[][] { { "SerialNo", owner.groupHeaders[position][1] },
				{ "UDID", app.getUdid() } });
	}
}
