/*
 * Records a file-type choice: the display name goes into the activity's type label and the code
 * into fileTypeCode.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.CodedSelectCallback;

	class ImageSelectCallback implements CodedSelectCallback {
		final ClaimFileUploadActivity activity;

		ImageSelectCallback(ClaimFileUploadActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onCodeSelected(String name, String code) {
			activity.fileTypeView.setText(name);
			activity.fileTypeCode = code;
		}
	}
