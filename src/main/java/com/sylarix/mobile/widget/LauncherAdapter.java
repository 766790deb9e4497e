/*
 * Supplies launcher cells to a grid by binding each LauncherItem to an inflated cell that shows
 * its icon and title. Each cell also has a delete button that appears only while the launcher is
 * in edit mode. Items arrive only through addItem, into a list this adapter holds apart from
 * launcher.items. The delete button carries its item as a tag along with a
 * DeleteItemClickListener, which removes that item through the launcher.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class LauncherAdapter extends BaseAdapter {
  final CustomLauncher launcher;
  private List<LauncherItem> items = new ArrayList<>();

  private LayoutInflater inflater;

  public void addItem(final LauncherItem it) {
    items.add(it);
  }

  public LauncherAdapter(final CustomLauncher launcher, final Context context) {
    super();
    this.launcher = launcher;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(final int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(final int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    final LauncherItem entry = items.get(position);
    LauncherViewHolder holder;
    // Only a new cell is inflated and searched with findViewById; a recycled cell gets its holder
    // back from the tag, so the lookups run once per cell.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.mobile_common_custom_launcher_item, null);

      holder = new LauncherViewHolder(this);
      holder.icon = (ImageView) convertView.findViewById(R.id.xiaho_launcher_item_icon);
      holder.title = (TextView) convertView.findViewById(R.id.xiaho_launcher_item_name);
      holder.deleteButton = (ImageView) convertView.findViewById(R.id.xiaho_launcher_item_delete);

      convertView.setTag(holder);
    } else {
      holder = (LauncherViewHolder) convertView.getTag();
    }

    holder.icon.setImageResource(entry.iconRes);
    holder.title.setText(entry.title);
    holder.title.setTextSize(12);

    // GONE makes the button take no space, and an item whose visible flag is false never shows it,
    // even in edit mode.
    holder.deleteButton.setVisibility((entry.visible && launcher.editable) ? View.VISIBLE
            : View.GONE);
    // The tag is set again on every call because a recycled cell moves to other items; it tells
    // the delete listener which item to remove.
    holder.deleteButton.setTag(entry);
    holder.deleteButton.setOnClickListener(new DeleteItemClickListener(this));
    return convertView;
  }
}
