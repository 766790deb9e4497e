/*
 * Supplies the city and branch lookup tables and the per-city rules used while building a car
 * insurance quote. Fixed arrays map city codes to city names and plate prefixes, and branch codes
 * to branch names. A JSON organisation tree is parsed into TreeNode objects while it fills the
 * shared codeNameLookup map, and an XML raw resource yields organisation items by parent code. For
 * coverage kinds, applyKindCodeFilter narrows the InsuranceKind query by city and seat count, and
 * hideUnavailableBoxes hides check boxes indexed through codeOrderMap. applyKindRule picks an
 * option list from the dictionary table, a fixed array or a direct choice, and hands the result to
 * an AmountInputListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.DictCode;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;
import com.sylarix.mobilebiz.chinalife.bean.TreeNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 处理保单相关基础信息
 */
public class PolicyHelper {
	/**
	 * City codes compared against CarInsuranceInfo.getCityCode() by the filters and rules below.
	 * Most have seven digits, while BEIJING_CODE and SHENZHEN_CODE have eight and equal their rows
	 * in BRANCH_TABLE; the length matters for the endsWith tests in applyKindCodeFilter.
	 */
	public static final String LAIWU_CODE = "3371200";
	public static final String LINYI_CODE = "3371300";
	public static final String DEZHOU_CODE = "3371400";
	public static final String LIAOCHENG_CODE = "3371500";
	public static final String BINZHOU_CODE = "3371600";
	public static final String HEZE_CODE = "3371700";
	public static final String CHANGSHA_CODE = "3430100";
	public static final String NINGBO_CODE = "3330200";
	public static final String NANCHANG_CODE = "3360100";
	public static final String JINGDEZHEN_CODE = "3360200";
	public static final String PINGXIANG_CODE = "3360300";
	public static final String XINYU_CODE = "3360500";
	public static final String YINGTAN_CODE = "3360600";
	public static final String GANZHOU_CODE = "3360700";
	public static final String JIAN_CODE = "3360800";
	public static final String YICHUN_CODE = "3360900";
	public static final String FUZHOU_JIANGXI_CODE = "3361000";
	public static final String SHANGRAO_CODE = "3361100";
    public static final String CHENGDU_CODE = "3510100";
    public static final String ZHENGZHOU_CODE = "3410100";
    public static final String SHIJIAZHUANG_CODE = "3130100";
    public static final String TAIYUAN_CODE="3140100";
    public static final String LANZHOU_CODE="3620100";
    public static final String NANNING_CODE="3450100";
    public static final String GUIYANG_CODE="3520100";
    public static final String HAIKOU_CODE="3460100";
    public static final String BEIJING_CODE="11000000";
    public static final String HARBIN_CODE="3230100";
    public static final String HOHHOT_CODE="3150100";
    public static final String QINGDAO_CODE="3370200";
    public static final String XIAMEN_CODE="3350200";
    public static final String XIAN_CODE="3610100";
    public static final String CHONGQING_CODE="3500000";
    public static final String URUMQI_CODE = "3650100";
    public static final String WUHAN_CODE = "3420100";
    public static final String TIANJIN_CODE = "3120000";
    public static final String SHENYANG_CODE = "3210100";
    public static final String DALIAN_CODE = "3210200";
    public static final String CHANGCHUN_CODE = "3220100";
    public static final String SHENZHEN_CODE = "44030000";
    public static final String NANJING_CODE = "3320100";
    public static final String HANGZHOU_CODE = "3330100";
    public static final String SHANGHAI_CODE = "3310000";
    public static final String HEFEI_CODE = "3340100";
    public static final String FUZHOU_CODE = "3350100";
    public static final String PUTIAN_CODE ="3350300";
    public static final String SANMING_CODE ="3350400";
    public static final String QUANZHOU_CODE ="3350500";
    public static final String ZHANGZHOU_CODE ="3350600";
    public static final String NANPING_CODE ="3350700";
    public static final String LONGYAN_CODE ="3350800";
    public static final String NINGDE_CODE ="3350900";
    public static final String FOSHAN_CODE = "3440600"; 
    public static final String KUNMING_CODE = "3530100";
    public static final String JINAN_CODE = "3370100";
    public static final String ZIBO_CODE = "3370300";
    public static final String ZAOZHUANG_CODE = "3370400";
    public static final String DONGYING_CODE = "3370500";
    public static final String YANTAI_CODE = "3370600";
    public static final String WEIFANG_CODE = "3370700";
    public static final String JINING_CODE = "3370800";
    public static final String TAIAN_CODE = "3370900";
    public static final String WEIHAI_CODE = "3371000";
    public static final String RIZHAO_CODE = "3371100";
    //城市代码、城市名、车牌简称
	public static String[][] CITY_TABLE = { { BEIJING_CODE, "北京", "京" },
			{ SHENZHEN_CODE, "深圳", "粤B" },
			{ NANJING_CODE, "南京", "苏A" },
			{ HANGZHOU_CODE, "杭州", "浙A" },
			{ SHANGHAI_CODE, "上海", "沪"},
			{ FOSHAN_CODE, "佛山", "粤" },
			{ JINAN_CODE, "济南", "鲁A" },
			{ ZIBO_CODE, "淄博", "鲁C"},
			{ ZAOZHUANG_CODE, "枣庄", "鲁D"},
			{ DONGYING_CODE, "东营", "鲁E"},
			{ YANTAI_CODE, "烟台", "鲁F"},
			{ WEIFANG_CODE, "潍坊", "鲁G"},
			{ JINING_CODE, "济宁", "鲁H"},
			{ TAIAN_CODE, "泰安", "鲁J"},
			{ WEIHAI_CODE, "威海", "鲁K"},
			{ RIZHAO_CODE, "日照", "鲁L"},
			{ LAIWU_CODE, "莱芜", "鲁S"},
			{ LINYI_CODE, "临沂", "鲁Q"},
			{ DEZHOU_CODE, "德州", "鲁N"},
			{ LIAOCHENG_CODE, "聊城", "鲁P"},
			{ BINZHOU_CODE, "滨州", "鲁M"},
			{ HEZE_CODE, "菏泽", "鲁R"},
			{TAIYUAN_CODE,"太原", "晋"},
			{FUZHOU_CODE, "福州", "闽"},
			{PUTIAN_CODE, "莆田", "闽B"},
			{SANMING_CODE, "三明", "闽G"},
			{QUANZHOU_CODE, "泉州", "闽C"},
			{ZHANGZHOU_CODE, "漳州", "闽E"},
			{NANPING_CODE, "南平", "闽H"},
			{LONGYAN_CODE, "龙岩", "闽F"},
			{NINGDE_CODE, "宁德", "闽J"},
			{HEFEI_CODE, "合肥", "皖"},
			{NINGBO_CODE, "宁波", "浙B"},
			{KUNMING_CODE, "昆明", "云"},
			{CHANGSHA_CODE, "长沙", "湘"},
			{NANCHANG_CODE, "南昌", "赣"},
			{JINGDEZHEN_CODE, "景德镇", "赣H"},
			{PINGXIANG_CODE, "萍乡", "赣J"},
			{XINYU_CODE, "新余", "赣K"},
			{YINGTAN_CODE, "鹰潭", "赣L"},
			{GANZHOU_CODE, "赣州", "赣B"},
			{JIAN_CODE, "吉安", "赣D"},
			{YICHUN_CODE, "宜春\t", "赣C"},
			{FUZHOU_JIANGXI_CODE, "抚州", "赣F"},
			{SHANGRAO_CODE, "上饶", "赣E"},
			{CHENGDU_CODE, "成都", "川" },
			{ZHENGZHOU_CODE, "郑州", "豫" },
			{SHIJIAZHUANG_CODE, "石家庄", "冀" },
			{LANZHOU_CODE, "兰州", "甘"},
			{NANNING_CODE, "南宁", "桂A"},
			{GUIYANG_CODE, "贵阳", "贵"},
			{HAIKOU_CODE, "海口", "琼"},
            {HARBIN_CODE, "哈尔滨", "黑"},
            {HOHHOT_CODE, "呼和浩特", "蒙"},
            {QINGDAO_CODE, "青岛", "鲁"},
            {XIAMEN_CODE, "厦门", "闽D"},
            {XIAN_CODE, "西安", "陕"},
            {CHONGQING_CODE, "重庆", "渝"}
	};
	
