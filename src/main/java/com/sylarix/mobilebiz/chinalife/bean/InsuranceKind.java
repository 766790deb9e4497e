/*
 * Represents one motor-insurance coverage kind: its catalogue columns are loaded by ORMLite from
 * the PrpdKind table, and the fields without @DatabaseField hold per-screen state such as
 * selection, premium, amount, quantity and list position. checkRelation uses findByKindCode to
 * require that the kind named in relation is present and checked in the caller's list. buildKinds
 * walks a list of kinds, keeps the checked ones that its city, seat-count, period and tax-text
 * rules allow, and passes each to appendKindName. appendKindName lays the names out three per row
 * in the shared static kindNames buffer. The result is a summary kind whose name is that text, or
 * null when nothing was appended.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sylarix.mobile.util.MoneyUtil;
import com.sylarix.mobile.util.InputValidator;

import java.util.List;

/**
 * 车险险种信息
 */
@DatabaseTable(tableName = "PrpdKind")
public class InsuranceKind {

    /**
     * generatedId lets ORMLite assign the key when a row is created; the fields declared after the
     * column block carry no annotation, so they are never stored.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "ORDERID")
    private String orderId; // 序号

    @DatabaseField(columnName = "KINDNAME")
    private String kindName;

    /**
     * checkRelation treats the whole string as one kind code; null or empty means the kind has no
     * prerequisite.
     */
    @DatabaseField(columnName = "RELATION")
    private String relation; // 前置险种代码

    @DatabaseField(columnName = "CODETYPE")
    private String codeType;

    @DatabaseField(columnName = "DISTYPE")
    private String disType;

    @DatabaseField(columnName = "RISKCODE")
    private String riskCode; // 险种代码

    @DatabaseField(columnName = "CHECKTYPE")
    private String checkType;

    @DatabaseField(columnName = "KINDCODE")
    private String kindCode; // 险别代码

    @DatabaseField(columnName = "RISKTYPE")
    private String riskType;

    // 运行时字段
    private boolean enabled = true; // 可用/不可用
    /**
     * Only checked kinds are listed by buildKinds, and a checked kind is what satisfies another
     * kind's prerequisite in checkRelation.
     */
    private boolean checked; // 选中/不选中
    private double premium;
    private String premiumText;
    private double amount;
    /**
     * -1 is the starting value, and reset puts it back.
     */
    private int quantity = -1;
    private String extraCode;
    /**
     * -1 means not placed yet; setPosition writes only while the value is still -1 and reset
     * leaves it alone, so the first position given sticks for the object's life.
     */
    private int position = -1; // 元素位置。

    private String tag;

    /**
     * Appends one kind's short name to kindNames and returns the updated count, which the caller
     * must pass back in on the next call so the three-per-row layout stays in step.
     */
    public static int appendKindName(InsuranceKind kind, StringBuilder kindNames, int kindCount) {
        String kindName = kind.getKindName();
        // Keeps only the text before the first parenthesis, so "X(Y)" is listed as "X".
        if (kindName.contains("(")) {
            kindName = kindName.substring(0, kindName.indexOf("("));
        }
        // 避免有重复的车险险种名称
        if (!kindNames.toString().contains(kindName)) {
            kindCount++;
            // Layout for counts 1, 2, 3: the first name of a row gets six leading spaces, the
            // third is followed by a blank line, and the others by one space, giving "      A B C"
            // and a blank line.
            if (kindCount % 3 == 1) {
                kindNames.append("      ");
            }
            kindNames.append(kindName);
            if (kindCount % 3 == 0) {
                kindNames.append("\n\n");
            } else {
                kindNames.append(" ");
            }
        }
        return kindCount;
    }

    /**
     * Linear scan that returns the first kind whose code equals kindCode, or null when none does;
     * kindCode must not be null.
     */
    private InsuranceKind findByKindCode(String kindCode, List<InsuranceKind> insuList) {
        int size = insuList.size();
        InsuranceKind temp = null;
        for (int i = 0; i < size; i++) {
            if (kindCode.equals(insuList.get(i).getKindCode())) {
                temp = insuList.get(i);
                break;
            }
        }
        return temp;
    }

