/*
 * Lets the user attach claim material, either a picked file or a camera photo, and starts one
 * upload per file. onCreate reads the claimNo, resupplyNo and updFlag extras, and initViews wires
 * the upload, pick and camera buttons to their listeners. onActivityResult takes a request code 1
 * (picked content) or 2 (camera) result and adds a list row showing the file name. It then opens
 * the bytes, builds the upload URL from the extras, fileTypeCode and the file data, and hands
 * everything to a FileUploadTask. showUploadResult writes the outcome into a row's progress view.
 */
package com.daldetro.ebz.ui.claim;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.task.FileUploadTask;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.json.JSONArray;

public class ClaimFileUploadActivity extends SuperActivity {
	private LinearLayout fileContainer;
	private String claimNo = null;
	private String resupplyNo = null;
	private String updFlag = null;
	/**
	 * Goes out as the fileTypeCode parameter of each upload URL built in onActivityResult. It
	 * starts empty.
	 */
	String fileTypeCode = "";
	/**
	 * Holds the chosen material type. validateFileType requires it to be non-empty, and
	 * showUploadResult clears it after every result.
	 */
	TextView fileTypeView;
	private void initViews() {
		fileContainer = (LinearLayout) findViewById(R.id.file_list);
		fileTypeView = (TextView) findViewById(R.id.material_type);
		findViewById(R.id.upload_btn).setOnClickListener(new UploadSubmitClickListener(this));
		findViewById(R.id.select_img_btn).setOnClickListener(new GalleryPickClickListener(this));
		findViewById(R.id.retake_photo_btn).setOnClickListener(new CameraCaptureClickListener(this));
	}

	/**
	 * The progress view passed in belongs to the row of one file. The type selection is cleared on
	 * success and on failure alike, so each new file needs a fresh choice.
	 */
	public void showUploadResult(ApiResult apiResult,TextView progress) {
		fileTypeView.setText("");//清空上传文档类型选择栏
		if (apiResult.isSuccess()) {
			progress.setText("上传完毕");
		} else {
			progress.setText("上传失败");
		}
	}
	
	
	
	/**
	 * 显示理赔资料类型选择框
	 */
	public void showFileTypeChooser(ApiResult uploadResult, JSONArray fileTypes) {
		// A null result shows nothing and a failed one shows the server's message. Only a
		// successful result opens the type picker, anchored at the upload button and listing
		// fileTypes.
		if (uploadResult == null || !uploadResult.isSuccess()) {
			if(uploadResult!=null)
				ToastUtils.show(this,uploadResult.getErrorMessage() , ResultType.WRONG);
		} else {
			ListPickerDialog picker = new ListPickerDialog(this, findViewById(R.id.upload_btn),
					"请选择理赔资料类型", fileTypes,
					new ImageSelectCallback(this));
			picker.show();
		}
	}

	/**
	 * 校验理赔资料类型下拉框
	 */
	public boolean validateFileType() {
		// When the type view is judged empty, a toast asks for a type and false is returned.
		if (PhoneValidator.isEmpty(fileTypeView)) {
			ToastUtils.show(this, "请选择要上传的文件类型", ResultType.WRONG);
			return false;
		} else {
			return true;
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture adds no row and starts no upload.
		if (resultCode == RESULT_OK) {
			View view = null;
			TextView fileNameView = null, progressView = null;
			ImageView imageView = null;
			Uri uri;
			ContentResolver contentResolver = null;
			String path = null;
			String fileName = null,fileSize=null;
			Bitmap bitmap = null;
			uri = data.getData();// 获取选中的content
			// The cursor is read by column name for the path, the size and the name; a camera result
			// may bring only the preview bitmap and no content to read, and a document from the
			// system picker has no path column.
			if (uri != null) {
				Cursor c = this.getContentResolver().query(uri, null, null, null,
						null);
				c.moveToFirst();
				int dataColumn = c.getColumnIndex(MediaStore.MediaColumns.DATA);
				path = dataColumn < 0 ? null : c.getString(dataColumn);
				fileSize = c.getString(c.getColumnIndex(OpenableColumns.SIZE));
				fileName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
			}
			contentResolver = this.getContentResolver();

			// Request code 1 is a result from the content picker, read through the Uri.
			if (requestCode == 1) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					bitmap = BitmapFactory.decodeStream(
							contentResolver.openInputStream(uri), null, options);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Request code 2 is a camera result, whose extras carry the preview bitmap under the
			// key "data".
			if (requestCode == 2)
				bitmap = (Bitmap) data.getExtras().get("data");
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.file_list_item, null);
			fileNameView = (TextView) view.findViewById(R.id.uploded_file_name);
			progressView = (TextView) view.findViewById(R.id.progress);
			imageView = (ImageView) view.findViewById(R.id.uploaded_file_image);
			ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
			InputStream inputStream = null;
			if (uri == null) {// 相机只回传预览图：上传它的 JPEG
				ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
				inputStream = new ByteArrayInputStream(jpeg.toByteArray());
				// The size sent is the byte count of the compressed JPEG, so it matches what is
				// uploaded. The name is the current time in milliseconds plus ".jpg".
				fileSize = String.valueOf(jpeg.size());
				fileName = System.currentTimeMillis() + ".jpg";
			} else {
				try {
					inputStream = contentResolver.openInputStream(uri);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			fileNameView.setText(fileName);
			// The row is added before the task starts, so progressView is already on screen when
			// the upload reports its result.
			fileContainer.addView(view);
			fileContainer.requestLayout();
			// Values are appended as they are. For example, fileName "a.jpg" and claimNo "C1" give
			// "...&fileName=a.jpg&claimNo=C1". A null extra is appended as the text "null" by
			// StringBuilder.
			StringBuilder buffer = new StringBuilder(String.valueOf(AppContext.getBaseUrl()));
			buffer.append(
							"mobile/claimReport/fileUpload.do?method=uploadClaimFileStep2")
					.append("&fileName=").append(fileName)
					.append("&claimNo=").append(claimNo)
					.append("&resupplyNo=").append(resupplyNo)
					.append("&fileTypeCode=").append(fileTypeCode)
					.append("&uploadType=").append(updFlag).append("&fileSize=").append(fileSize);
			// fileSize is parsed to a long here. path stays null when the content had no path
			// column or came from the camera.
			FileUploadTask task = new FileUploadTask(this,
					buffer.toString(), inputStream, progressView,
					Long.valueOf(fileSize), path);
			task.execute("");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_upload);
		super.onCreate(savedInstanceState);
		// The extras are kept only for building the upload URL. An extra that is absent stays
		// null.
		claimNo = getIntent().getStringExtra("claimNo");
		resupplyNo = getIntent().getStringExtra("resupplyNo");
		updFlag = getIntent().getStringExtra("updFlag");
		initViews();

	}
}
