/*
 * Driver-information form inflated from custom_insure_pilot. A text watcher on the ID number and
 * the static fillFromIdNumber helper derive gender and age. buildPilot and fillFromPilot convert
 * to and from a CustomPilot bean. allViewsValid and anyViewValid are static checks that skip every
 * view that is not VISIBLE. The selected vehicle type defaults to C1 on every construction.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.DateTimePicker;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.CustomPilot;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 驾驶人信息
 *
 */
public class CustomInsurePilot extends LinearLayout{

	/**
	 * Assigned only by the AttributeSet constructor and null otherwise; hasAnyInput passes it on,
	 * but anyViewValid never reads it.
	 */
	private Context context;
	public CustomInsurePilot(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.custom_insure_pilot, this);
		initViews(context);
	}

	/**
	 * This constructor inflates the layout and binds the views; the mode argument is not used.
	 */
	public CustomInsurePilot(Context context, int mode) {
		super(context, null);
		LayoutInflater.from(context).inflate(R.layout.custom_insure_pilot, this);
		initViews(context);
	}

	public CustomInsurePilot(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The attributes are obtained and recycled without reading any value.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomInsurePilot);
		a.recycle();
		LayoutInflater.from(context).inflate(R.layout.custom_insure_pilot, this);
		initViews(context);
	}

	private void initViews(Context context) {
		genderInput = (InputView) findViewById(R.id.custom_pilot_gender);
		// The keys "1" and "2" match what fillFromIdNumber selects. Gender and age are not
		// editable because they are meant to be filled from the ID number.
		genderInput.getSelectView().setSelectOptions(SEX_OPTIONS);
		genderInput.setEditAble(false);
		idNoInput = (InputView) findViewById(R.id.custom_pilot_idno);
		birthdayInput = (InputView) findViewById(R.id.custom_pilot_birthday);
		birthdayInput.setEditAble(false);
		InputView tmp = (InputView) findViewById(R.id.custom_pilot_vehicle_type);
		vehicleTypeSelect=tmp.getSelectView();
		vehicleTypeSelect.setSelectOptions(VEHICLE_TYPE_OPTIONS);
		vehicleTypeSelect.setSelectedKey("C1");// 小型汽车
		nameInput = (InputView) findViewById(R.id.custom_pilot_name);
		idNoInput.addTextWatcher(new IdNumberTextWatcher(this));
		licenseNoInput = (InputView) findViewById(R.id.custom_pilot_license);
		licenseNoInput.setText("");
		selectDriverButton=(TextView)findViewById(R.id.custom_insure_pilot_select);
		selectDriverButton.setOnClickListener(new CustomInsurePilotClickListener(this));
	}

	/**
	 * A 15-character number takes its sex digit from index 14 and its birth date as "19" plus
	 * indices 6 to 11. An 18-character number takes its sex digit from index 16 and its birth date
	 * from indices 6 to 13.
	 */
	public static void fillFromIdNumber(String idNumber,
			SelectView genderSelect, InputView birthdayInput) {
		try {
			int length = idNumber.length();
			int sex = 0;
			String birthday = "";
			if (length == 15) {
				sex = Integer.valueOf(idNumber.substring(14, 15));
				birthday = "19" + idNumber.substring(6, 12);
			} else if (length == 18) {
				sex = Integer.valueOf(idNumber.substring(16, 17));
				birthday = idNumber.substring(6, 14);
			} else {
				// Any other length restores the options and makes gender selectable, leaving the
				// age text untouched.
				genderSelect.setSelectOptions(SEX_OPTIONS);
				genderSelect.setSelectAble(true);
				return;
			}
			// An odd digit selects "1" and an even digit selects "2"; for example, 7 % 2 = 1 gives
			// "1".
			if (sex % 2 == 0) {
				genderSelect.setSelectedKey("2");// 2是女，1是男
			} else {
				genderSelect.setSelectedKey("1");
			}
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			Calendar calendar = Calendar.getInstance();
			// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
			// instead of throwing.
			calendar.setTime(df.parse(birthday));
			// The field named birthdayInput receives the computed age, not the birth date.
			birthdayInput.setText(String.valueOf(DateUtil
					.getAge(calendar.getTime())));
		} catch (Exception e) {
			genderSelect.setSelectOptions(SEX_OPTIONS);
			genderSelect.setSelectAble(true);
			birthdayInput.setText("");
		}
	}

	/**
	 * 可见的输入项是否全部有效
	 *
	 * @param context
	 * @param views
	 * @return
	 */
	public static boolean allViewsValid(Context context, View... views) {
		// An empty argument list returns true. The check stops at the first visible view that
		// fails, and views of other types are not checked.
		boolean isValid = true;
		for (View v : views) {
			if (v.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (v instanceof InputView) {
				if (!((InputView) v).validate()) {
					isValid = false;
					break;
				}
			} else if (v instanceof SelectView) {
				if (!((SelectView) v).isSelected()) {
					isValid = false;
					break;
				}
			} else if (v instanceof DateTimePicker) {
				if (("").equals(((DateTimePicker) v).getTime())) {
					isValid = false;
					break;
				}
			}

		}
		return isValid;

	}

	/**
	 * 是否至少填写了其中一项
	 *
	 * @param context
	 * @param views
	 * @return
	 */
	public static boolean anyViewValid(Context context, View... views) {
		// Returns true on the first visible view that counts as filled, using InputView.validate
		// as the test, and false when none does.
		for (View v : views) {
			if (v.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (v instanceof InputView) {
				if (((InputView) v).validate()) {
					return true;
				}
			} else if (v instanceof SelectView) {
				if (((SelectView) v).isSelected()) {
					return true;
				}
			}else if (v instanceof DateTimePicker) {
				if (!("").equals(((DateTimePicker) v).getTime())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The age text becomes setAge, the license input feeds AcceptLicenseDate, and the id argument
	 * becomes the driver flag.
	 */
	public CustomPilot buildPilot(String id) {
		CustomPilot driver = new CustomPilot();
		driver.setSex(genderInput.getSelectView().getSelectedKey());
		driver.setCarIdentifyNumber(idNoInput.getText());
		driver.setAge(birthdayInput.getText());
		driver.setDrivingLicenseType(vehicleTypeSelect.getSelectedKey());
		driver.setDriverName(nameInput.getText());
		driver.setAcceptLicenseDate(licenseNoInput.getText());
		driver.setCarDriverFlag(id);
		return driver;
	}

	public void fillFromPilot(CustomPilot driver) {
		// A null driver leaves every input unchanged.
		if (driver == null) {
			return;
		}
		genderInput.getSelectView().setSelectedKey(driver.getSex());
		idNoInput.setText(driver.getCarIdentifyNumber());
		birthdayInput.setText(driver.getAge());
		vehicleTypeSelect.setSelectedKey(driver.getDrivingLicenseType());
		nameInput.setText(driver.getDriverName());
		licenseNoInput.setText(driver.getAcceptLicenseDate());
	}

	public boolean hasAnyInput() {
		// Gender and age are not checked, so the result depends only on these four views.
		return anyViewValid(context, idNoInput, vehicleTypeSelect, nameInput,
				licenseNoInput);
	}

	public static final String[][] SEX_OPTIONS = new String[][] {
			new String[] { "1", "男" }, new String[] { "2", "女" } };
	public static final String[][] VEHICLE_TYPE_OPTIONS = new String[][] {
			new String[] { "A1", "A1-大型客车" },
			new String[] { "A2", "A2-牵引车" },
			new String[] { "A3", "A3-城市公交车" },
			new String[] { "B1", "B1-中型客车" },
			new String[] { "B2", "B2-大型货车" },
			new String[] { "C1", "C1-小型汽车" },
			new String[] { "C2", "C2-小型自动挡汽车" },
			new String[] { "C3", "C3-速载货汽车" },
			new String[] { "C4", "C4-三轮汽车" },
			new String[] { "C5", "C5-残疾人专用小型自动挡载客汽车" },
			new String[] { "D", "D-普通三轮摩托车" },
			new String[] { "E", "E-普通二轮摩托车" },
			new String[] { "F", "F-轻便摩托车" },
			new String[] { "M", "M-轮式自行机械车" },
			new String[] { "N", "N-无轨电车" }, new String[] { "P", "P-有轨电车" } };
	/**
	 * Package-private so classes in this package can reach them; driverListener stays null until
	 * setOnCustomDriverListener is called.
	 */
	InputView genderInput;
	private InputView idNoInput;
	InputView birthdayInput;
	private SelectView vehicleTypeSelect;
	private InputView nameInput;
	private InputView licenseNoInput;
	private TextView selectDriverButton;
	CustomInsurePilotListener driverListener;
	public void setOnCustomDriverListener(CustomInsurePilotListener listener){
		this.driverListener=listener;
	}

}
