/*
 * Empties the activity's in-memory record map, then deletes each entry of its records list through
 * recordDao; a failed delete is printed and the loop moves on to the next record.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.bean.TrafficHistory;

import java.sql.SQLException;

class ClearHistoryRunnable implements Runnable {
		
		final ClearHistoryClickListener listener;
		
		ClearHistoryRunnable(ClearHistoryClickListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void run() {
			listener.activity.recordMap.clear();
			for (TrafficHistory record : listener.activity.records) {
				try {
					listener.activity.recordDao.delete(record);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
