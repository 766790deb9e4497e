/*
 * Adapter that lists the activity's policyholders as item_policyholder rows, one PolicyProduct
 * each. Gender and ID type codes are turned into labels through CodeDictionary, trying one
 * dictionary first and falling back to a second when the first gives an empty string. The other
 * fields are shown as stored, and tapping a row opens that person's claim list.
 */
package com.daldetro.ebz.ui.claim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.R;

class MyClaimServeAdapter extends BaseAdapter {

    final MyClaimServeActivity activity;

    MyClaimServeAdapter(MyClaimServeActivity myClaimServeActivity)
    {
        activity = myClaimServeActivity;
    }

    @Override
    public int getCount()
    {
        return activity.policyholders.size();
    }

    @Override
    public Object getItem(int i)
    {
        return activity.policyholders.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so it only identifies the same person while the list
        // keeps its order.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        MyClaimServeViewHolder myclaimserveviewholder;
        // A null convertView gets a fresh row with all six text views cached in a holder kept as
        // the tag; recycled rows reuse that holder instead of looking the views up again.
        if(view == null)
        {
            view = LayoutInflater.from(activity).inflate(com.daldetro.ebz.R.layout.item_policyholder, null);
            myclaimserveviewholder = new MyClaimServeViewHolder(this);
            myclaimserveviewholder.nameView = (TextView)view.findViewById(R.id.name_view_2);
            myclaimserveviewholder.genderView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_gender);
            view.setTag(myclaimserveviewholder);
            myclaimserveviewholder.idTypeView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_idtype);
            view.setTag(myclaimserveviewholder);
            myclaimserveviewholder.numberView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_number);
            view.setTag(myclaimserveviewholder);
            myclaimserveviewholder.birthdayView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_birthday);
            view.setTag(myclaimserveviewholder);
            myclaimserveviewholder.emptyView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_empty);
            view.setTag(myclaimserveviewholder);
        } else
        {
            myclaimserveviewholder = (MyClaimServeViewHolder)view.getTag();
        }
        PolicyProduct policyproduct = activity.policyholders.get(i);
        // A null entry skips binding, so a recycled row keeps whatever the previous person showed.
        if(policyproduct != null)
        {
            myclaimserveviewholder.nameView.setText(policyproduct.getName());
            // When the GENDER lookup yields an empty string, the JTGENDER label is shown instead,
            // whatever it returns; a hit calls getLabel twice, once to test and once to display.
            if(!"".equals(CodeDictionary.getLabel(DictType.GENDER, policyproduct.getGender())))
            {
                myclaimserveviewholder.genderView.setText(CodeDictionary.getLabel(DictType.GENDER, policyproduct.getGender()));
            } else
            {
                myclaimserveviewholder.genderView.setText(CodeDictionary.getLabel(DictType.JTGENDER, policyproduct.getGender()));
            }
            // The ID type follows the same rule, trying IDTYPE first and JTIDTYPE as the fallback.
            if(!"".equals(CodeDictionary.getLabel(DictType.IDTYPE, policyproduct.getIdType())))
            {
                myclaimserveviewholder.idTypeView.setText(CodeDictionary.getLabel(DictType.IDTYPE, policyproduct.getIdType()));
            } else
            {
                myclaimserveviewholder.idTypeView.setText(CodeDictionary.getLabel(DictType.JTIDTYPE, policyproduct.getIdType()));
            }
            myclaimserveviewholder.numberView.setText(policyproduct.getInsuredName());
            myclaimserveviewholder.birthdayView.setText(policyproduct.getBirthday());
            // The spare text view is cleared on every bind so a recycled row never carries
            // leftover text.
            myclaimserveviewholder.emptyView.setText("");
        }
        // Binding the position into a fresh listener lets the click look up the same policyholder
        // later, even after the view is recycled.
        view.setOnClickListener(new MyClaimServeItemClickListener(this, i));
        return view;
    }
}
