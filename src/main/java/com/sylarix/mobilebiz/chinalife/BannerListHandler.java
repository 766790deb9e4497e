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
			Object obj1 = apiResult.getDataObject();
			JSONArray jsonarray = ((JSONObject) (obj1))
					.getJSONArray("PageList");
			Log.i("DefaultAsyncHandler", (new StringBuilder())
					.append("jsonArray.length:").append(jsonarray.length())
					.toString());
			// An empty PageList keeps the banners already shown instead of clearing them.
			if (jsonarray.length() != 0) {
				// The views and bannerUrls are both cleared, so URLs from earlier loads do not stay
				// in front of the new ones.
				activity.bannerViews.clear();
				activity.bannerUrls.clear();
				for (int j = 0; j < jsonarray.length(); j++) {
					obj1 = jsonarray.getJSONObject(j);
					Object obj2 = ((JSONObject) (obj1)).getString("titlepicurl");
					String s = ((JSONObject) (obj1)).getString("infosummary");
					String s1 = ((JSONObject) (obj1)).getString("filename");
					// The bitmap is loaded and then saved under its filename, and the same bitmap
					// fills the banner view.
					obj2 = ChinaLifeActivity.loadBannerBitmap(((String) (obj2)), s1, "");
					activity.saveBannerBitmap(((Bitmap) (obj2)), s1);
					// Cleared on every pass, so only the last filename is kept; if the list is
					// null, the add below throws and ends the loop.
					if (ChinaLifeActivity.bannerFileNames != null) {
						ChinaLifeActivity.bannerFileNames.clear();
					}
					ChinaLifeActivity.bannerFileNames.add(s1);
					ImageView imageview = new ImageView(activity);
					imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
					imageview.setImageBitmap(((Bitmap) (obj2)));
					activity.bannerViews.add(imageview);
					// Both branches add an entry, so bannerUrls gets one entry for each banner
					// added here.
					if (!"".equals(s)) {
						activity.bannerUrls.add(s);
					} else {
						activity.bannerUrls.add("");
					}
				}
				// The pager is told to refresh only after the whole list is built.
				activity.bannerAdapter.notifyDataSetChanged();
				return;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			activity.bannerAdapter.notifyDataSetChanged();
		}
	}
}
