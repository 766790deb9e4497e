/*
 * Supplies rows for the PensionServiceList screen by reading its services list on every call. Each
 * row shows the entry's icon, name and a checkbox mirroring databaseExist.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

/**
 * List adapter backed directly by the screen's services list, so the count and items track that
 * list live.
 */
class ServiceListAdapter extends BaseAdapter {
    ServiceListAdapter(PensionServiceList screen) {
        this.serviceScreen = screen;
    }

    public int getCount() {
        return this.serviceScreen.services.size();
    }

    public Object getItem(int index) {
        return this.serviceScreen.services.get(index);
    }

    public long getItemId(int index) {
        // The position doubles as the id, so ids are not stable if the services list changes
        // order.
        return index;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater
                .from(this.serviceScreen);
        // Each call inflates a fresh row with no parent, so convertView is never reused.
        View itemView = inflater.inflate(R.layout.p_service_list_item, null);
        ImageView iconView = itemView.findViewById(R.id.serviceInfoIcon);
        TextView nameView = itemView.findViewById(R.id.serviceInfoName);
        CheckBox checkBox = itemView.findViewById(R.id.serviceInfoCheck);
        ServiceList item = this.serviceScreen.services.get(index);
        // The icon name string is turned into a drawable id by the screen's getDrawableResId.
        iconView.setBackgroundResource(this.serviceScreen.getDrawableResId(item.getIcon()));
        nameView.setText(item.getName());
        // This method attaches no listener to the checkbox, so it only displays databaseExist.
        checkBox.setChecked(item.isDatabaseExist());
        return itemView;
    }

    final PensionServiceList serviceScreen;
}
