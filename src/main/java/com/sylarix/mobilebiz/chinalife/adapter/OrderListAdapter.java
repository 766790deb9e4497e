/*
 * Binds ProposalRecord orders to list rows, mapping numbered proposal fields onto title, date,
 * amount, status, type, code, remark and note views plus a status icon. Orders whose field 19 is
 * "Y" get a visible cancel label. Tapping it goes through CancelClickListener to a confirmation
 * dialog, and on confirmation ConfirmCancelListener calls clickHandler.click with the row
 * position. context and clickHandler are package-private so those listeners can reach them through
 * their owner field.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;
import com.sylarix.mobilebiz.chinalife.bean.ProposalRecord;
import com.sylarix.mobilebiz.chinalife.widget.ItemClickCallback;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
    Context context;
    /**
     * Receives the position of a row whose cancellation was confirmed.
     */
    ItemClickCallback clickHandler;
    private ArrayList<ProposalRecord> items;
    private ProposalRecord currentItem;
    private String titleText;
    private String subtitleText;
    private String dateText;
    private String priceText;
    private String codeText;

    public OrderListAdapter(Context context, ArrayList<ProposalRecord> items, ItemClickCallback handler) {
        super();
        this.context = context;
        this.items = items;
        this.clickHandler = handler;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return null;
    }

    public long getItemId(int id) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        OrderHolder holder = null;
        
        // Views without a tag are inflated again, so only tagged rows are reused through their
        // OrderHolder.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);
            holder = new OrderHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.orderTitleText);
            holder.dateView = (TextView) view.findViewById(R.id.dueDate);
            holder.codeView = (TextView) view.findViewById(R.id.codeText);
            holder.cancelView = (TextView) view.findViewById(R.id.cancelText);
            holder.amountView = (TextView) view.findViewById(R.id.amountText);
            holder.statusView = (TextView) view.findViewById(R.id.orderStatusText);
            holder.typeView = (TextView) view.findViewById(R.id.orderTypeText);
            holder.iconView = (ImageView) view.findViewById(R.id.statusImageView);
            holder.remarkView = (TextView) view.findViewById(R.id.remarkField);
            holder.noteView = (TextView) view.findViewById(R.id.noteField);
            view.setTag(holder);
        } else {
            holder = (OrderHolder) view.getTag();
        }
        
        // These String fields are overwritten on every bind and hold only the last row's values.
        // dateText carries field 15, which is shown in the amount view.
        currentItem = items.get(position);
        titleText = currentItem.getProposalField05();
        dateText = currentItem.getProposalField15();
        subtitleText = currentItem.getProposalField04();
        priceText = currentItem.getProposalField16();
        codeText = currentItem.getProposalField01();
        holder.titleView.setText(titleText);
        holder.dateView.setText(currentItem.getProposalField14());
        holder.amountView.setText(dateText);
        holder.statusView.setText(subtitleText);
        holder.typeView.setText(currentItem.getProposalField03());
        holder.codeView.setText(currentItem.getProposalField12());
        // Field 20 selects the status icon through ImageBean.showStatusIcon.
        ImageBean.showStatusIcon(context, currentItem.getProposalField20(), holder.iconView);
        
        // Rows are recycled, so the listener is replaced on each bind and a tap reports the
        // position shown now, not the one the view was first made for. Rows not marked "Y" only
        // hide the label and keep any earlier listener.
        if ("Y".equals(currentItem.getProposalField19())) {
            holder.cancelView.setVisibility(View.VISIBLE);
            View.OnClickListener listener = new CancelClickListener(this, position);
            holder.cancelView.setOnClickListener(listener);
        } else {
            holder.cancelView.setVisibility(View.GONE);
        }
        
        holder.remarkView.setText(currentItem.getProposalField17());
        holder.noteView.setText(currentItem.getProposalField18());
        
        return view;
    }
}