    /**
     * Each row is {branch code, branch name}. The rows follow no sort order, so finding a code
     * means scanning the whole array.
     */
    public static String[][] BRANCH_TABLE ={
        {"11000000","北京市分公司"},
        {"44030000","深圳分公司"},        
        {"43000000","湖南分公司"},        
        {"35000000","福建分公司"},        
        {"32000000","江苏省分公司"},                
        {"990000","总公司本级管理单位"},
        {"41000000","河南分公司"},
        {"34000000","安徽省分公司"},
        {"53000000","云南省分公司"},
        {"35020000","厦门市分公司"},
        {"44000000","广东省分公司"},
        {"61000000","陕西省分公司"},
        {"50000000","重庆市分公司"},
        {"51000000","四川省分公司"},
        {"46000000","海南省分公司"},
        {"15000000","内蒙古自治区分公司"},
        {"13000000","河北省分公司"},
        {"45000000","广西壮族自治区分公司"},
        {"65000000","新疆自治区分公司"},
        {"42000000","湖北省分公司"},
        {"21000000","辽宁省分公司"},
        {"37020000","青岛市分公司"},
        {"22000000","吉林省分公司"},
        {"14000000","山西省分公司"},
        {"23000000","黑龙江分公司"},
        {"52000000","贵州分公司"},
        {"33000000","浙江分公司"},
        {"36000000","江西省分公司"},
        {"12000000","天津市分公司"},
        {"62000000","甘肃省分公司"},
        {"31000000","上海分公司"},
        {"33020000","宁波市分公司"},
        {"37000000","山东省分公司"},
        {"21020000","大连市分公司"}
        };
    
    /**
     * Turns a JSON array of organisation objects into a list of TreeNode roots, one per array
     * element and in array order. It rebuilds codeNameLookup from scratch, so the map reflects
     * only the last tree parsed, and anything reading the map depends on this method having run
     * first.
     */
    public static List<TreeNode> parseComCodeTree(String commCodeTreeJson){
    	List<TreeNode> list = new ArrayList<TreeNode>();
        JSONArray jsonArray;
        // Clearing happens before parsing, so entries from an earlier tree are dropped; if the
        // text then fails to parse, the map is left empty.
        codeNameLookup.clear();
        try {
        	JSONObject jsonObject=null;
            // Only this constructor can throw JSONException here, because the opt* calls below
            // return defaults instead of throwing. Text that is not a JSON array therefore lands
            // in the catch, and the method returns the empty list.
            jsonArray =new JSONArray(commCodeTreeJson);
            int row = jsonArray == null ? 0 : jsonArray.length();
            for (int ia = 0; ia <row; ia++) {
            	// Every element must be a JSON object. optJSONObject returns null for any other
            	// element, and the next optString call on it throws NullPointerException, which
            	// the catch does not handle.
            	jsonObject=jsonArray.optJSONObject(ia);
            	// jsonObject is reused for the second and third levels, so the top-level object is
            	// saved here before the inner loops overwrite the variable; the "Three" lookup
            	// below relies on it.
            	JSONObject topObject = jsonObject;
            	TreeNode node = new TreeNode();
                // optString yields an empty string for a missing key, so every label is set even
                // when the JSON leaves a field out. The labels map as 1 ComCode, 2 ComCodeName, 3
                // LicenseFirst, 4 Flag and 5 RuleComCode, and this holds for all three levels.
                node.setLabel1(jsonObject.optString("ComCode"));
                node.setLabel2(jsonObject.optString("ComCodeName"));
                // Two entries go into the same map per node: name to code, and code to
                // LicenseFirst and RuleComCode joined by "&&". For ComCode "c1", LicenseFirst "p"
                // and RuleComCode "r", the map gets "c1" -> "p&&r". Names and codes share one key
                // space, and later puts overwrite earlier ones, so a repeated name keeps the code
                // of the last node parsed.
                codeNameLookup.put(jsonObject.optString("ComCodeName"), jsonObject.optString("ComCode"));
                codeNameLookup.put(jsonObject.optString("ComCode")  , jsonObject.optString("LicenseFirst")+"&&"+jsonObject.optString("RuleComCode"));
                node.setLabel4(jsonObject.optString("Flag"));
                node.setLabel3(jsonObject.optString("LicenseFirst"));
                node.setLabel5(jsonObject.optString("RuleComCode"));

                /****处理二级机构******/
                JSONArray two =jsonObject.optJSONArray("Children");
                // A missing or empty Children array skips the whole block, so no children list is
                // set on the top node.
                if(two==null||two.length()==0){
                }else{
                    // Each top node gets its own list, filled in the JSON order of its Children.
                    List<TreeNode> subList = new ArrayList<TreeNode>();
                	for (int j = 0; j <two.length(); j++) {
                		jsonObject=two.optJSONObject(j);
                    	TreeNode subnode = new TreeNode();
                    	subnode.setLabel1(jsonObject.optString("ComCode"));
                    	subnode.setLabel2(jsonObject.optString("ComCodeName"));
                        codeNameLookup.put(jsonObject.optString("ComCodeName"), jsonObject.optString("ComCode"));
                        codeNameLookup.put(jsonObject.optString("ComCode") , jsonObject.optString("LicenseFirst")+"&&"+jsonObject.optString("RuleComCode"));
                        subnode.setLabel4(jsonObject.optString("Flag"));
                        subnode.setLabel3(jsonObject.optString("LicenseFirst"));
                        subnode.setLabel5(jsonObject.optString("RuleComCode"));

                        /****处理三级机构，取自一级机构节点******/
                        JSONArray three = topObject.optJSONArray("Three");
                        // Third-level entries are read from the top-level object's "Three" array,
                        // not from the current child. Every second-level node under one top node
                        // therefore gets the same set of third-level entries, each time built from
                        // fresh TreeNode objects.
                        if(three==null||three.length()==0){
                        }else{
	                        List<TreeNode> subsubList = new ArrayList<TreeNode>();
	                        for (int k = 0; k <three.length(); k++) {
		                		jsonObject=three.optJSONObject(k);
		                    	TreeNode subsubnode = new TreeNode();
		                    	subsubnode.setLabel1(jsonObject.optString("ComCode"));
		                    	subsubnode.setLabel2(jsonObject.optString("ComCodeName"));
		                        // Repeated once per second-level node, these puts rewrite the same
		                        // keys with the same values, so the map does not grow with the
		                        // repetition.
		                        codeNameLookup.put(jsonObject.optString("ComCodeName"), jsonObject.optString("ComCode"));
		                        codeNameLookup.put(jsonObject.optString("ComCode")  , jsonObject.optString("LicenseFirst")+"&&"+jsonObject.optString("RuleComCode"));
		                        subsubnode.setLabel4(jsonObject.optString("Flag"));
		                        subsubnode.setLabel3(jsonObject.optString("LicenseFirst"));
		                        subsubnode.setLabel5(jsonObject.optString("RuleComCode"));
		                        subsubList.add(subsubnode);
	                        }
                        // A children list is set only when Three has entries; otherwise the
                        // second-level node gets no list from this method.
                        subnode.setChildren(subsubList);
                        }
                        
                        subList.add(subnode);
                	}
                	// The top node is added to the result only after its subtree is complete, so
                	// the returned list never holds a half-built node.
                	node.setChildren(subList);
                }
                list.add(node);
            }
        } catch (JSONException e) {
            // The exception is only printed and not rethrown, so callers cannot tell a parse
            // failure from an empty input array.
            e.printStackTrace();
        }
    	
    	return list;
    }
	
