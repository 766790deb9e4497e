/*
 * Draws one popup bubble above a tapped point on a Mapbar map. setPopupItem measures the item's
 * title and snippet, wraps the title into titleLines, sizes bubbleRect and adds a new OverlayItem
 * whose marker is the default drawable stretched to that rectangle. draw then paints the bubble,
 * two side buttons with their centre icons and optional highlight, and the wrapped text. reset and
 * onTap clear items and titleLines, and onTap also clears MyMapViewActivity.mapActive. populate is
 * called after each change to items so the base class picks up the new count.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.mapbar.android.maps.Projection;

import java.util.ArrayList;
import com.daldetro.ebz.R;

public class BubbleOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * items is assigned before populate because the overridden size and createItem read it. The
	 * centre icons get bounds centred on the origin, so drawAt places their middle on the given
	 * point.
	 */
	public BubbleOverlay(Context context, Drawable defaultMarker) {
		super(defaultMarker);
		focused = false;
		titleLines = new ArrayList();
		buttonsVisible = false;
		leftChecked = false;
		leftEnabled = false;
		rightChecked = false;
		items = new ArrayList();
		this.defaultMarker = defaultMarker;
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		populate();
		leftButtonIcon = context.getResources().getDrawable(
				R.drawable.ebz_png);
		leftCenterIcon = context.getResources().getDrawable(
				R.drawable.ebz_png);
		int j = leftCenterIcon.getIntrinsicWidth() / 2;
		int k = leftCenterIcon.getIntrinsicHeight() / 2;
		leftCenterIcon.setBounds(-j, -k, j, k);
		rightButtonIcon = context.getResources().getDrawable(
				R.drawable.ebz_png);
		rightCenterIcon = context.getResources().getDrawable(
				R.drawable.ebz_png);
		int i = rightCenterIcon.getIntrinsicWidth() / 2;
		int l = rightCenterIcon.getIntrinsicHeight() / 2;
		rightCenterIcon.setBounds(-i, -l, i, l);
		highlightPaint = new Paint();
		highlightPaint.setStyle(android.graphics.Paint.Style.FILL);
		highlightPaint.setColor(Color.parseColor("#FEE68D"));
	}

	/**
	 * Setting the last focused index to -1 drops focus on an item that no longer exists, and
	 * populate then reports zero items.
	 */
	public void reset() {
		items.clear();
		titleLines.clear();
		setLastFocusedIndex(-1);
		populate();
	}

	/**
	 * Title lines are appended to whatever titleLines already holds, and only reset empties it.
	 */
	public void setPopupItem(OverlayItem overlayItem) {
		if (overlayItem == null) {
			return;
		}
		focused = false;
		buttonsVisible = true;
		String overlayTitle = overlayItem.getTitle();
		textPaint.setTextSize(titleTextSize);
		int lengthy = overlayTitle.length();
		// k starts at -60 (twice the 30 px title size) and drops by 30 for each title line, so one
		// line gives -90. It sets the bubble's top offset and the button height.
		int k = -2 * titleTextSize;
		float f = textPaint.measureText(overlayTitle, 0, lengthy);
		// The loop drops one character at a time from the end until the prefix fits 400 px, stores
		// that prefix as a line and goes on with the remainder. It stops when a remainder fits
		// whole, leaving f as the widest line width. overlayTitle ends as the last line, which the
		// new OverlayItem keeps as its title, while draw uses titleLines.
		if (f > (float) maxTextWidth) {
			// split the title into lines that fit the maximum width
			float maxLineWidth = 0.0f;
			String beforeSplitterF = overlayTitle;
			do {
				if (f <= (float) maxTextWidth) {
					f = maxLineWidth;
					break;
				}
				lengthy--;
				overlayTitle = beforeSplitterF.substring(0, lengthy);
				f = textPaint.measureText(overlayTitle, 0, overlayTitle.length());
				if (f <= (float) maxTextWidth) {
					maxLineWidth = Math.max(maxLineWidth, f);
					titleLines.add(overlayTitle);
					k += -1 * titleTextSize;
					overlayTitle = beforeSplitterF.substring(lengthy);
					lengthy = overlayTitle.length();
					f = textPaint.measureText(overlayTitle, 0, lengthy);
					if (f <= (float) maxTextWidth) {
						f = Math.max(maxLineWidth, f);
						titleLines.add(overlayTitle);
						k += -1 * titleTextSize;
						break;
					}
					beforeSplitterF = overlayTitle;
				}
			} while (true);
		} else {
			titleLines.add(overlayTitle);
			k += -1 * titleTextSize;
		}
		// The trimmed snippet is shortened while it is wider than 400 px at 20 px text size: each
		// pass keeps one character fewer of the raw snippet, adds "...", and measures again.
		String rawSnippet = overlayItem.getSnippet();
		String snippetStr = rawSnippet;
		if (rawSnippet != null) {
			textPaint.setTextSize(snippetTextSize);
			snippetStr = rawSnippet.trim();
			int snippetLength = snippetStr.length();
			float snippetWidth = textPaint.measureText(snippetStr, 0, snippetLength);
			for (; snippetWidth > (float) maxTextWidth; snippetWidth = textPaint.measureText(
					snippetStr, 0, snippetStr.length())) {
				snippetLength--;
				snippetStr = new StringBuilder(String.valueOf(rawSnippet
						.substring(0, snippetLength))).append("...").toString();
			}

		}
		// The width is the text width plus 22, with a minimum of 50. With f = 300 the width is
		// 322, so the bubble spans x from -175 to 183. For one line (k = -90) it spans y from -192
		// to -72, above the point.
		int i = (int) f + 22;
		if (i < 50) {
			i = 50;
		}
		bubbleRect = new Rect(-14 - i / 2, k - 24 - 78, 22 + i / 2, -72);
		// Each button is as tall as -k (90 px for one line) and 25 px wider than its icon.
		if (buttonsVisible) {
			leftButtonIcon.setBounds(0, 0,
					leftButtonIcon.getIntrinsicWidth() + 25, -k);
			rightButtonIcon.setBounds(0, 0,
					rightButtonIcon.getIntrinsicWidth() + 25, -k);
		}
		// The shared default marker takes bubbleRect as its bounds, so drawing the item draws the
		// bubble at that offset.
		defaultMarker.setBounds(bubbleRect);
		OverlayItem popupItem;
		items.add(popupItem = new OverlayItem(overlayItem.getPoint(),
				overlayTitle, snippetStr));
		popupItem.setMarker(defaultMarker);
		populate();
	}

	/**
	 * Returns null when there are no items or reading the first one throws.
	 */
	public OverlayItem getFirstItem() {
		if (size() > 0) {
			try {
				return items.get(0);
			} catch (Exception exception) {
				return null;
			}
		}
		return null;
	}

	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	/**
	 * Both branches of the try end in return after the first item's text, so each call paints one
	 * bubble. An exception while drawing is swallowed and the loop moves to the next item.
	 */
	public void draw(Canvas canvas, MapView mapview, boolean shadow) {
		if (size() == 0) {
			return;
		}
		Projection projection = mapview.getProjection();
		for (OverlayItem overlayItem : items) {
			try {
				String s = overlayItem.getSnippet();
				Point point = projection.toPixels(overlayItem.getPoint(), null);
				Rect rect = overlayItem.getMarker(0).getBounds();
				int k = 1;
				if (!focused) {
					k = 0;
				}
				drawAt(canvas, overlayItem.getMarker(k), point.x, point.y,
						false);
				if (buttonsVisible) {
					// k picks row 0 of stateMatrix (not focused, selected or pressed) or row 1
					// (pressed only).
					leftButtonIcon.setState(stateMatrix[k]);
					rightButtonIcon.setState(stateMatrix[k]);
					Rect rect1 = leftButtonIcon.getBounds();
					// The left button sits left of the bubble, overlapping it by 5 px. Its
					// rectangle is inset 5 px on three sides and 20 px at the bottom, and the
					// centre icon goes in the middle of that rectangle. The right button starts 5
					// px inside the bubble's right edge and is inset 3 px at the sides.
					int leftButtonX = (point.x + rect.left)
							- (rect1.right - rect1.left) + 5;
					int leftButtonRight = point.x + rect.left + 5;
					int leftButtonTop = point.y + rect.top;
					int leftButtonBottom = (rect1.bottom - rect1.top) + leftButtonTop;
					leftButtonRect = new Rect(leftButtonX + 5, leftButtonTop + 5, leftButtonRight - 5, leftButtonBottom - 20);
					int leftCenterX = (leftButtonRect.left + leftButtonRect.right) / 2;
					int leftCenterY = (leftButtonRect.top + leftButtonRect.bottom) / 2;
					drawAt(canvas, leftButtonIcon, leftButtonX, leftButtonTop, false);
					Rect rect2 = rightButtonIcon.getBounds();
					int rightButtonX = point.x + rect.right - 5;
					int rightButtonRight = (rect2.right - rect2.left) + rightButtonX;
					int rightButtonTop = point.y + rect.top;
					int rightButtonBottom = (rect2.bottom - rect2.top) + rightButtonTop;
					rightButtonRect = new Rect(rightButtonX + 3, rightButtonTop + 5, rightButtonRight - 3, rightButtonBottom - 20);
					int rightCenterX = (rightButtonRect.left + rightButtonRect.right) / 2;
					int rightCenterY = (rightButtonRect.top + rightButtonRect.bottom) / 2;
					drawAt(canvas, rightButtonIcon, rightButtonX, rightButtonTop, false);
					// The highlight is painted after the button icons and before the centre icons,
					// so it covers the buttons but not the icons.
					if (leftChecked && leftEnabled) {
						canvas.drawRect(leftButtonRect, highlightPaint);
					}
					if (rightChecked) {
						canvas.drawRect(rightButtonRect, highlightPaint);
					}
					// A checked left button shows its centre icon in the unpressed state, and an
					// unchecked one in the pressed state.
					if (leftChecked) {
						leftCenterIcon.setState(stateMatrix[0]);
					} else {
						leftCenterIcon.setState(stateMatrix[1]);
					}
					drawAt(canvas, leftCenterIcon, leftCenterX, leftCenterY, false);
					drawAt(canvas, rightCenterIcon, rightCenterX, rightCenterY, false);
				}
				// Text starts 26 px right of and 18 px below the bubble's top-left corner. Each
				// line moves the baseline down 30 px before drawing, so the first baseline is 48
				// px below that corner.
				point.x += rect.left + 26;
				point.y += rect.top + 18;
				textPaint.setTextSize(titleTextSize);
				textPaint.setColor(Color.WHITE);
				int lineCount = titleLines.size();
				for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
					point.y += titleTextSize;
					String titleLine = titleLines.get(lineIndex);
					canvas.drawText(titleLine, point.x, point.y, textPaint);
				}

				// With no snippet, drawing stops after the title. Otherwise one more 30 px step
				// places the already-shortened snippet in gray at 20 px.
				if (s == null || "".equals(s)) {
					return;
				}
				point.y += titleTextSize;
				textPaint.setTextSize(snippetTextSize);
				textPaint.setColor(Color.GRAY);
				canvas.drawText(s, point.x, point.y, textPaint);
				return;
			} catch (Exception exception) {
			}
		}
	}

	/**
	 * Any map tap clears the bubble and resets mapActive before the base class handles the tap.
	 */
	public boolean onTap(GeoPoint geoPoint, MapView mapview) {
		reset();
		MyMapViewActivity.mapActive = false;
		return super.onTap(geoPoint, mapview);
	}

	public int size() {
		return items.size();
	}

	/**
	 * Covers every combination of focused, selected and pressed; a negative id marks a state as
	 * absent. draw reads rows 0 and 1.
	 */
	private static final int stateMatrix[][] = {
			new int[] { -android.R.attr.state_focused,
					-android.R.attr.state_selected,
					-android.R.attr.state_pressed },
			new int[] { -android.R.attr.state_focused,
					-android.R.attr.state_selected,
					android.R.attr.state_pressed },
			new int[] { -android.R.attr.state_focused,
					android.R.attr.state_selected,
					-android.R.attr.state_pressed },
			new int[] { -android.R.attr.state_focused,
					android.R.attr.state_selected,
					android.R.attr.state_pressed },
			new int[] { android.R.attr.state_focused,
					-android.R.attr.state_selected,
					-android.R.attr.state_pressed },
			new int[] { android.R.attr.state_focused,
					-android.R.attr.state_selected,
					android.R.attr.state_pressed },
			new int[] { android.R.attr.state_focused,
					android.R.attr.state_selected,
					-android.R.attr.state_pressed },
			new int[] { android.R.attr.state_focused,
					android.R.attr.state_selected,
					android.R.attr.state_pressed }

	};
	/**
	 * Pixel widths and text sizes, shared by all instances.
	 */
	private static int maxTextWidth = 400;
	private ArrayList<OverlayItem> items;
	private Drawable defaultMarker;
	private boolean focused;
	private ArrayList<String> titleLines;
	private static int titleTextSize = 30;
	private static int snippetTextSize = 20;
	private boolean buttonsVisible;
	private boolean leftChecked;
	private boolean leftEnabled;
	private boolean rightChecked;
	private Drawable leftButtonIcon;
	private Drawable rightButtonIcon;
	private Drawable leftCenterIcon;
	private Drawable rightCenterIcon;
	private Rect bubbleRect;
	/**
	 * Recomputed in screen pixels on each draw and used for the highlight fill.
	 */
	private Rect leftButtonRect;
	private Rect rightButtonRect;
	private Paint textPaint;
	private Paint highlightPaint;

}
