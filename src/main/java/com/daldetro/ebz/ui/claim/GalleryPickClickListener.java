/*
 * Lets the user pick an attachment image through the system content picker, after the activity
 * confirms a file type.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

	class GalleryPickClickListener implements View.OnClickListener{
		final ClaimFileUploadActivity activity;

		GalleryPickClickListener(ClaimFileUploadActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			
			if(activity.validateFileType()){
				Intent intent = new Intent();

				intent.setType("image/jpg");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Request code 1 marks a picker result, as opposed to the camera's code 2.
				activity.startActivityForResult(intent, 1);
			}
		}
		
	}
