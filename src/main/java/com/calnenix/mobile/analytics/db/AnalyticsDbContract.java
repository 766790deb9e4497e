/*
 * Gathers the SQL names used by the analytics event store: three tables, one index, the column
 * names and two sort clauses on the event time column.
 */
package com.calnenix.mobile.analytics.db;

import android.provider.BaseColumns;

/**
 * <p>Table, index and column names of the analytics event database.</p>
 */
public interface AnalyticsDbContract extends BaseColumns {
	String RETRY_TABLE = "tbl_calnenix_retry_events";
	String EVENTS_TABLE = "tbl_calnenix_events";
	String EVENTS_INDEX = "idxl_calnenix_events";
	String STATE_VARS_TABLE = "tbl_calnenix_state_vars";

	// Columns
	String EVENT_UTC="event_utc";
	String APP_URI="wt_app_uri";
	String QUERYSTRING_PAYLOAD="querystring_payload";
	String RETRY_COUNT="retry_count";
	String RESPONSE_CODE="response_code";
	String STATE_VAR_NAME = "state_var_name";
	String STATE_VAR_VALUE = "state_var_value";

	//Sort order
	String ORDER_ASC = EVENT_UTC + " ASC ";
	/**
	 * Both sort clauses end with a space, so text appended directly after them stays separated.
	 */
	String ORDER_DESC = EVENT_UTC + " DESC ";

	//Common columns
	String[] EVENTS_COLUMNS = new String[] {_ID, EVENT_UTC, QUERYSTRING_PAYLOAD, RETRY_COUNT,
			RESPONSE_CODE};

	/**
	 * The _ID column comes from BaseColumns, which this interface extends.
	 */
	String[] STATE_VAR_COLUMNS = new String[]{ _ID, STATE_VAR_NAME, STATE_VAR_VALUE };
}
