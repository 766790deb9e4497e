/*
 * Maps rows of the FDCode table through ORMLite and turns all rows of one code type into a lookup
 * table. queryByType reads through the DAO from the activity's database helper, filters on
 * CODETYPE, sorts on ORDERID and copies each row into a two-column string array.
 */
package com.sylarix.mobile.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.sylarix.mobile.BaseActivity;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "FDCode")
public class DictCode {

	/**
	 * ORMLite fills this key in on insert, because generatedId is set.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	private int rowId;

	@DatabaseField(columnName = "CODENAME")
	private String codeName;

	@DatabaseField(columnName = "CODETYPE")
	private String codeType;

	@DatabaseField(columnName = "CODE")
	private String code;

	@DatabaseField(columnName = "ORDERID")
	private String orderId;

	/**
	 * Returns one row per match, each holding the code in column 0 and its name in column 1. For
	 * example, two matching rows give a 2x2 array. No match gives an empty array, but an
	 * SQLException is printed and gives null, so callers must check for both.
	 */
	public static String[][] queryByType(BaseActivity activity, String codeType) {
		try {
			QueryBuilder<DictCode, ?> qb = activity
					.getDatabaseHelper().getDao(DictCode.class).queryBuilder();
			Where<?, ?> where = qb.where();
			where.eq("CODETYPE", codeType);
			// Sorts ascending on ORDERID, so the array order follows that column and not insert
			// order.
			qb.orderBy("ORDERID", true);
			List<DictCode> result = qb.query();
			String[][] r = new String[result.size()][2];
			for (int i = 0; i < r.length; i++) {
				DictCode code = result.get(i);
				r[i][0] = code.getCode();
				r[i][1] = code.getCodeName();
			}
			return r;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeType() {
		return codeType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
