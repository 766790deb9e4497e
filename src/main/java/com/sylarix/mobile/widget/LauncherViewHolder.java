/*
 * Caches one launcher cell's icon, title and delete-button views; LauncherAdapter keeps it as the
 * cell's tag.
 */
package com.sylarix.mobile.widget;

import android.widget.ImageView;
import android.widget.TextView;

class LauncherViewHolder {
  ImageView icon;
  TextView title;
  ImageView deleteButton;
  final LauncherAdapter adapter;

  LauncherViewHolder(final LauncherAdapter adapter) {
    this.adapter = adapter;
  }
}
