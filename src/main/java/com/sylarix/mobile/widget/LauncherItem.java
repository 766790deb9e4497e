/*
 * Describes one launcher entry: an icon resource, a title, and either an activity class to open or
 * a click listener to run, plus a visible flag. LauncherItemClickListener checks activityClass
 * before clickListener. LauncherAdapter shows an item's delete button only when visible is true
 * and the launcher is editable.
 */
package com.sylarix.mobile.widget;

import android.view.View;

public class LauncherItem {
  final CustomLauncher launcher;
  /**
   * Set to true by the constructors that take no visible argument, and overridden by the argument
   * in the others.
   */
  boolean visible;
  int iconRes;

  String title;
  Class<?> activityClass;
  View.OnClickListener clickListener;

  public LauncherItem(final CustomLauncher launcher, final int iconRes, final String title,
          final View.OnClickListener clickListener) {
    this.launcher = launcher;
    visible = true;
    this.iconRes = iconRes;
    this.title = title;
    this.clickListener = clickListener;
  }

  public LauncherItem(final CustomLauncher launcher, final int iconRes, final String title,
          final View.OnClickListener clickListener,
          final boolean visible) {
    this.launcher = launcher;
    this.visible = true;
    this.iconRes = iconRes;
    this.title = title;
    this.clickListener = clickListener;
    this.visible = visible;
  }

  /**
   * An entry built this way opens activityClass on tap, and its title is passed to the new
   * activity as an extra.
   */
  public LauncherItem(final CustomLauncher launcher, final int iconRes, final String title,
          final Class activityClass) {
    this.launcher = launcher;
    visible = true;
    this.iconRes = iconRes;
    this.title = title;
    this.activityClass = activityClass;
  }

  public LauncherItem(final CustomLauncher launcher, final int iconRes, final String title,
          final Class activityClass,
          final boolean visible) {
    this.launcher = launcher;
    this.visible = true;
    this.iconRes = iconRes;
    this.title = title;
    this.activityClass = activityClass;
    this.visible = visible;
  }

  public void setVisible(final boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public String getTitle() {
    return title;
  }

}
