/*
 * Binds a two-dimensional Object array to a grid, one row per cell: the first imageCount entries
 * of a row are drawable resource ids and the rest are strings. viewIds holds the image view ids
 * followed by the text view ids, and getView applies the same split when it fills a GridViewHolder
 * on inflate and when it copies a row's values on every bind. For example, imageCount 1 with
 * textCount 2 gives viewIds {imageview, text1, text2}.
 */
package com.sylarix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.sylarix.mobile.R;

/**
 * GridDataAdapter
 * 
 * @description Grid view adapter (need to specify how many images and the inside of the text shows)
 *              Note: this adapter can only display five images and ten texts per cell.
 */
public class GridDataAdapter extends BaseAdapter {
	
	/**
	 * Only supported text 10
	 */
	private static final int[]		TEXT_IDS				= { R.id.text1, R.id.text2,
			R.id.text3, R.id.text4,
			R.id.text5, R.id.text6,
			R.id.text7, R.id.text8,
			R.id.text9, R.id.text10					};
	
	/**
	 * Only supported image 5
	 */
	private static final int[]		IMAGE_IDS				= { R.id.imageview, R.id.image_ids,
			R.id.grid_data_adapter, R.id.grid_data_adapter_2,
			R.id.grid_data_adapter_3											};
	
	private int						layoutId;
	
	private LayoutInflater	inflater;
	
	private int[]						viewIds;
	
	private Object[][]			data;
	
	private int							textCount;
	
	private int							imageCount;
	
	public GridDataAdapter(Context context, int layoutId, int imageCount, int textCount,
			Object[][] data) {
		
		// The first copy fills the image ids and the second appends the text ids; arraycopy throws
		// IndexOutOfBoundsException when imageCount exceeds 5 or textCount exceeds 10, the lengths
		// of the id tables.
		int[] viewIds = new int[imageCount + textCount];
		System.arraycopy(IMAGE_IDS, 0, viewIds, 0, imageCount);
		System.arraycopy(TEXT_IDS, 0, viewIds, imageCount, textCount);
		
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.imageCount = imageCount;
		this.viewIds = viewIds;
		this.data = data;
		this.textCount = textCount;
		
		if (this.textCount > 10) {
			throw new IllegalArgumentException("参数个数有误");
		}
		
	}
	
	public GridDataAdapter(Context context, int layoutId, int imageCount, int[] viewIds,
			Object[][] data) {
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.imageCount = imageCount;
		this.viewIds = viewIds;
		this.data = data;
		// Every id past the first imageCount counts as a text view, e.g. 2 images out of 6 ids
		// give 4 texts; the holder keeps at most 5 images and 10 texts and ignores higher indexes.
		this.textCount = viewIds.length - imageCount;
		
		if (this.textCount > 10) {
			throw new IllegalArgumentException("参数个数有误");
		}
		
	}
	
	/**
	 * Set the adapter data source
	 * 
	 * @param data
	 */
	public void setData(Object[][] data) {
		// A null or empty array is ignored and the old data stays; no notifyDataSetChanged call is
		// made here.
		if (data != null && data.length > 0) {
			this.data = data;
		}
	}
	
	/*
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return data == null ? 0 : data.length;
	}
	
	/*
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	/*
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/*
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		
		// Build the holder only for newly inflated views
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutId, null);
			holder = new GridViewHolder(this);
			for (int i = 0; i < imageCount; i++) {
				holder.setImageView(i, (ImageView) convertView.findViewById(this.viewIds[i]));
			}
			for (int i = 0; i < this.textCount; i++) {
				holder.setTextView(i,
						(TextView) convertView.findViewById(this.viewIds[this.imageCount + i]));
			}
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		
		// 设置图片资源
		for (int i = 0; i < imageCount; i++) {
			// Each image cell is cast to Integer and unboxed, so a null or non-Integer entry
			// throws here.
			holder.setImageResource(i, (Integer) data[position][i]);
		}
		
		// 设置文字
		for (int i = 0; i < textCount; i++) {
			holder.setText(i, (String) data[position][imageCount + i]);
		}
		
		return convertView;
	}
	
}
