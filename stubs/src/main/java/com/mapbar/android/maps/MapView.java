// Stand-in for the second map vendor's map view: a plain view that keeps its controller and overlays and draws
// the overlays.
package com.mapbar.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	public boolean zoomControls;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay o : overlays) {
			o.draw(canvas, this, false);
		}
	}
}
