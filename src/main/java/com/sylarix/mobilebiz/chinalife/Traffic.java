/*
 * Runs a traffic-violation lookup for one of two cities, beijing or shenzhen, and keeps a local
 * history of looked-up plates. onCreate wires the inputs, selectors and history dialog, then loads
 * saved TrafficHistory rows into recordMap keyed by plate number. saveRecord later updates or
 * inserts through the same map and DAO. An action-1 reply carries a captcha image path and a
 * cookie; the cookie is kept and sent back with the violation query that queryViolation sends as
 * action 0. A successful query opens TrafficList with the raw violation array and the current
 * city, while the history action (2) reloads records and lists them in the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.HistoryDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.TrafficHistory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交通违章查询
 */
public class Traffic extends BaseActivity {
	/**
	 * Rows are {code, label} options for the car-type selector; row 0 is 02, the same code
	 * queryViolation falls back to when carTypeCode is null.
	 */
	public final static String[][] VEHICLE_TYPES = {
			new String[] { "02", "小型汽车" }, new String[] { "01", "大型汽车" },
			new String[] { "06", "外籍汽车(黑牌)" }, new String[] { "12", "外籍摩托" },
			new String[] { "13", "农用运输车" }, new String[] { "14", "拖拉机" },
			new String[] { "15", "挂车" },
			new String[] { "07", "两、三轮摩托车" },
			new String[] { "08", "轻便摩托" }, new String[] { "26", "香港入出境车" },
			new String[] { "27", "澳门入出境车" },
			new String[] { "16", "教练汽车" } };

	/**
	 * Rows are {key, label} for the city selector; the keys are the exact strings compared in
	 * queryViolation, updateFieldVisibility, TrafficList and TrafficDetail, so a new city needs a
	 * branch in each.
	 */
	public final static String[][] CITIES = {
			new String[] { "beijing", "北京" },
			new String[] { "shenzhen", "深圳" } };

	public final static Map<String, String> CITY_LABELS = new CityCodeMap();
	InputView plateInput,frameInput,cityInput,carTypeInput,engineInput;
	EditText verifyCodeEdit;
	ImageView captchaImage;// 验证码图片
	/**
	 * cookie holds the value from the last captcha reply and goes out with the next query; carNo
	 * and engineNo are read only by the beijing branch of queryViolation.
	 */
	String carNo, engineNo, carTypeCode,cookie;
	private TextView queryButton;
	HistoryDialog historyDialog;
	/**
	 * Defaults to beijing, which sets the fields shown by onCreate and the City extra passed to
	 * TrafficList.
	 */
	String currentCity = "beijing";
	List<TrafficHistory> records;
	/**
	 * Maps plate number to saved history row; filled by loadRecords and saveRecord and never
	 * cleared.
	 */
	Map<String, TrafficHistory> recordMap = new HashMap<String, TrafficHistory>();
	Dao<TrafficHistory, String> recordDao;
	/**
	 * Builds the parameters for the given city and sends them as action 0, whose reply
	 * onDataLoaded turns into a TrafficList screen; both branches include the typed captcha and
	 * the stored cookie.
	 */
	void queryViolation(String city){
		String[][] params=null;
		if("beijing".equals(city)){
			 params = new String[][] {
					new String[] { "City", "beijing" },
					new String[] { "CityName", "beijing" },
					new String[] { "carnono", carNo },
					new String[] { "fdjhhm", engineNo },
					new String[] { "yzm", verifyCodeEdit.getText().toString() },
					new String[] { "Cookie", cookie }
					};  		    
		}
		else if("shenzhen".equals(city)){
			 // Unlike beijing, shenzhen reads the plate and engine inputs directly at call time.
			 params = new String[][] {
					new String[] { "City", "shenzhen" },
					new String[] { "LicenseNo", plateInput.getText() },
					new String[] { "CarType", carTypeCode==null ? "02":carTypeCode },
					new String[] { "EngineNo", engineInput.getText()},
					new String[] { "VerifyCode", verifyCodeEdit.getText().toString() },
					new String[] { "Cookie", cookie }
					};    		    
		}
		runTableRequest(0, "violation", "getViolationInfo",params);		
	}
	
	/**
	 * One listener instance serves both the query button and the captcha button.
	 */
	private View.OnClickListener clickListener = new TrafficClickListener(this);

	/**
	 * Needs historyDialog to exist, so onCreate calls this only after HistoryDialog.create.
	 */
	private void initViews() {
		// 弹出窗口设置
		historyDialog.setNegativeButton(new ClosePopupClickListener(this), "取消");
		historyDialog.setPositiveButton(new ClearHistoryClickListener(this), "清空");
		historyDialog.setOnItemClickListener(new CitySuggestionItemClickListener(this));
	}
	
	/**
	 * beijing shows the frame number and hides car type, engine and the verify-code label;
	 * shenzhen does the reverse; any other city leaves visibility as it was.
	 */
	final void updateFieldVisibility(){		
		if("beijing".equals(currentCity)){
			carTypeInput.setVisibility(View.GONE);
			engineInput.setVisibility(View.GONE);
			frameInput.setVisibility(View.VISIBLE);
			
			((TextView) findViewById(R.id.lab_verify_code)).setVisibility(View.GONE);
		}
		else if("shenzhen".equals(currentCity)){
			carTypeInput.setVisibility(View.VISIBLE);
			engineInput.setVisibility(View.VISIBLE);
			frameInput.setVisibility(View.GONE);
			
			((TextView) findViewById(R.id.lab_verify_code)).setVisibility(View.VISIBLE);
		}
	}

