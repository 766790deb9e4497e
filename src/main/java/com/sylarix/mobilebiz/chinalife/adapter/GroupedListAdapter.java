/*
 * Shows a two-level list of string tables in an expandable list view. groups holds one row per
 * group, and children holds that group's child rows at the same index. The withActions flag, fixed
 * at construction, selects one of two pairs of layouts and which group columns are shown. In that
 * mode each group row also gets a button whose clicks reach the OnGroupActionListener through
 * GroupActionListener. The listener is read at click time, so setListener may be called before or
 * after the list is drawn.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Each group row is read by column: with actions, columns 0 and 2 are shown; without them,
     * columns 0, 1 and 2.
     */
    private String[][] groups;
    /**
     * Parallel to groups: children.get(g) holds the child rows of group g. Every child row needs
     * at least eight columns, since column 7 is always read and column 6 is read when withActions
     * is set.
     */
    private List<String[][]> children = new ArrayList<String[][]>();
    /**
     * A boxed Boolean, unboxed at each test; the three-argument constructor leaves it false.
     */
    private Boolean withActions = false;

    /**
     * Package-private so GroupActionListener can read it when a button is clicked; while it is
     * null, clicks do nothing.
     */
    OnGroupActionListener listener;

    public GroupedListAdapter(Context context, String[][] groups, List<String[][]> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    public GroupedListAdapter(Context context, String[][] groups, List<String[][]> children, boolean withActions) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.withActions = withActions;
    }

    public OnGroupActionListener getListener() {
        return listener;
    }

    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition)[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one child row. The layout depends on withActions, and only the action layout has a
     * seventh field, so seventhView stays null otherwise.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(withActions ? R.layout.list_item_orders_car : R.layout.list_item_transactions, null);
            holder = new ChildHolder(this);
            holder.firstView = (TextView) convertView.findViewById(R.id.first);
            holder.secondView = (TextView) convertView.findViewById(R.id.second);
            holder.thirdView = (TextView) convertView.findViewById(R.id.third);
            holder.fourthView = (TextView) convertView.findViewById(R.id.fourth);
            holder.fifthView = (TextView) convertView.findViewById(R.id.fifth);
            holder.sixthView = (TextView) convertView.findViewById(R.id.sixth);
            if (withActions) {
                holder.seventhView = (TextView) convertView.findViewById(R.id.seventh);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // An empty third column hides both the field and its row3 container. The else branch shows
        // them again because a recycled row may have been hidden by an earlier child. Example: a
        // row {"a", "b", "", ...} hides row3.
        if ("".equals(children.get(groupPosition)[childPosition][2])) {
            holder.thirdView.setVisibility(View.GONE);
            convertView.findViewById(R.id.row3).setVisibility(View.GONE);
        } else {
            holder.thirdView.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.row3).setVisibility(View.VISIBLE);
        }

        holder.firstView.setText(children.get(groupPosition)[childPosition][0]);
        holder.secondView.setText(children.get(groupPosition)[childPosition][1]);
        holder.thirdView.setText(children.get(groupPosition)[childPosition][2]);
        holder.fourthView.setText(children.get(groupPosition)[childPosition][3]);
        holder.fifthView.setText(children.get(groupPosition)[childPosition][4]);
        holder.sixthView.setText(children.get(groupPosition)[childPosition][5]);

        // Column 7 equal to "3" picks the longer header label, and any other value picks the
        // shorter one. The header view is looked up on each bind because it is not cached in the
        // holder, and its id differs between the two layouts.
        String type;
        if ("3".equals(children.get(groupPosition)[childPosition][7])) {
            type = "保费/车船税:";
        } else {
            type = "保费:";
        }

        if (withActions) {
            holder.seventhView.setText(children.get(groupPosition)[childPosition][6]);
            ((TextView) convertView.findViewById(R.id.seventhHeader)).setText(type);
        } else {
            ((TextView) convertView.findViewById(R.id.row5header)).setText(type);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 only when the whole list is null; a group index past the end of children
        // throws instead.
        return children == null ? 0 : children.get(groupPosition).length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Both modes share GroupHolder but inflate different layouts, so which fields are filled
     * depends on withActions: amountView only without actions, and actionButton only with them.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (withActions) {
            GroupHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_orders_group, null);
                holder = new GroupHolder(this);
                holder.titleView = (TextView) convertView.findViewById(R.id.first);
                holder.dateView = (TextView) convertView.findViewById(R.id.second);
                holder.actionButton = (Button) convertView.findViewById(R.id.btn_toggle);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            // A new listener is attached on every bind so that a recycled button reports the group
            // it now shows, not the one it was first made for.
            holder.actionButton.setOnClickListener(new GroupActionListener(this, groupPosition));

            // Expanded groups show the down arrow, and collapsed ones the up arrow.
            if (isExpanded) {
                holder.arrowView.setImageResource(R.drawable.pic_arrow_down);
            } else {
                holder.arrowView.setImageResource(R.drawable.pic_arrow_up);
            }

            // With actions, group column 1 is not shown and column 2 goes to the date field.
            holder.titleView.setText("操作时间:" + groups[groupPosition][0]);
            holder.dateView.setText(groups[groupPosition][2]);
        } else {
            GroupHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_transactions_group, null);
                holder = new GroupHolder(this);
                holder.titleView = (TextView) convertView.findViewById(R.id.first);
                holder.dateView = (TextView) convertView.findViewById(R.id.second);
                holder.amountView = (TextView) convertView.findViewById(R.id.third);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            if (isExpanded) {
                holder.arrowView.setImageResource(R.drawable.pic_arrow_down);
            } else {
                holder.arrowView.setImageResource(R.drawable.pic_arrow_up);
            }

            holder.titleView.setText("订单号:" + groups[groupPosition][0]);
            holder.dateView.setText("成交时间:" + groups[groupPosition][1]);
            holder.amountView.setText("订单金额:" + groups[groupPosition][2]);
        }

        return convertView;
    }

    /**
     * Ids are just positions, so they do not stay with the data when rows change.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
