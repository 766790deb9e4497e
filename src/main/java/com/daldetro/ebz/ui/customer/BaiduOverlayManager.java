/*
 * Keeps a replaceable list of Baidu map overlay options that the OverlayManager base class reads
 * through getOverlayOptions. Callers fill or replace entries with setOptionAt, addOption or
 * setOverlayOptions. Marker clicks return false, so this class does not handle them.
 */
package com.daldetro.ebz.ui.customer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.overlayutil.OverlayManager;

import java.util.ArrayList;
import java.util.List;

class BaiduOverlayManager extends OverlayManager {

	public BaiduOverlayManager(BaiduMapViewActivity mapActivity, BaiduMap baiduMap) {
		super(baiduMap);
		this.mapActivity = mapActivity;
		overlayOptions = new ArrayList<OverlayOptions>();
	}
	
	/**
	 * An index at or past the end appends instead of placing, so setOptionAt(5, o) on a
	 * three-entry list puts o at position 3.
	 */
	public void setOptionAt(int index,OverlayOptions options)
	{
		if(index >= overlayOptions.size())
		{
			overlayOptions.add(options);
		}
		else
		{
			overlayOptions.set(index, options);
		}
	}
	
	public void addOption(OverlayOptions options)
	{
		overlayOptions.add(options);
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return overlayOptions;
	}
	
    /** 
     * 设置覆盖物的数据 
     *  
     * @param overlayOptions 
     */  
    public void setOverlayOptions(List<OverlayOptions> overlayOptions)  
    {  
        this.overlayOptions = overlayOptions;  
    }  

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
	
	final BaiduMapViewActivity mapActivity;
	private List<OverlayOptions> overlayOptions;

}
