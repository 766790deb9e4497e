/*
 * List adapter that shows the activity's logs list, one inflated task_item row per entry; it reads
 * that list directly, so it must be notified whenever the list changes.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

/**
 * Adapter used to map data to view
 */
class MioLogAdapter extends BaseAdapter
{
	final PolicyQueryMioLogActivity activity;

	MioLogAdapter( PolicyQueryMioLogActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The row count follows the shared logs list, and an empty list shows no rows.
		return activity.logs.size();
	}

	@Override
	public Object getItem( int position )
	{
		// Item and id are both just the row position, so a caller that wants the log must index
		// activity.logs itself.
		return position;
	}

	@Override
	public long getItemId( int position )
	{
		return position;
	}

	@Override
	public View getView( int index, View view, ViewGroup parent )
	{
		MioLogViewHolder holder = null;

		// A recycled row carries its holder as the tag, so the findViewById lookups run only when
		// a row is first inflated.
		if ( view == null )
		{
			view = LayoutInflater.from( activity ).inflate( R.layout.task_item, null );
			holder = new MioLogViewHolder( this );
			holder.nameView = (TextView) view.findViewById( R.id.task_date );
			holder.dateView = (TextView) view.findViewById( R.id.task_name );
			holder.bankAccountView = (TextView) view.findViewById( R.id.amount );
			view.setTag( holder );
		}
		else
		{
			holder = (MioLogViewHolder) view.getTag();
		}

		holder.nameView.setText( activity.logs.get( index ).getName() );
		holder.dateView.setText( activity.logs.get( index ).getDate() );
		holder.bankAccountView.setText( activity.logs.get( index ).getBankAccount() );
		return view;
	}

}
