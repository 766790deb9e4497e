/*
 * Moves the page indicator's focused dot to the page the launcher reports as selected.
 */
package com.sylarix.mobile.widget;

class LauncherPageListener implements OnItemSelectedListener {
  final CustomLauncher launcher;

  LauncherPageListener(final CustomLauncher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void onItemSelected(final int curSel) {
      launcher.pageIndicator.show(curSel);
  }
}
