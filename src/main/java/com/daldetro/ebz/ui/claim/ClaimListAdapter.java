/*
 * Feeds the claim history list from the activity's resultList. Each row is inflated once, and its
 * widgets are cached in a ClaimItemViewHolder stored as the view's tag. Later calls reuse that
 * holder and only rebind text and attachments. The adapter keeps no copy of the data, so the list
 * must be refreshed after resultList changes.
 */
package com.daldetro.ebz.ui.claim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.CaseDetail;

	class ClaimListAdapter extends BaseAdapter{
		final ClaimAfterLoginByOpsnActviity activity;

		ClaimListAdapter(ClaimAfterLoginByOpsnActviity activity){
			this.activity = activity;
		}
		
		@Override
		public int getCount() {
			// The count is read live from the activity's list, so an empty list shows no rows and
			// a null list throws.
			return activity.resultList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convert, ViewGroup parent) {
			ClaimItemViewHolder holder = null;
			
			// A null convert view means the list has nothing to recycle, so the row is inflated
			// and its holder is built and tagged; otherwise the tag is guaranteed to be that
			// holder.
			if(convert == null){
				convert = LayoutInflater.from(activity).inflate(R.layout.claim_history_item, null);
				holder = new ClaimItemViewHolder(this);
				holder.titleView = (TextView)convert.findViewById(R.id.tv_title_claim_history);
				holder.claimNoView = (TextView)convert.findViewById(R.id.tv_claimno_claim_history);
				holder.dateView = (TextView)convert.findViewById(R.id.tv_date_claim_history);
				holder.statusView = (TextView)convert.findViewById(R.id.tv_status_claim_history);
				holder.amountView = (TextView)convert.findViewById(R.id.tv_amount_claim_history);
				holder.reporterView = (TextView)convert.findViewById(R.id.tv_operator_item);
				holder.descriptionView = (TextView)convert.findViewById(R.id.tv_remark_item);
				holder.imageContainer = (LinearLayout)convert.findViewById(R.id.ll_attachment_item);
				convert.setTag(holder);
			}else{
				holder = (ClaimItemViewHolder)convert.getTag();
			}
			
			
			// Each field is re-set on every call, because a recycled row still shows the text of
			// the item it last held.
			holder.titleView.setText(activity.resultList.get(pos).getCaseNo());
			holder.claimNoView.setText(activity.resultList.get(pos).getTitle());
			holder.dateView.setText(activity.resultList.get(pos).getCreateTime());
			holder.statusView.setText(activity.resultList.get(pos).getUpdateTime());
			holder.amountView.setText(activity.resultList.get(pos).getStatusCode());
			holder.reporterView.setText(activity.resultList.get(pos).getOperator());
			holder.descriptionView.setText(activity.resultList.get(pos).getRemark());
			
			// The attachment container is refilled for this position, so recycled rows do not keep
			// another claim's items.
			CaseDetail.fillItems(activity, holder.imageContainer, activity.resultList.get(pos).getItems());
			
			return convert;
		}
	}
