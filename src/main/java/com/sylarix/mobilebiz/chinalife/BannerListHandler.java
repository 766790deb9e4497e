/*
 * Handles the banner list response: for each entry of the PageList array it loads the banner
 * bitmap, saves it under its file name, wraps it in an image view and records its link, keeping
 * bannerViews and bannerUrls aligned by index, then tells the pager adapter to redraw.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerListHandler extends BaseHttpCallback {
	final ChinaLifeActivity activity;

	BannerListHandler(ChinaLifeActivity chinaLifeActivity, Context context,
			boolean flag) {
		super(context, flag);
		activity = chinaLifeActivity;
	}

	@Override
	public void onSuccess(Object obj, ApiResult apiResult) {
		super.onSuccess(obj, apiResult);

		try {
			Object json = apiResult.getDataObject();
			JSONArray pageList = ((JSONObject) (json))
					.getJSONArray("PageList");
			Log.i("DefaultAsyncHandler", (new StringBuilder())
					.append("jsonArray.length:").append(pageList.length())
					.toString());
			// An empty list leaves the current banners untouched and skips the redraw.
			if (pageList.length() != 0) {
				// The views and bannerUrls are both cleared, so URLs from earlier loads do not stay
				// in front of the new ones.
				activity.bannerViews.clear();
				activity.bannerUrls.clear();
				for (int j = 0; j < pageList.length(); j++) {
					json = pageList.getJSONObject(j);
					Object image = ((JSONObject) (json)).getString("titlepicurl");
					String url = ((JSONObject) (json)).getString("infosummary");
					String fileName = ((JSONObject) (json)).getString("filename");
					image = ChinaLifeActivity.loadBannerBitmap(((String) (image)), fileName, "");
					activity.saveBannerBitmap(((Bitmap) (image)), fileName);
					if (ChinaLifeActivity.bannerFileNames != null) {
						ChinaLifeActivity.bannerFileNames.clear();
					}
					ChinaLifeActivity.bannerFileNames.add(fileName);
					ImageView imageView = new ImageView(activity);
					imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
					imageView.setImageBitmap(((Bitmap) (image)));
					activity.bannerViews.add(imageView);
					// An entry with an empty link still adds an empty string, so each view keeps a
					// matching URL slot at the same index.
					if (!"".equals(url)) {
						activity.bannerUrls.add(url);
					} else {
						activity.bannerUrls.add("");
					}
				}
				activity.bannerAdapter.notifyDataSetChanged();
				return;
			}
		} catch (Exception exception) {
			// Any JSON or cast error is printed, and the adapter is still refreshed with whatever
			// the lists hold by then.
			exception.printStackTrace();
			activity.bannerAdapter.notifyDataSetChanged();
		}
	}
}