	/*
	 * 保存搜索记录
	 */
	final void saveRecord() {		
		TrafficHistory history;
		// Reusing the row already mapped for this plate keeps its identity so recordDao.update can
		// match it; an unknown plate gets a fresh row.
		if(this.recordMap.containsKey(plateInput.getText())){
			history=this.recordMap.get(plateInput.getText());
		}
		else{
			history= new TrafficHistory();			
		}
		
		history.setCityKey(cityInput.getSelectView().getSelectedKey());
		history.setCityValue(cityInput.getSelectView().getSelectedValue());
		history.setCarNo(plateInput.getText());
		history.setEngine(frameInput.getText());
		history.setCarType(carTypeInput.getText());
		history.setFrameNo(engineInput.getText());
		
		try {
			// A new plate is put in the map before create, so the next save for that plate takes
			// the update path.
			if(this.recordMap.containsKey(plateInput.getText()))
			{
				recordDao.update(history);
			}
			else{
				this.recordMap.put(plateInput.getText(), history);
				recordDao.create(history);
			}
		} catch (SQLException e) {			
			e.printStackTrace();
		}
	}
	
	private void loadRecords(){
		try {
			records= recordDao.queryForAll();
		
			// A null result yields zero passes; when two rows share a car number, the later one
			// wins in recordMap.
			for(int i=0,len=records==null ? 0:records.size(); i < len; i++){
				TrafficHistory his= records.get(i);		
				recordMap.put(his.getCarNo(), his);		
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int action, ApiResult result) {
		super.onDataLoaded(action, result);
		if (result.isSuccess()) {		
			if(action==0){
				JSONObject json = result.getDataObject();
				// optJSONArray returns null when VolInfo is missing or not an array, which is
				// shown as a parse error instead of opening the list.
				JSONArray vols= json.optJSONArray("VolInfo");
				
				if(vols == null){
					DialogUtils.showError(this, "json解析失败");
				}
				else{
					Intent it= new Intent();
					it.setClass(this, TrafficList.class);
					// Sent as text together with the city, since TrafficList lays out its columns
					// per city.
					it.putExtra("json", vols.toString());
					it.putExtra("City", this.currentCity);				
					startActivity(it);
				}					
			}
			else if(action==1){// 验证码
				 JSONObject json= result.getDataObject();
				 try {
					String picUrl= json.getString("PicURL");
					this.cookie= json.getString("Cookie");
					
					// The image URL is baseUrl cut before its last slash with PicURL appended and
					// no slash inserted; a base of a/b/c gives the prefix a/b.
					new CaptchaLoadTask(this).execute(AppConfig.baseUrl.substring(0, AppConfig.baseUrl.lastIndexOf("/")) + picUrl);		
				} catch (JSONException e) {					
					e.printStackTrace();
				}
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	@Override
	protected void onActionClick(int action) {	
		
		super.onActionClick(action);
		// Records are reloaded from the database first, so rows saved since onCreate are listed.
		if(action==2){// 历史
			this.loadRecords();
			if(this.records==null || this.records.size()==0){
				DialogUtils.showError(this, "没有数据！");
			}
			else{				
				int length=this.records==null ? 0:this.records.size();
				String[][] items= new String[length][];
				for(int i=0; i < length; i++){
					TrafficHistory record= this.records.get(i);
					// Each dialog item is {car number, display label}.
					items[i]=new String[]{record.getCarNo(), "车牌号码："+record.getCarNo()};
				}
				
				this.historyDialog.setItems(items);
				this.historyDialog.show();
			}		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic);
		
		setTitleBarRightText(true, "交通违章查询", "历史");
		plateInput = (InputView) findViewById(R.id.edt_plate);
		plateInput.getEditText().setDefText("京");
		frameInput = (InputView) findViewById(R.id.edt_frame);
		cityInput = (InputView) findViewById(R.id.sel_city);
		verifyCodeEdit = (EditText) findViewById(R.id.edt_ver_code);
		carTypeInput = (InputView) findViewById(R.id.sel_vehicle);
		engineInput = (InputView) findViewById(R.id.edt_engine);
	    captchaImage = (ImageView) findViewById(R.id.img_captcha);
		queryButton = (TextView) findViewById(R.id.btn_query);
		queryButton.setOnClickListener(this.clickListener);
		findViewById(R.id.btn_capture).setOnClickListener(this.clickListener);
		
		carTypeInput.getSelectView().setSelectOptions(VEHICLE_TYPES);
		carTypeInput.setOnSelectedListener(new EmptyTrafficCallback(this));
		
		cityInput.getSelectView().setSelectOptions(CITIES);
		cityInput.setOnSelectedListener(new TrafficCityCallback(this));
		
		// Runs with the default beijing city before any selection, so the first screen shows the
		// beijing fields.
		updateFieldVisibility();
		try {
			// The DAO must exist before loadRecords uses it; a SQLException from getDao skips
			// loadRecords and leaves recordMap empty.
			historyDialog = HistoryDialog.create((Context) this, "历史");
			initViews();
			recordDao=this.getDatabaseHelper().getDao(TrafficHistory.class);
			
			loadRecords();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
