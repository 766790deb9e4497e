/*
 * Background task that sends a policy number, start record and branch number to the mio log query
 * endpoint and turns the returned list of maps into InsuredInfo objects, which it sets as the
 * result payload. doInBackground runs queryMioLog with the three strings. onPostExecute then
 * passes the result through deliverResult to activity.onLogResult on the UI thread. Callers must
 * pass the three strings in that order.
 */
package com.daldetro.ebz.ui.policy;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.InsuredInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the mio log of a policy in the background
 */
public class MioLogQueryTask extends AsyncTask
{
	private String policyNo;
	private String startRecord;

	public MioLogQueryTask(PolicyQueryMioLogActivity activity)
	{
		this.activity = activity;
	}

	private PolicyQueryMioLogActivity activity;

	protected ApiResult queryMioLog( String... params )
	{
		// Fewer than three parameters throws ArrayIndexOutOfBoundsException here; policyNo and
		// startRecord are also kept in fields.
		policyNo = params[0];
		startRecord = params[1];
		String branchNo = params[2];
		Map< String, Object > paramMap = new HashMap< String, Object >();
		paramMap.put( "polNo", policyNo );
		paramMap.put( "startRecord", startRecord );
		paramMap.put( "branchNo", branchNo );

		ApiResult rst;
		try
		{
			// A network IOException becomes the helper's network-error result instead of escaping
			// the task.
			rst = RequestHelper.request( "mobile/business/policyQuery.do?method=queryMioLog", paramMap );
		}
		catch ( IOException e )
		{
			rst = RequestHelper.createNetworkError();
		}

		if ( rst == null )
		{
			rst = null;
		}
		else if ( rst.isSuccess() )
		{
			Map< String, Object > data = rst.getData();
			List< HashMap< String, Object > > list = (List< HashMap< String, Object > >) data.get( "list" );
			String hasMore = (String) data.get( "hasMore" );
			String count = (String) data.get( "pageSize" );
			List< InsuredInfo > insurees = new ArrayList< InsuredInfo >();

			// Each map's string fields become one InsuredInfo, kept in the server's order.
			for ( int i = 0; i < list.size(); i++ )
			{
				HashMap< String, Object > map = list.get( i );
				String amount = (String) map.get( "amount" );
				String bankAccount = (String) map.get( "bankAccount" );
				String date = (String) map.get( "date" );
				String name = (String) map.get( "name" );
				String paymentType = (String) map.get( "paymentType" );
				String type = (String) map.get( "type" );
				InsuredInfo insuree = new InsuredInfo( amount, bankAccount, date, paymentType, type, name );
				insurees.add( insuree );
			}

			rst.setPayload( insurees );
			// The pageSize extra is rewritten as the next start record: a page size of 10 from
			// start record 20 gives "30", and a non-numeric value makes parseInt throw
			// NumberFormatException.
			rst.putExtra( "pageSize", String.valueOf( Integer.parseInt( count ) + Integer.parseInt( startRecord ) ) );
			rst.putExtra( "hasMore", hasMore );
		}
		return rst;
	}

	protected void deliverResult( ApiResult result )
	{
		super.onPostExecute( result );
		activity.onLogResult( result );
	}

	@Override
	protected Object doInBackground( Object... params )
	{
		return queryMioLog( (String[]) params );
	}

	@Override
	protected void onPostExecute( Object result )
	{
		deliverResult( (ApiResult) result );
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
