/*
 * Turns a long press on a launcher cell into edit mode by setting launcher.editable and refreshing
 * every grid's adapter, so the cells redraw with their delete buttons.
 */
package com.sylarix.mobile.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

class LauncherItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final CustomLauncher launcher;
  private final List pages;
  private final List gridViews;

  LauncherItemLongClickListener(
          final CustomLauncher launcher,
          final List pages,
          final List gridViews) {
    this.launcher = launcher;
    this.pages = pages;
    this.gridViews = gridViews;
  }

  @Override
  public boolean
      onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    // One position is excluded. For example, with pages.size() 10, two grids and pageShowNum 8,
    // that position is 9 - 8 = 1. Both branches return true, which consumes the press.
    if (position != pages.size() - 1 - (gridViews.size() - 1)
            * launcher.pageShowNum) {
      launcher.editable = true;
      for (final Object item : gridViews) {
        final TileGridView gridView = (TileGridView) item;
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
      }
      return true;
    } else {
      return true;
    }
  }
}