    /**
     * Shared by every call of buildKinds, which replaces it at the start, so its content reflects
     * only the latest call.
     */
    static StringBuilder kindNames = null;

    /**
     * Builds the summary entry from the checked kinds in kindList; basicInfo supplies the city
     * code, seat count, insured period and tax text that decide which codes are left out.
     */
    public static InsuranceKind buildKinds(List<InsuranceKind> kindList, CarInsuranceInfo basicInfo) {
        String cityCode = basicInfo.getCityCode();

        int seatCount = basicInfo.getSeatCountInt();
        String period = basicInfo.getInsuredPeriod();

        String tax = basicInfo.getTaxDate();
        InsuranceKind mainKind = new InsuranceKind();
        mainKind.setKindCode("-1"); // 代表主险别

        // 默认主险别设置为未选中
        mainKind.setChecked(false);

        String kindCode;
        int kindCount = 0;
        kindNames = new StringBuilder();
        int size = kindList.size();
        for (int i = 0; i < size; i++) {
            InsuranceKind item = kindList.get(i);

            // Unchecked kinds never reach the name list or the count.
            if (!item.isChecked()) {
                continue;
            }
            kindCode = item.getKindCode();
            // The city tests are tried in order and the first one that matches decides the rule;
            // in each city branch the codes it lists are left out and every other checked kind is
            // appended.
            if (("3430100").endsWith(cityCode)) {
                if (!("F".equals(kindCode)
                        || "Z".equals(kindCode)
                        || "L".equals(kindCode)
                        || "A4".equals(kindCode)
                        || "G".equals(kindCode)
                        || "M".equals(kindCode))) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                }
            } else if (("3330200").endsWith(cityCode)) {
                if (!("F".equals(kindCode)
                        || "Z".equals(kindCode)
                        || "L".equals(kindCode)
                        || "A4".equals(kindCode)
                        || "M".equals(kindCode))) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                }
            } else if (("3230100").endsWith(cityCode)) {
                // In this branch F, Z, M and A4 are left out and every other checked kind is
                // appended; period is parsed only for L with more than three seats, and parseInt
                // throws if it is not numeric then.
                if ("G".equals(kindCode) && seatCount < 1) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                    continue;
                } else if ("L".equals(kindCode) && seatCount > 3 && Integer.parseInt(period) >= 9) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                    continue;
                } else if (("F".equals(kindCode)
                        || "Z".equals(kindCode)
                        || "M".equals(kindCode)
                        || "A4".equals(kindCode))) {
                    continue;
                } else {
                    kindCount = appendKindName(item, kindNames, kindCount);
                }
            } else if (("3370200").endsWith(cityCode)) {
                if (!("F".equals(kindCode)
                        || "Z".equals(kindCode)
                        || "L".equals(kindCode)
                        || "M".equals(kindCode)
                        || "A4".equals(kindCode))) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                }
            } else if (cityCode.equals("3370100")) {
                if (!("F".equals(kindCode)
                        || "Z".equals(kindCode)
                        || "G".equals(kindCode)
                        || "L".equals(kindCode)
                        || "M".equals(kindCode)
                        || "A4".equals(kindCode))) {
                    kindCount = appendKindName(item, kindNames, kindCount);
                }
            } else if ("F".equals(kindCode)
                    || "Z".equals(kindCode)
                    || "M".equals(kindCode)
                    || "A4".equals(kindCode)) {
                continue;
            } else if ("L".equals(kindCode) && seatCount > 3 && ("3150100".endsWith(cityCode))) {
                continue;
            } else if ("G".equals(kindCode) && seatCount > 6 && cityCode.equals("3420100")) {
                continue;
            } else if ("G".equals(kindCode) && cityCode.equals("3460100")) {
                continue;
            } else if ("G".equals(kindCode) && (tax.contains("\u672c\u7530CRV") || tax.contains("\u96c5\u9601")
                    || tax.contains("\u6851\u5854\u7eb3") || tax.contains("\u5e15\u8428\u7279\u9886\u57df")
                    || tax.contains("\u7687\u51a0")) && cityCode.equals("3120000")) {
                continue;
            } else {
                kindCount = appendKindName(item, kindNames, kindCount);
            }
        }
        // Returning null tells the caller that no kind qualified, so callers must handle a null
        // result.
        if (kindCount == 0) {
            mainKind = null;
        } else {
            String temp = kindNames.toString();
            // A full last row ends with a blank line, which is trimmed: three names give "      A
            // B C"; with four the text ends "      D " and nothing is cut.
            if (kindCount % 3 == 0) {
                temp = temp.substring(0, temp.length() - 2);
            }
            mainKind.setKindName(temp);
        }
        return mainKind;
    }

    /**
     * Clears only the per-screen selection and pricing state; the stored columns, tag and position
     * are kept.
     */
    public void reset() {
        this.enabled = true;
        this.checked = false;
        this.premium = 0;
        this.premiumText = null;
        this.amount = 0;
        this.quantity = -1;
        this.extraCode = null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns true when there is no prerequisite, or when the kind whose code equals relation is
     * in insuList and checked; a prerequisite missing from the list counts as unmet.
     */
    public boolean checkRelation(List<InsuranceKind> insuList) {
        boolean relationOk = false;

        String extraCodes = getRelation(); // 前置险种
        if (extraCodes == null || "".equals(extraCodes)) {
            relationOk = true;
        } else {
            InsuranceKind kind = findByKindCode(extraCodes, insuList);
            if (kind != null) {
                if (kind.isChecked()) {
                    relationOk = true;
                }
            }
        }
        return relationOk;
    }

    public int getId() {
        return id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setKindName(String name) {
        kindName = name;
    }

    public void setChecked(boolean chk) {
        this.checked = chk;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Writes only once; later calls are ignored while the value differs from -1.
     */
    public void setPosition(int position) {
        if (this.position == -1) {
            this.position = position;
        }
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getKindName() {
        return kindName;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getRelation() {
        return relation;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getDisType() {
        return disType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getKindCode() {
        return kindCode;
    }

    /**
     * Null or empty text gives 0; any other text must parse as a double or parseDouble throws
     * NumberFormatException.
     */
    public void setPremium(String premium) {
        if (premium != null && !"".equals(premium)) {
            this.premium = Double.parseDouble(premium);
        } else {
            this.premium = 0;
        }
    }

    public String getRiskType() {
        return riskType;
    }

    public void setPremiumText(String premiumText) {
        this.premiumText = premiumText;
    }

    /**
     * Same parsing rule as setPremium: null or empty gives 0 and non-numeric text throws.
     */
    public void setAmount(String amount) {
        if (amount != null && !"".equals(amount)) {
            this.amount = Double.parseDouble(amount);
        } else {
            this.amount = 0;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggleChecked() {
        checked = !this.checked;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public double getPremium() {
        return premium;
    }

    public String getPremiumText() {
        String premiumStr;
        if (this.premiumText == null || "".equals(this.premiumText)) {
            premiumStr = MoneyUtil.format("\u00a5" + this.premium);
        } else {
            if (InputValidator.isDigit(this.premiumText.substring(0, 1))) {
                this.premiumText = "\u00a5" + this.premiumText;
            }
            premiumStr = this.premiumText;
        }
        return premiumStr;
    }

    public double getAmount() {
        return this.amount;
    }

    /**
     * Unlike getPremiumText, there is no text override here: the numeric amount is always used.
     */
    public String getFormattedAmount() {
        return MoneyUtil.format("\u00a5" + this.amount);
    }

    public String getTag() {
        return tag;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns an empty string in place of null, so callers can concatenate or compare it directly.
     */
    public String getExtraCode() {
        return extraCode == null ? "" : extraCode;
    }

    public int getPosition() {
        return position;
    }
}
