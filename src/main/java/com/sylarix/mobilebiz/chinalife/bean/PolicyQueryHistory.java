/*
 * Holds one saved policy query entry (query type code, policy number, insured identification
 * number, insured name and card number), mapped by ORMLite to the PolicyHistory table, with a
 * plain getter and setter for each column.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PolicyHistory")
public class PolicyQueryHistory {

    /**
     * generatedId lets ORMLite assign the key when the row is created, so a new entry keeps id 0
     * until then.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private int id;

    @DatabaseField(columnName = "QUERYTYPECODE")
    private String queryTypeCode;

    @DatabaseField(columnName = "POLICYNO")
    private String policyNo;

    @DatabaseField(columnName = "INSIDENTIFYNUMBER")
    private String insIdentifyNumber;

    @DatabaseField(columnName = "INSURENAME")
    private String insureName;

    @DatabaseField(columnName = "CARDNO")
    private String cardNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQueryTypeCode(String queryTypeCode) {
        this.queryTypeCode = queryTypeCode;
    }

    public String getQueryTypeCode() {
        return queryTypeCode;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setInsIdentifyNumber(String insIdentifyNumber) {
        this.insIdentifyNumber = insIdentifyNumber;
    }

    public String getInsIdentifyNumber() {
        return insIdentifyNumber;
    }

    public void setInsureName(String insureName) {
        this.insureName = insureName;
    }

    public String getInsureName() {
        return insureName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

}
