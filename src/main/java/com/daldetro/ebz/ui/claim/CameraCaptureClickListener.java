/*
 * Launches the device camera for a claim attachment, but only once the activity confirms that a
 * file type has been chosen.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

	class CameraCaptureClickListener implements View.OnClickListener {
		final ClaimFileUploadActivity activity;
		
		CameraCaptureClickListener(ClaimFileUploadActivity activity){
			this.activity = activity;
		}
		
		public void onClick(View view) {
			if(activity.validateFileType()){
				Intent intent = new Intent();
				
				intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// Request code 2 lets the activity's result handler tell a camera shot apart from
				// a gallery pick, which uses 1.
				activity.startActivityForResult(intent, 2);
			}
		}
	}
