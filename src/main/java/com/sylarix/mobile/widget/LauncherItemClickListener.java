/*
 * Routes a tap on a launcher cell either to leaving edit mode, to opening an activity, or to
 * running a click listener.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LauncherItemClickListener implements AdapterView.OnItemClickListener {
  final CustomLauncher launcher;

  LauncherItemClickListener(CustomLauncher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    LauncherItem item = (LauncherItem) parent.getItemAtPosition(position);

    // While the launcher is editing, a tap on any cell only leaves edit mode and rebuilds the view
    // from launcher.items, so no entry opens.
    if (launcher.editable) {
      launcher.editable = false;
      launcher.setView(launcher.items);
    } else if (item.activityClass != null) {
      Intent intent = new Intent(launcher.context, item.activityClass);
      intent.putExtra("lastTitle", launcher.context.getString(R.string.backButton));
      intent.putExtra("title", item.title);
      launcher.context.startActivity(intent);
    } else if (item.clickListener != null) {
      item.clickListener.onClick(view);
    }
  }
}
