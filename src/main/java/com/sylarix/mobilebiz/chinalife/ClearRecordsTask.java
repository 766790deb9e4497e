/*
 * Empties the in-memory history map and deletes each record in historyList through the DAO. A
 * failed delete is printed and skipped, so later records are still attempted.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.bean.IntegrationHistory;

import java.sql.SQLException;

class ClearRecordsTask implements Runnable {
	final ClearRecordsClickListener listener;

	ClearRecordsTask(ClearRecordsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.query.historyMap.clear();
		for (IntegrationHistory history : listener.query.historyList) {
			try {
				listener.query.historyDao.delete(history);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
