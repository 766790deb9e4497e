/*
 * Sorts EmailRecords by receivedAt in descending string order, breaking ties with messageId, also
 * descending; compare casts both arguments to EmailRecord.
 */
package com.daldetro.ebz.storage;

import java.util.Comparator;

class EmailRecordComparator implements Comparator {
    public int compareRecords(final EmailRecord lhs, final EmailRecord rhs) {
        int result = rhs.getReceivedAt().compareTo(lhs.getReceivedAt());
        if (result == 0) {
            result = rhs.getMessageId().compareTo(lhs.getMessageId());
        }
        return result;
    }

    public int compare(Object a, Object b) {
        return compareRecords((EmailRecord) a, (EmailRecord) b);
    }
}
