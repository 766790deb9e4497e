/*
 * Draws the launcher's page dots, with a text label at the right. Callers add one dot per page
 * with addDot; the first dot starts focused, and a click on any dot snaps the launcher to that
 * dot's page. show refocuses a single dot when the launcher reports a page change, and setLabel
 * sets the label's text and color.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PageIndicator extends RelativeLayout {
  final CustomLauncher launcher;
  private Context context;
  private LinearLayout dotContainer;
  private TextView label;
  /**
   * Counts the added dots; it is also the page number the next dot gets and the bound of show's
   * loop.
   */
  private int pageCount = 0;

  public PageIndicator(final CustomLauncher launcher, final Context context) {
    super(context);
    this.launcher = launcher;
    initView(context);
  }

  public PageIndicator(final CustomLauncher launcher, final Context context, final AttributeSet attrs) {
    super(context, attrs);
    this.launcher = launcher;
    initView(context);
  }

  private void initView(final Context context) {
    this.context = context;
    dotContainer = new LinearLayout(context);
    RelativeLayout.LayoutParams params = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    // The dots sit centered, while the label added next is right-aligned and vertically centered.
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(dotContainer, params);

    label = new TextView(context);
    label.setTextSize(10);
    label.setBackgroundDrawable(null);
    params = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);

    addView(label, params);

  }

  protected void addDot() {
    final ImageView iv = new ImageView(context);
    iv.setPadding(5, 5, 5, 5);
    if (pageCount == 0) {
      iv.setImageResource(R.drawable.xiaoh_launcher_page_focused);
    } else {
      iv.setImageResource(R.drawable.xiaoh_launcher_page_unfocused);
    }
    // Read before the increment, so the dots are numbered 0, 1, 2 in the order they are added.
    final int page = pageCount;
    iv.setOnClickListener(new PageDotClickListener(this, page));
    dotContainer.addView(iv);
    pageCount++;
  }

  protected void setLabel(final String labelText, final int color) {
    label.setText(labelText);
    label.setTextColor(color);
  }

  public void show(final int page) {
    // Dot i is child i because dots are only ever appended. A page outside 0 to pageCount-1 leaves
    // every dot unfocused.
    for (int i = 0; i < pageCount; i++) {
      final ImageView iv = (ImageView) dotContainer.getChildAt(i);
      if (i == page) {
        iv.setImageResource(R.drawable.xiaoh_launcher_page_focused);
      } else {
        iv.setImageResource(R.drawable.xiaoh_launcher_page_unfocused);
      }
    }


  }
}
