/*
 * Deletes a launcher entry when its delete button is tapped. It removes the matching ServiceList
 * rows from the FinalDb store, drops the entry from the launcher's list and rebuilds the launcher
 * view.
 */
package com.sylarix.mobile.widget;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import net.tsz.afinal.FinalDb;

class DeleteItemClickListener implements View.OnClickListener {
  final LauncherAdapter adapter;

  DeleteItemClickListener(final LauncherAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(final View v) {
    if (adapter.launcher.items != null) {
      adapter.launcher.db = FinalDb.create(adapter.launcher.context);
      // escape quotes so the title cannot break out of the quoted value
      final String title = String.valueOf(((LauncherItem) v.getTag()).getTitle()).replace("\"", "\"\"");
      // Rows are matched by name, so a title such as Ab"c is matched as Ab""c inside the quotes,
      // and a null title becomes the text null.
      adapter.launcher.db.deleteByWhere(ServiceList.class, "name=\""
              + title + "\"");
      // The tag is the LauncherItem that LauncherAdapter.getView stored on this button.
      adapter.launcher.items.remove(v.getTag());
      adapter.launcher.setView(adapter.launcher.items);
    }
  }
}