	/**
	 * Filled only by parseComCodeTree. Keys are both organisation names, whose value is a code,
	 * and codes, whose value is "LicenseFirst&&RuleComCode". A value of the second kind must be
	 * split on "&&" to recover its two parts, and an empty LicenseFirst leaves the value starting
	 * with "&&".
	 */
	public static Map<String, String> codeNameLookup = new HashMap<String, String>();
	public static Map<String, String> codeNameMap = new CoverCodeMap();
	/***险种显示顺序**/
	public static Map<String, Integer> codeOrderMap = new CoverageTypeMap();
	
    /**
     * Hands the listener a choice from items, each row read as {code, label}. A null array does
     * nothing. A two-row array is settled at once without any dialog. Any other size, including
     * zero rows, opens a ChoiceDialog titled with the kind name, preselected at
     * kind.getQuantity(), whose selections go to the same listener.
     */
    private static void showOrSelectOptions(InsureStep4 activity,
			    InsuranceKind kind, String[][] items,
			    final AmountInputListener listener) {
		if (items != null) {
		    if (items.length == 2) {
			// A checked kind picks row 0 and an unchecked kind row 1. With rows {"0","不投保"} and
			// {"A","国产玻璃"}, an unchecked kind reports (1, "A", "国产玻璃") and a checked one reports
			// (0, "0", "不投保").
			int value = kind.isChecked() ? 0 : 1;
			String[] option = items[value];
			listener.onSelected(value, option[0], option[1]);
		    } else {
			ChoiceDialog.create2(activity, kind.getKindName())
					.setItems(items)
					.select(kind.getQuantity())
					.setOnSelectListener(listener).show();
		    }
		}
    }
	/**
	 * 加载险类可选列表，按城市排除不可选的险种
	 * 
	 * @param carInsuranceInfo
	 * @param builder
	 * @throws SQLException
	 */
	public static void applyKindCodeFilter(CarInsuranceInfo carInsuranceInfo,
			QueryBuilder<InsuranceKind, Integer> builder) throws SQLException {
        // The city code picks one branch of the chain below. Each branch adds at most one where
        // clause of ANDed not-equal tests on KINDCODE, so the query returns every kind not named.
        // A city that matches no branch, or a seat tier that sets nothing, leaves the builder
        // without a where clause, and every kind comes back. Each test is
        // constant.endsWith(cityCode), which is true for an equal code and also when the city code
        // is a trailing part of the constant.
        String productCode = carInsuranceInfo.getCityCode();
        /***座位数**/
        int seatcount =  carInsuranceInfo.getSeatCountInt();
        // Parsed from getInsuredPeriod() only in the branches that compare it, so a non-numeric
        // period throws NumberFormatException only for those cities.
        int insurdperiod = 0;//不一定有值
        /***附加保险费**/
        double addPrem = 0d;
        // Example: 6 seats fails the test of at least 8 and meets the test of at least 5, so L, A4
        // and X1 are excluded. A count of 0 excludes only A4.
        if(SHANGHAI_CODE.endsWith(productCode)){
        	//上海
        	if(seatcount>=8){
        		builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "G").and().ne("KINDCODE", "L").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
        	}else if(seatcount>=5){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
        	}else if(seatcount>=1){
        		builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
        	}else{
        		builder.where().ne("KINDCODE", "A4");
        	}
        }else if (NANJING_CODE.endsWith(productCode)) {
        	// The period is parsed on entry, before the seat tiers, so every Nanjing quote needs a
        	// numeric insured period. With 2 seats, period 7 excludes X1, L and A4, while period 5
        	// excludes only X1 and A4.
        	insurdperiod = Integer.parseInt(carInsuranceInfo.getInsuredPeriod());
        	//南京
        	if(seatcount>6){
        		builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "L").and().ne("KINDCODE", "A4");
        	}else if(seatcount>2){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4");
        	}else{ 
        		if(insurdperiod>5){
        			builder.where().ne("KINDCODE", "X1").and().ne("KINDCODE", "L").and().ne("KINDCODE", "A4");
        		}else{
        			builder.where().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4");
        		}
        	}
        }else if (HANGZHOU_CODE.endsWith(productCode)) {
        	// Hangzhou excludes L and X1 whatever the seat count.
        	builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");   
        }else if (BEIJING_CODE.endsWith(productCode)) {
        	// Example: 5 seats is above 3 but not above 8, so L and A4 are excluded and X1 stays
        	// available.
        	if(seatcount>8){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "Z");
        	}else if(seatcount>3){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4") ;
        	}else{
        		builder.where().ne("KINDCODE", "A4");
        	}
        }else if (SHENZHEN_CODE.endsWith(productCode)) {
        	// The addon flag is parsed before the seat tiers but matters only at 3 seats or fewer:
        	// at most 100000 excludes A4 and L, and more than 100000 excludes A4 alone.
        	addPrem = Double.parseDouble(carInsuranceInfo.getAddonFlag());
        	if(seatcount>=8){
        		builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "L");
        	}else if(seatcount>3 ){
        		builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "L");
        	}else if(addPrem<=100000){
        		builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "L");
        	}else{
        		builder.where().ne("KINDCODE", "A4");
        	}
        }else if (HEFEI_CODE.endsWith(productCode)) {
        	if(seatcount>5){
        		builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}else{
        		builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}
        }else if (KUNMING_CODE.endsWith(productCode)) {
        	if(seatcount>5){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}else{
        		builder.where().ne("KINDCODE", "X1");
        	}
        }else if (NINGBO_CODE.endsWith(productCode)) {
        	if(seatcount>1){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}else{
        		builder.where().ne("KINDCODE", "X1");
        	}
        }else if (SHIJIAZHUANG_CODE.endsWith(productCode)) {
        	// Below 2 seats no clause is set, so every kind stays available.
        	if(seatcount>8){
        		builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}else if(seatcount>=5){
        		builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        	}else if(seatcount>=2){
        		builder.where().ne("KINDCODE", "L");
        	}
        }else if (CHANGSHA_CODE.endsWith(productCode)) {
        	builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
        }else if (CHENGDU_CODE.endsWith(productCode)) {
        	// The period and addon flag are parsed before the tiers. Six or more seats exclude L.
        	// Below 4 seats, L is excluded only when the addon flag is under 100000 and the period
        	// is above 6: 2 seats, 80000 and 7 exclude L, while 2 seats, 120000 and 8 exclude
        	// nothing.
        	String productCodeTmp = carInsuranceInfo.getCityCode();
        	insurdperiod = Integer.parseInt(carInsuranceInfo.getInsuredPeriod());
        	String addonFlag = carInsuranceInfo.getAddonFlag();
        	addPrem = Double.parseDouble(addonFlag);
        	if(seatcount>=6){
        		builder.where().ne("KINDCODE", "L");
        	}else if(seatcount>=4){
        		if("3510500".equals( productCodeTmp)){
        			builder.where().ne("KINDCODE", "L");
        		}
        	}else if(addPrem<100000&&insurdperiod>6){
        		builder.where().ne("KINDCODE", "L");
        	}
        }else if (TAIYUAN_CODE.endsWith(productCode)) {
        	// Only more than 5 seats excludes L; any smaller count adds no clause.
        	if(seatcount>5){
        		builder.where().ne("KINDCODE", "L");
        	}
        }else if (FOSHAN_CODE.endsWith(productCode)) {
			// Y2, Y3, Y4 and X1 are excluded at every seat count; more than 3 seats adds L.
			if (seatcount > 3)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "Y2")
						.and().ne("KINDCODE", "Y3").and().ne("KINDCODE", "Y4")
						.and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "Y2").and().ne("KINDCODE", "Y3")
						.and().ne("KINDCODE", "Y4").and().ne("KINDCODE", "X1");
		} else if (JINAN_CODE.endsWith(productCode))
			if (seatcount > 8)
				builder.where().ne("KINDCODE", "Z").and()
						.ne("KINDCODE", "X1");
			else if (seatcount > 3)
				builder.where().ne("KINDCODE", "L").and()
						.ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "X1");
		else if (FUZHOU_CODE.endsWith(productCode)) {
			// More than 8 seats excludes seven kinds; any smaller count excludes only A4 and L.
			if (seatcount > 8)
				builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "A")
						.and().ne("KINDCODE", "L").and().ne("KINDCODE", "G")
						.and().ne("KINDCODE", "A4").and().ne("KINDCODE", "F")
						.and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "L");
		} else if (NANCHANG_CODE.endsWith(productCode))
			builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
					.and().ne("KINDCODE", "X1");
		else if (ZHENGZHOU_CODE.endsWith(productCode)) {
			// At 3 seats or fewer only Z is excluded; above that L, A4 and X1 join it.
			if (seatcount > 3)
				builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "L")
						.and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "Z");
		} else if (NANNING_CODE.endsWith(productCode)) {
			if (seatcount > 5)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
		} else if (GUIYANG_CODE.endsWith(productCode)) {
			// The period and addon flag are parsed first. Below 4 seats the result turns on a
			// period of 6 to 8 together with an addon flag under 50000: period 7 with 40000
			// excludes G, L, A4 and X1, while period 10 excludes only X1 and A4.
			insurdperiod = Integer.parseInt(carInsuranceInfo.getInsuredPeriod());
			addPrem = Double.parseDouble(carInsuranceInfo.getAddonFlag());
			if (seatcount > 10) {
				if (insurdperiod >= 6 && insurdperiod < 9
						&& addPrem < 50000.0D)
					builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "L")
							.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "A4")
							.and().ne("KINDCODE", "X1");
				else
					builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "L")
							.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "A4")
							.and().ne("KINDCODE", "X1");
			} else if (seatcount > 3)
				if (insurdperiod >= 6 && insurdperiod < 9
						&& addPrem < 50000.0D)
					builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "L")
							.and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
				else
					builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
							.and().ne("KINDCODE", "X1");
			else if (insurdperiod >= 6 && insurdperiod < 9 && addPrem < 50000.0D)
				builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "L")
						.and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4");
		} else if (HAIKOU_CODE.endsWith(productCode))
			if (seatcount > 8)
				builder.where().ne("KINDCODE", "A").and().ne("KINDCODE", "F")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "L")
						.and().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4");
			else if (seatcount >= 6)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "X1");
		else if (HARBIN_CODE.endsWith(productCode)) {
			// Above 3 seats L is excluded along with X1; otherwise only X1.
			if (seatcount > 3)
				builder.where().ne("KINDCODE", "L").and()
						.ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "X1");
		} else if (HOHHOT_CODE.endsWith(productCode)) {
			// Tiers sit at 15, 10 and 5 seats. For example, 12 seats excludes L, X1, F, A, Z and
			// A4 but keeps B, which drops out only above 15.
			if (seatcount > 15)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1")
						.and().ne("KINDCODE", "F").and().ne("KINDCODE", "A")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "B");
			else if (seatcount > 10)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1")
						.and().ne("KINDCODE", "F").and().ne("KINDCODE", "A")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "A4");
			else if (seatcount > 5)
				builder.where().ne("KINDCODE", "L").and()
						.ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "X1");
		} else if (CHONGQING_CODE.endsWith(productCode)) {
			// Three seats or fewer set no clause.
			if (seatcount > 6)
				builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "L");
			else if (seatcount > 3)
				builder.where().ne("KINDCODE", "L");
		} else if (XIAMEN_CODE.endsWith(productCode)) {
			// Four seats or fewer set no clause; 5 or 6 seats exclude L, and above 6 A4 is added.
			if (seatcount > 6)
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "L");
			else if (seatcount > 4)
				builder.where().ne("KINDCODE", "L");
		} else if (QINGDAO_CODE.endsWith(productCode)) {
			if (seatcount > 8)
				builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "L")
						.and().ne("KINDCODE", "X1");
			else if (seatcount > 3)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "X1");
			else
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
		} else if (URUMQI_CODE.endsWith(productCode)) {
			if (seatcount > 4)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4");
			else
				builder.where().ne("KINDCODE", "A4");
		} else if (WUHAN_CODE.endsWith(productCode)) {
			// The tiers are checked from 10 seats down: 7 seats excludes X1 and L, and 6 or fewer
			// excludes only L.
			if (seatcount >= 10)
				builder.where().ne("KINDCODE", "A").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "F").and().ne("KINDCODE", "X1")
						.and().ne("KINDCODE", "L").and().ne("KINDCODE", "Z");
			else if (seatcount >= 8)
				builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "X1")
						.and().ne("KINDCODE", "L");
			else if (seatcount > 6)
				builder.where().ne("KINDCODE", "X1").and().ne("KINDCODE", "L");
			else
				builder.where().ne("KINDCODE", "L");
		} else if (TIANJIN_CODE.endsWith(productCode)) {
			// Y2, Y3 and Y4 are excluded at every seat count; 3 or more seats add L.
			if (seatcount >= 3)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "Y2")
						.and().ne("KINDCODE", "Y3").and().ne("KINDCODE", "Y4");
			else
				builder.where().ne("KINDCODE", "Y2").and().ne("KINDCODE", "Y3")
						.and().ne("KINDCODE", "Y4");
		} else if (DALIAN_CODE.endsWith(productCode)) {
			// Five tiers. Above 12 seats, G is added to the set used above 10; for example, 11
			// seats excludes Z, L, A4 and X1.
			if (seatcount > 12)
				builder.where().ne("KINDCODE", "G").and().ne("KINDCODE", "Z")
						.and().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "X1");
			else if (seatcount > 10)
				builder.where().ne("KINDCODE", "Z").and().ne("KINDCODE", "L")
						.and().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
			else if (seatcount > 5)
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1")
						.and().ne("KINDCODE", "L");
			else if (seatcount > 3)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4");
			else
				builder.where().ne("KINDCODE", "A4");
		} else if (CHANGCHUN_CODE.endsWith(productCode)) {
			// The addon flag is parsed only when getFlag() is "1". Above 300000, seven kinds are
			// excluded; otherwise A4 and X1 are excluded, the same set used when the flag is not
			// "1".
			if ("1".equals(carInsuranceInfo.getFlag())) {
				addPrem = Double.parseDouble(carInsuranceInfo.getAddonFlag());
				if (addPrem > 300000.0D)
					builder.where().ne("KINDCODE", "A").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "F").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "L").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "G");
				else
					builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
			} else {
				builder.where().ne("KINDCODE", "A4").and().ne("KINDCODE", "X1");
			}
		} else if (XIAN_CODE.endsWith(productCode)) {
			// The period is parsed and the brand name read for every Xi'an quote. When the period
			// is above 6 and the brand contains one of the listed names, each seat tier adds G to
			// the set it has otherwise. For 5 seats, addon flag 150000, period 8 and a matching
			// brand, L, X1 and G are excluded; with period 5 it is L and X1. Without the match, 2
			// seats or fewer set no clause.
			insurdperiod = Integer.parseInt(carInsuranceInfo.getInsuredPeriod());
			String brandName = carInsuranceInfo.getBrandName();
			if (insurdperiod > 6 && (brandName.contains("奥拓") || brandName.contains("五菱") || brandName.contains("长安") || brandName.contains("昌铃") || brandName.contains("昌河")))
				if (seatcount > 10)
					builder.where().ne("KINDCODE", "A").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "F").and().ne("KINDCODE", "L").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4").and().ne("KINDCODE", "G");
				else if (seatcount > 8)
					if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
						builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "F").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "G");
					else
						builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "F").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "G");
				else if (seatcount > 3)
					if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
						builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "G");
					else
						builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "G");
				else if (seatcount > 2)
					if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
						builder.where().ne("KINDCODE", "X1").and().ne("KINDCODE", "G");
					else
						builder.where().ne("KINDCODE", "G");
				else
					builder.where().ne("KINDCODE", "G");
			else if (seatcount > 10)
				builder.where().ne("KINDCODE", "A").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "F").and().ne("KINDCODE", "L").and().ne("KINDCODE", "X1").and().ne("KINDCODE", "A4");
			else if (seatcount > 8)
				if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
					builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "F").and().ne("KINDCODE", "Z").and().ne("KINDCODE", "X1");
				else
					builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "F").and().ne("KINDCODE", "Z");
			else if (seatcount > 3)
				if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
					builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "X1");
				else
					builder.where().ne("KINDCODE", "L");
			else if (seatcount > 2)
				if (Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000.0D)
					builder.where().ne("KINDCODE", "X1");
		} else if (SHENYANG_CODE.endsWith(productCode)) {
			// A4 is excluded in every tier. From 6 to 8 seats, L is excluded only for vehicle type
			// "1"; for 4 or 5 seats, only for type "2".
			if (seatcount > 10)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "A").and().ne("KINDCODE", "G")
						.and().ne("KINDCODE", "Z").and().ne("KINDCODE", "F")
						.and().ne("KINDCODE", "X1");
			else if (seatcount > 8)
				builder.where().ne("KINDCODE", "L").and().ne("KINDCODE", "A4")
						.and().ne("KINDCODE", "Z");
			else if (seatcount > 5) {
				if ("1".equals(carInsuranceInfo.getVehicleType()))
					builder.where().ne("KINDCODE", "L").and()
							.ne("KINDCODE", "A4");
				else
					builder.where().ne("KINDCODE", "A4");
			} else if (seatcount > 3) {
				if ("2".equals(carInsuranceInfo.getVehicleType()))
					builder.where().ne("KINDCODE", "L").and()
							.ne("KINDCODE", "A4");
				else
					builder.where().ne("KINDCODE", "A4");
			} else
				builder.where().ne("KINDCODE", "A4");
		} else if (LANZHOU_CODE.endsWith(productCode) && seatcount > 5)
			builder.where().ne("KINDCODE", "L");
		}
	/**拒测 的隐藏**/
	public static void hideUnavailableBoxes(Map<String, InsuranceKind> kindRejects, CheckBox[] kindCheckIds, CarInsuranceInfo carInsuranceInfo) {
		// Hides the check box of each of A, B, D11, D12, L and G whose code is not a key of
		// kindRejects; only key presence matters, not the mapped InsuranceKind. kindCheckIds is
		// indexed through codeOrderMap, so each code must map to an index inside the array, and a
		// code missing from codeOrderMap makes the Integer unboxing throw NullPointerException.
		// Boxes are only hidden here, never made visible again.
		if(!kindRejects.containsKey("A")) {
			kindCheckIds[codeOrderMap.get("A")].setVisibility(View.GONE);
		}
		if(!kindRejects.containsKey("B")) {
			kindCheckIds[codeOrderMap.get("B")].setVisibility(View.GONE);
		}
		
		if(!kindRejects.containsKey("D11")) {
			kindCheckIds[codeOrderMap.get("D11")].setVisibility(View.GONE);
		}
		if(!kindRejects.containsKey("D12")) {
			kindCheckIds[codeOrderMap.get("D12")].setVisibility(View.GONE);
		}
		
		if(!kindRejects.containsKey("L")) {
			kindCheckIds[codeOrderMap.get("L")].setVisibility(View.GONE);
		}
		if(!kindRejects.containsKey("G")) {
			kindCheckIds[codeOrderMap.get("G")].setVisibility(View.GONE);
		}
		// After the key checks, at most one city rule runs because the tests form an else-if chain
		// tried in order. Each compares the city code with equals, unlike the endsWith tests in
		// applyKindCodeFilter. A Harbin quote with at least one seat hides G; Qingdao above 1 seat
		// and Hohhot with 4 or 5 seats hide L; Fuzhou hides both G and L.
		if(carInsuranceInfo.getCityCode().equals(HARBIN_CODE) && carInsuranceInfo.getSeatCountInt() >= 1){
			kindCheckIds[codeOrderMap.get("G")].setVisibility(View.GONE);
		}else if(carInsuranceInfo.getCityCode().equals(HARBIN_CODE) && carInsuranceInfo.getSeatCountInt() <= 3 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) < 9){
			kindCheckIds[codeOrderMap.get("L")].setVisibility(View.GONE);
		}else if(carInsuranceInfo.getCityCode().equals(QINGDAO_CODE) && carInsuranceInfo.getSeatCountInt() > 1){
			kindCheckIds[codeOrderMap.get("L")].setVisibility(View.GONE);
		}else if(carInsuranceInfo.getCityCode().equals(HOHHOT_CODE) && carInsuranceInfo.getSeatCountInt() > 3
				 && carInsuranceInfo.getSeatCountInt() <= 5){
			kindCheckIds[codeOrderMap.get("L")].setVisibility(View.GONE);
		}else if(carInsuranceInfo.getCityCode().equals(FUZHOU_CODE)){
			kindCheckIds[codeOrderMap.get("G")].setVisibility(View.GONE);
			kindCheckIds[codeOrderMap.get("L")].setVisibility(View.GONE);
		}
	}
	/****应用选择险种规则*****/
	public static boolean applyKindRule(InsureStep4 activity,CarInsuranceInfo carInsuranceInfo,InsuranceKind kind,final AmountInputListener listener) {
			// Handles a choice on one coverage kind, either by reporting a result straight to the
			// listener or by passing an option list to showOrSelectOptions. The branch is picked
			// by kind code F, L, D11, D12 or B, then by city using equals. Every path returns true
			// except one: another code whose getDisType() is not "2". A non-numeric addon flag or
			// insured period throws NumberFormatException in the branches that parse them.
			boolean ligalResult = true;
			String code = kind.getKindCode();
			String productCode = carInsuranceInfo.getCityCode();
			String brandName = carInsuranceInfo.getBrandName();
			// Glass results are reported as index, code and label: 0 "0", 1 "A" and 2 "B".
			// Wherever the listener is called directly, a checked kind reports index 0 and an
			// unchecked kind reports A or B.
			if("F".equals(code)) {//玻璃险
				// For Wuhan, Nanjing and Shenyang, an unchecked kind of vehicle type "2" gets B,
				// and any other type gets A.
				if(WUHAN_CODE.equals(productCode) || NANJING_CODE.equals(productCode) || SHENYANG_CODE.equals(productCode)) {//武汉、南京、沈阳
					if(kind.isChecked()) {
						listener.onSelected(0, "0", "不投保");
					} else {
						if("2".equals(carInsuranceInfo.getVehicleType())) {
							listener.onSelected(2, "B", "进口玻璃");
						} else {
							listener.onSelected(1, "A", "国产玻璃");/**玻璃产地A/B默认选择A**/
						}
					}
				} else if(CHENGDU_CODE.equals(productCode)) {//成都
					/**
					 0-不投保
					 A-国产玻璃
					 B-进口玻璃
					 该险种选择A，若标的车为以下车型，则自动切换为B：
					 奔驰；宝马；沃尔沃全系；克莱斯勒（300C除外）；上海通用别克荣御；上海通用凯迪拉克 
					 **/
					if("1".equals(carInsuranceInfo.getVehicleType())) {
						// For Chengdu, vehicle type "1" gets A unless the brand name contains one
						// of the listed strings, which gives B; any other vehicle type always gets
						// B. The clause with a model exclusion needs its first string present and
						// the second absent.
						if(brandName.contains("奔驰")
								|| brandName.contains("宝马") 
								|| brandName.contains("沃尔沃全系")
								|| (brandName.contains("克莱斯勒") && !brandName.contains("300C")) 
								|| brandName.contains("上海通用别克荣御") 
								|| brandName.contains("上海通用凯迪拉克")) {
							if(kind.isChecked()) {
								listener.onSelected(0, "0", "不投保");
							} else {
								listener.onSelected(2, "B", "进口玻璃");
							}
						} else {
							if(kind.isChecked()) {
								listener.onSelected(0, "0", "不投保");
							} else {
								listener.onSelected(1, "A", "国产玻璃");/**玻璃产地A/B默认选择A**/
							}
						}
					} else {
						if(kind.isChecked()) {
							listener.onSelected(0, "0", "不投保");
						} else {
							listener.onSelected(2, "B", "进口玻璃");
						}
					}
				}
				else if(DALIAN_CODE.equals(productCode) || XIAMEN_CODE.equals(productCode)) {//大连、厦门
					// Dalian and Xiamen use the dictionary list for the kind's code type for every
					// vehicle type, and return true right after handing it on.
					if("2".equals(carInsuranceInfo.getVehicleType())) {
						showOrSelectOptions(activity, kind, DictCode.queryByType(activity, kind.getCodeType()), listener);
						return true;
					} else {
						showOrSelectOptions(activity, kind, DictCode.queryByType(activity, kind.getCodeType()), listener);
						return true;
					}
				} else if(BEIJING_CODE.equals(productCode)) {//北京
					// Beijing gives type "2" a direct B, or "0" when checked, and sends any other
					// type to the dictionary list.
					if("2".equals(carInsuranceInfo.getVehicleType())) {
						if(kind.isChecked()) {
							listener.onSelected(0, "0", "不投保");
						} else {
							listener.onSelected(2, "B", "进口玻璃");
						}
					} else {
						showOrSelectOptions(activity, kind, DictCode.queryByType(activity, kind.getCodeType()), listener);
						return true;
					}
				} else {
					// Other cities do the reverse of Beijing: type "2" gets the dictionary list,
					// and any other type a direct A, or "0" when checked.
					if("2".equals(carInsuranceInfo.getVehicleType())) {
						showOrSelectOptions(activity, kind, DictCode.queryByType(activity, kind.getCodeType()), listener);
						return true;
					} else {
						if(kind.isChecked()) {
							listener.onSelected(0, "0", "不投保");
						} else {
							listener.onSelected(1, "A", "国产玻璃");/**玻璃产地A/B默认选择A**/
						}
					}
				}
			} else if("L".equals(code)) {
				
				// L options come from queryCodeItems with a lower ORDERID bound of 0, so the third
				// argument is the highest order id offered; 2 gives the rows with ORDERID 0 to 2.
				// Cities not listed get the full dictionary list. A city whose thresholds match
				// nothing leaves options null, and then showOrSelectOptions does nothing and the
				// listener is not called.
				String[][] options = null;
				if(CHENGDU_CODE.equals(productCode)) {//成都
					// Example: an addon flag of 300000 is neither at most 200000 nor above 500000,
					// so order ids up to 3 are offered.
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) <= 200000) {//小于等于20万
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					} else if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 500000)  {//大于50万
						options = queryCodeItems(activity, kind.getCodeType(), 4, 0);
					} else {
						options = queryCodeItems(activity, kind.getCodeType(), 3, 0);
					}
				} else if(GUIYANG_CODE.equals(productCode)) {//贵阳
					options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
				} else if(XIAMEN_CODE.equals(productCode)) {//厦门
					// An addon flag of 1500000 or more matches no tier and leaves options null.
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 100000) {//小于10万
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					} else if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 300000)  {//小于30万
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					} else if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 1500000)  {//小于150万
						options = queryCodeItems(activity, kind.getCodeType(), 3, 0);
					}
				} else if(QINGDAO_CODE.equals(productCode)) {//青岛
					options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
				} else if(JINAN_CODE.equals(productCode)) {//济南
					options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
				} else if(HARBIN_CODE.equals(productCode)) {//哈尔滨
					// 3 seats or fewer with a period under 9 caps the list at order id 1; any
					// other Harbin quote gets the full list.
					if(carInsuranceInfo.getSeatCountInt() <= 3 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) < 9){
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					}else{
						options = DictCode.queryByType(activity, kind.getCodeType());
					}
				} else if(FUZHOU_CODE.equals(productCode)) {//福州
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 200000) {
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					} else {
						options = DictCode.queryByType(activity, kind.getCodeType());
					}
				} else if(HANGZHOU_CODE.equals(productCode)) {//杭州
					// Hangzhou caps the list at the kind's own position instead of a fixed number.
					options = queryCodeItems(activity, kind.getCodeType(), kind.getPosition(), 0);
				} else if(SHENZHEN_CODE.equals(productCode)) {//深圳
					// The tiers are checked from the top, so 400000 caps at 2; 100000 or less
					// leaves options null.
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 500000) {
						options = queryCodeItems(activity, kind.getCodeType(), 3, 0);
					} else if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 300000) {
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					} else if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 100000) {
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					}
				} else if(SHENYANG_CODE.equals(productCode)){//沈阳
					// && binds tighter than ||, so the test reads as type "1" with at most 5
					// seats, or type "2" with at most 3. Any other car leaves options null.
					if("1".equals(carInsuranceInfo.getVehicleType()) && carInsuranceInfo.getSeatCountInt() <= 5
							|| "2".equals(carInsuranceInfo.getVehicleType()) && carInsuranceInfo.getSeatCountInt() <= 3){
						 options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					}
				} else if(DALIAN_CODE.equals(productCode)) {//大连
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 200000D) {
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					} else {
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					}
				} else if(NANJING_CODE.equals(productCode)) {//南京
					options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
				} else if(SHANGHAI_CODE.equals(productCode)) {//上海
					// Only a flag strictly between 50000 and 300000 caps at 1, so 50000 itself
					// caps at 2.
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) > 50000D && Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 300000D) {
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					} else {				
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					}
				} else if(HOHHOT_CODE.equals(productCode)) {//呼和浩特
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) <= 250000D) {
						options = queryCodeItems(activity, kind.getCodeType(), 1, 0);
					} else {				
						options = queryCodeItems(activity, kind.getCodeType(), 2, 0);
					}
				} else {
					options = DictCode.queryByType(activity, kind.getCodeType());
				}
				showOrSelectOptions(activity, kind, options, listener);
			} else if("D11".equals(code)) {
				// Guiyang, Fuzhou, Chongqing and Chengdu can replace the dictionary list with
				// fixed rows of {amount, label}, each starting with the "0" row; every other city,
				// and some of these cities' cases, use the dictionary list for the code type. A
				// two-row array would be settled without a dialog, but each fixed array here has
				// at least six rows.
				String[][] choices = null;
				if(GUIYANG_CODE.equals(productCode)) {//贵阳
					// A period of 6 to 8 with an addon flag under 50000 gives the list ending at
					// 5万, and anything else reaches 20万. Period 7 with 30000 gives the shorter
					// list.
					if(Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) >= 6 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) < 9
							&& Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 50000D) {
						choices = new String[][] {
								{ "0", "不投保" },
								{ "50000", "5万" },
								{ "40000", "4万" },
								{ "30000", "3万" },
								{ "20000", "2万" },
								{ "10000", "1万" } };
					} else {
						choices = new String[][] {
								{ "0", "不投保" },
								{ "200000", "20万" },
								{ "100000", "10万" },
								{ "50000", "5万" },
								{ "40000", "4万" },
								{ "30000", "3万" },
								{ "20000", "2万" },
								{ "10000", "1万" } };
					}
				} else if(FUZHOU_CODE.equals(productCode)) {//福州
					// Fuzhou keeps the dictionary list up to 10 seats; 11 or more seats get the
					// fixed list topped at 5万.
					if(carInsuranceInfo.getSeatCountInt() <= 10) {
						choices = DictCode.queryByType(activity, kind.getCodeType());
					} else {
						choices = new String[][] {
								{ "0", "不投保" },
								{ "50000", "5万" },
								{ "40000", "4万" },
								{ "30000", "3万" },
								{ "20000", "2万" },
								{ "10000", "1万" } };
					}
				} else if(CHONGQING_CODE.equals(productCode)) {//重庆
					choices = new String[][] {
							{ "0", "不投保" },
							{ "400000", "40万" },
							{ "200000", "20万" },
							{ "100000", "10万" },
							{ "50000", "5万" },
							{ "40000", "4万" },
							{ "30000", "3万" },
							{ "20000", "2万" },
							{ "10000", "1万" } };
				} else if(CHENGDU_CODE.equals(productCode)) {//成都
					// Both conditions must hold, so a flag of 80000 with period 5 still gets the
					// dictionary list.
					if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 100000 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) > 6) {//保额小于10万时去掉20万和10万的选项
						choices = new String[][] {
								{ "0", "不投保" },
								{ "50000", "5万" },
								{ "40000", "4万" },
								{ "30000", "3万" },
								{ "20000", "2万" },
								{ "10000", "1万" } };
					} else {
						choices = DictCode.queryByType(activity, kind.getCodeType());
					}
				} else {
					choices = DictCode.queryByType(activity, kind.getCodeType());
				}
				showOrSelectOptions(activity, kind, choices, listener);
			} else if("D12".equals(code)) {
					// The same city rules and fixed lists as D11, applied to the D12 code type.
					String[][] choices = null;
					if(GUIYANG_CODE.equals(productCode)) {//贵阳
						if(Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) >= 6 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) < 9
								&& Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 50000D) {
							choices = new String[][] {
									{ "0", "不投保" },
									{ "50000", "5万" },
									{ "40000", "4万" },
									{ "30000", "3万" },
									{ "20000", "2万" },
									{ "10000", "1万" } };
						} else {
							choices = new String[][] {
									{ "0", "不投保" },
									{ "200000", "20万" },
									{ "100000", "10万" },
									{ "50000", "5万" },
									{ "40000", "4万" },
									{ "30000", "3万" },
									{ "20000", "2万" },
									{ "10000", "1万" } };
						}
					} else if(FUZHOU_CODE.equals(productCode)) {//福州
						if(carInsuranceInfo.getSeatCountInt() <= 10) {
							choices = DictCode.queryByType(activity, kind.getCodeType());
						} else {
							choices = new String[][] {
									{ "0", "不投保" },
									{ "50000", "5万" },
									{ "40000", "4万" },
									{ "30000", "3万" },
									{ "20000", "2万" },
									{ "10000", "1万" } };
						}
					} else if(CHONGQING_CODE.equals(productCode)) {//重庆
						choices = new String[][] {
								{ "0", "不投保" },
								{ "400000", "40万" },
								{ "200000", "20万" },
								{ "100000", "10万" },
								{ "50000", "5万" },
								{ "40000", "4万" },
								{ "30000", "3万" },
								{ "20000", "2万" },
								{ "10000", "1万" } };
					} else if(CHENGDU_CODE.equals(productCode)) {//成都
						if(Double.parseDouble(carInsuranceInfo.getAddonFlag()) < 100000 && Integer.parseInt(carInsuranceInfo.getInsuredPeriod()) > 6) {//保额小于10万时去掉20万和10万的选项
							choices = new String[][] {
									{ "0", "不投保" },
									{ "50000", "5万" },
									{ "40000", "4万" },
									{ "30000", "3万" },
									{ "20000", "2万" },
									{ "10000", "1万" } };
						} else {
							choices = DictCode.queryByType(activity, kind.getCodeType());
						}
					} else {
						choices = DictCode.queryByType(activity, kind.getCodeType());
					}
					showOrSelectOptions(activity, kind, choices, listener);
			} else if ("B".equals(code)) {
				// Only Fuzhou, Hohhot and Xiamen cap B: with more than 10 seats they get the fixed
				// list from 50万 down to 5万. Every other case uses the dictionary list.
				String[][] items = null;
				if (!(FUZHOU_CODE.equals(productCode) || HOHHOT_CODE.equals(productCode) || XIAMEN_CODE.equals(productCode)))
					items = DictCode.queryByType(activity, kind.getCodeType());
				else {
					if (carInsuranceInfo.getSeatCountInt() <= 10)
						items = DictCode.queryByType(activity, kind.getCodeType());
					else {
						items = new String[][] { { "0", "不投保" }, { "500000", "50万" }, { "300000", "30万" }, { "200000", "20万" }, { "150000", "15万" }, { "100000", "10万" }, { "50000","5万" } };
					}
				}
				showOrSelectOptions(activity, kind, items, listener);
				// Returns true whether or not showOrSelectOptions found anything to show.
				return true;
			} else {
				// Any other kind reaches a chooser only when getDisType() is "2"; then the
				// dictionary list is used and true is returned.
				if("2".equals(kind.getDisType())) {//选险种
					showOrSelectOptions(activity, kind, DictCode.queryByType(activity, kind.getCodeType()), listener);
					return true;
				}
				// Only this path returns false, and it makes no call on the listener.
				ligalResult = false;
			}
			return ligalResult;
	}
	
	/**
	 * Ignores its argument and returns true for every quote, null included.
	 */
	public static boolean isSelectable(CarInsuranceInfo carInsuranceInfo) {
		return true;
	}
	
	/**
	 * Reads the comcode raw resource and returns rows of the code, codename and NextFlag
	 * attributes of the selected elements, in document order. An empty netCode selects each
	 * comcode element directly under root; any other value selects the item children of every
	 * comcode whose code attribute equals netCode. No match returns null, not an empty array, and
	 * a missing attribute becomes an empty string under the DOM getAttribute contract.
	 */
	public static String[][] loadComCodeFromXml(Context context, final String netCode) throws XPathExpressionException{
		String[][] arrayComCode = null;
		XPathFactory factory = XPathFactory.newInstance();
		XPath path = factory.newXPath();
		// 机构代码作为XPath变量传入，不拼接到表达式中
		path.setXPathVariableResolver(new XPathVariableResolver() {
			@Override
			public Object resolveVariable(QName variableName) {
				// String.valueOf turns a null netCode into the text "null", which is not empty, so
				// a null code selects only items under a comcode whose code attribute is literally
				// "null".
				return String.valueOf(netCode);
			}
		});
		// A new stream is opened from the raw resource on every call, so the XML is parsed again
		// each time.
		InputSource is = new InputSource(context.getResources().openRawResource(R.raw.comcode));
		String patten = "";
		if("".equals(netCode)) {
			patten = "/root/comcode";
		} else {
			patten = "//comcode[@code=$code]/item";
		}
		NodeList nodeList =(NodeList) path.evaluate(patten, is, XPathConstants.NODESET);
		// NODESET results come back as a NodeList; an empty one returns null, so callers must
		// check before using the array.
		if(nodeList == null || nodeList.getLength() <= 0) {
			return arrayComCode;
		}
		// Each row has three columns. The cast to Element holds because both patterns select only
		// element nodes.
		arrayComCode = new String[nodeList.getLength()][3];
		for(int i=0; i<arrayComCode.length; i++){
			Element comCodeItem = (Element) nodeList.item(i);
			arrayComCode[i] = new String[] {comCodeItem.getAttribute("code"), comCodeItem.getAttribute("codename"), comCodeItem.getAttribute("NextFlag")};
		}
		return arrayComCode;
	}
        
    /**
     * Returns {code, codeName} rows of DictCode whose CODETYPE equals netCode and whose ORDERID
     * lies between orderId2 and orderId inclusive, sorted by ORDERID ascending. With orderId 2 and
     * orderId2 0 it returns the rows ordered 0, 1 and 2. If orderId is below orderId2, the range
     * is empty and a zero-row array comes back. A SQLException is printed and null is returned.
     */
    public static String[][] queryCodeItems(BaseActivity activity,String netCode,int orderId,int orderId2){
        String[][] arrayComCode = null;
        try {
                // The query runs on the calling thread through the activity's own database helper.
                Dao<DictCode, Integer> dao = activity.getDatabaseHelper().getDao(DictCode.class);
                QueryBuilder<DictCode, Integer> queryBuilder = dao.queryBuilder();
                //查询条件
                queryBuilder.where().eq("CODETYPE", netCode).and().le("ORDERID", orderId).and().ge("ORDERID", orderId2);
                //查询结果排序
                queryBuilder.orderBy("ORDERID", true);
                System.out.println(queryBuilder.toString());
                //查询出结果
                List<DictCode> list = queryBuilder.query();
                //创建数组
                arrayComCode = new String[list.size()][2];
                // Rows are copied in query order, so the array keeps the ascending ORDERID order
                // the dialogs display.
                for (int i = 0; i < list.size(); i++) {
                        DictCode dictCode = list.get(i);
                        arrayComCode[i][0]=dictCode.getCode();
                        arrayComCode[i][1]=dictCode.getCodeName();
                }
        } catch (SQLException e) {
                e.printStackTrace();
        }
        return arrayComCode;
        
    }
	
    /**
     * Returns {district code, district name} rows for FUZHOU_CODE and the seven constants from
     * PUTIAN_CODE to NINGDE_CODE, matched with equals. Any other city, null included, gets one row
     * with an empty code and the label "无". A new array is built on each call, so changing the
     * result affects no later call.
     */
    public static String[][] getDistrictTable(String productCode) {
        String[][] arrayComCode = null;
        if(PolicyHelper.FUZHOU_CODE.equals(productCode)){
           arrayComCode = new String[][]{
                    { "350102","鼓楼区"},
                    { "350103","台江区"},
                    { "350104","仓山区"},
                    { "350105","马尾区"},
                    { "350111","晋安区"},
                    { "350121","闽侯县"},
                    { "350122","连江县"},
                    { "350123","罗源县"},
                    { "350124","闽清县"},
                    { "350125","永泰县"},
                    { "350128","平潭县"},
                    { "350181","福清市"},
                    { "350182","长乐市"},
                };
        }else if(PolicyHelper.PUTIAN_CODE.equals(productCode)){
            //莆田市
            arrayComCode = new String[][]{
                    { "350302","城厢区"},
                    { "350303","涵江区"},
                    { "350304","荔城区"},
                    { "350305","秀屿区"},
                    { "350322","仙游县"},
            };
        }else if(PolicyHelper.SANMING_CODE.equals(productCode)){
            //三明市
            arrayComCode = new String[][]{
                    { "350402","梅列区"},
                    { "350403","三元区"},
                    { "350421","明溪县"},
                    { "350423","清流县"},
                    { "350424","宁化县"},
                    { "350425","大田县"},
                    { "350426","尤溪县"},
                    { "350427","沙县"},
                    { "350428","将乐县"},
                    { "350429","泰宁县"},
                    { "350430","建宁县"},
                    { "350481","永安市"},
            };
        }else if(PolicyHelper.QUANZHOU_CODE.equals(productCode)){
            //泉州市
            arrayComCode = new String[][]{
                    { "350502","鲤城区"},
                    { "350503","丰泽区"},
                    { "350504","洛江区"},
                    { "350505","泉港区"},
                    { "350521","惠安县"},
                    { "350524","安溪县"},
                    { "350525","永春县"},
                    { "350526","德化县"},
                    { "350527","金门县"},
                    { "350581","石狮市"},
                    { "350582","晋江市"},
                    { "350583","南安市"},
            };
        }else if(PolicyHelper.ZHANGZHOU_CODE.equals(productCode)){
            //漳州市
            arrayComCode = new String[][]{
                    { "350602","芗城区"},
                    { "350603","龙文区"},
                    { "350622","云霄县"},
                    { "350623","漳浦县"},
                    { "350624","诏安县"},
                    { "350625","长泰县"},
                    { "350626","东山县"},
                    { "350627","南靖县"},
                    { "350628","平和县"},
                    { "350629","华安县"},
                    { "350681","龙海市"},
            };
        }else if(PolicyHelper.NANPING_CODE.equals(productCode)){
            //南平市
            arrayComCode = new String[][]{
                    { "350702","延平区"},
                    { "350721","顺昌县"},
                    { "350722","浦城县"},
                    { "350723","光泽县"},
                    { "350724","松溪县"},
                    { "350725","政和县"},
                    { "350781","邵武市"},
                    { "350782","武夷山市"},
                    { "350783","建瓯市"},
                    { "350784","建阳市"},
            };
        }else if(PolicyHelper.LONGYAN_CODE.equals(productCode)){
            //龙岩市
            arrayComCode = new String[][]{
                    { "350802","新罗区"},
                    { "350821","长汀县"},
                    { "350822","永定县"},
                    { "350823","上杭县"},
                    { "350824","武平县"},
                    { "350825","连城县"},
                    { "350881","漳平市"},
            };
        }else if(PolicyHelper.NINGDE_CODE.equals(productCode)){
            //宁德市
            arrayComCode = new String[][]{
                    { "350902","蕉城区"},
                    { "350921","霞浦县"},
                    { "350922","古田县"},
                    { "350923","屏南县"},
                    { "350924","寿宁县"},
                    { "350925","周宁县"},
                    { "350926","柘荣县"},
                    { "350981","福安市"},
                    { "350982","福鼎市"},
            };
        }else{
            // The fallback keeps the result non-null with exactly one row, so callers always have
            // something to show.
            arrayComCode = new String[][]{
                { "", "无"}
            };
        }
        return arrayComCode;
    }

}
