/*
 * ORMLite entity for the IntegrationHistory table: each row has a database-generated integer ID
 * and four string columns, KEY, TYPE, NAME and FIRSTDATA, each read and written through a plain
 * getter and setter.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="IntegrationHistory")
public class IntegrationHistory{

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	/**
	 * With generatedId the database assigns this value on insert, and ORMLite writes the new ID
	 * back into this field after a create.
	 */
	@DatabaseField(generatedId=true,columnName="ID")
	private int recordId;
	
	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
	
	@DatabaseField(columnName="KEY")
	private String key;

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
	
	@DatabaseField(columnName="TYPE")
	private String type;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@DatabaseField(columnName="NAME")	
	private String name;

	public void setFirstData(String firstData) {
		this.firstData = firstData;
	}

	public String getFirstData() {
		return firstData;
	}
	
	@DatabaseField(columnName="FIRSTDATA")
	private String firstData;
	
}
