/*
 * Inflates a form of person fields for an accident policy and turns its contents into AccAppnt or
 * AccInsured beans. The mode fixed at construction decides the layout. MODE_VIEW hides the number,
 * delete, relation and trade-coverage controls but keeps the verification row; MODE_EDIT hides
 * verification and lets setInsuNo, setCanDelete and setInsuRelationSameToApp change what is shown.
 * Several views hold data other than their names suggest, and setAppntInfo, getAccAppnt and
 * getAccInsured share the same mapping, so a change must be made in all three. Many fields are
 * package-visible, and every helper listener and task created here is given this view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.CardListLoader;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.Map;
import java.util.Timer;

/**
 * 被保险人信息 组件
 */

public class AccidentCustom extends LinearLayout {
    /**
     * Set once per instance; setCanDelete, setInsuNo and setInsuRelationSameToApp do nothing
     * unless the mode is MODE_EDIT.
     */
    public static final int MODE_VIEW = 1;
    public static final int MODE_EDIT = 2;
    AccidentCountdownTask selectListener;
    AccidentCustomCallback insuDeleteListener;
    Handler handler;
    Context context;
    TextView sendCodeButton;
    Timer countdownTimer;
    int countdownSeconds;
    private InputView insuNoView;
    private InputView relationView;
    private InputView nameView;
    InputView sexView;
    InputView idNoView;
    InputView idTypeView;
    InputView birthdayView;
    private InputView insuredNameView;
    private InputView insuredIdTypeView;
    InputView mobileView;
    private InputView insuredBirthdayView;
    private InputView insuredIdNoView;
    InputView addInsuredView;
    private InputView occupationView;
    /**
     * The three occupation strings start empty and are copied as they are into the insured's big,
     * medium and small occupation codes.
     */
    String occupationCode = "";
    String occupationName = "";
    String nextFlag = "";
    /**
     * checkVerifyCode reads the "mobile" entry of this map only after verified is true, so the map
     * must hold that entry by then.
     */
    Map<String, String> formValues;
    boolean verified = false;
    String appntCode;
    String[][] idTypeOptions = new String[3][2];
    private View deleteView;
    private LinearLayout verifyLayout;
    private boolean sameAsAppnt;
    private InputView emailView;
    private int mode;

    /**
     * Passes null attributes, so the styled mode attribute is absent and the mode falls back to
     * MODE_VIEW.
     */
    public AccidentCustom(Context context) {
        this(context, null);
    }

    /**
     * The mode is stored before initViews runs, because initViews reads it to choose which
     * controls to hide.
     */
    public AccidentCustom(Context context, int mode) {
        super(context, null);
        this.handler = new AccidentCustomCountdownHandler(this);
        this.context = context;
        this.mode = mode;
        LayoutInflater.from(context).inflate(R.layout.accident_custom, this);
        initViews(context);
    }

    public AccidentCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new AccidentCustomCountdownHandler(this);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AccidentCustom);
        // Index 0 of the AccidentCustom styleable array gives the mode; MODE_VIEW is used when the
        // attribute is not set.
        this.mode = ta.getInt(0, MODE_VIEW);
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.accident_custom, this);
        initViews(context);
    }

    /**
     * Starts an occupation lookup filtered on the given code and asking for code, name and
     * next-flag columns; the context must be a BaseActivity, or the cast throws
     * ClassCastException.
     */
    void loadOccupation(int seq, String occCode) {
        String[] fields = new String[]{"OccCode", "OccName", "NextFlag"};
        OccupationQueryTask2 occupationQueryTask = new OccupationQueryTask2(this, (BaseActivity) this.context);
        occupationQueryTask.execute(seq, "accident", "getOccupauion", new String[][]{new String[]{"OccCode", occCode}}, fields);
    }

    /**
     * Must run after the layout is inflated, because every field here comes from findViewById.
     */
    private void initViews(Context context) {
        countdownTimer = new Timer();
        insuNoView = (InputView) findViewById(R.id.accident_custom_insu_no);
        relationView = (InputView) findViewById(R.id.accident_custom_relation_to_appnt);
        nameView = (InputView) findViewById(R.id.accident_custom_name);
        sexView = (InputView) findViewById(R.id.accident_custom_sex);
        idNoView = (InputView) findViewById(R.id.accident_custom_id_no);
        idNoView.setText("");
        idTypeView = (InputView) findViewById(R.id.accident_custom_id_type);
        birthdayView = (InputView) findViewById(R.id.accident_custom_birthday);
        mobileView = (InputView) findViewById(R.id.accident_custom_mobile);
        verifyLayout = (LinearLayout) findViewById(R.id.accident_custom_verify_layout);
        sendCodeButton = (TextView) findViewById(R.id.accident_custom_send_code);
        emailView = (InputView) findViewById(R.id.accident_custom_email);
        sendCodeButton.setOnClickListener(new VerifyCodeClickListener(this, context));

        // This watcher sits on the view whose text getAccAppnt and getAccInsured report as the ID
        // number.
        birthdayView.addTextWatcher(new IdCardTextWatcher(this));

        idTypeView.getSelectView().setOnSelectedListener(new CardTypeVerifyListener(this));
        insuredNameView = (InputView) findViewById(R.id.accident_custom_insured_name);
        insuredIdTypeView = (InputView) findViewById(R.id.accident_custom_insured_id_type);
        insuredBirthdayView = (InputView) findViewById(R.id.accident_custom_insured_birthday);
        insuredIdNoView = (InputView) findViewById(R.id.accident_custom_insured_id_no);
        addInsuredView = (InputView) findViewById(R.id.accident_custom_trade_coverage);
        // Created in code rather than found in the layout; its text becomes the trade coverage in
        // both insured builders.
        occupationView = new InputView(context, 1);
        deleteView = findViewById(R.id.accident_custom_insu_delete);
        deleteView.setOnClickListener(new AccidentCustomClickListener(this));
        // View mode hides the per-insured controls; edit mode instead hides verification and
        // reacts to relation changes.
        if (mode == MODE_VIEW) {
            insuNoView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            relationView.setVisibility(View.GONE);
            addInsuredView.setVisibility(View.GONE);
            nameView.setBackgroundResource(R.drawable.normaltextfield1);
            insuredBirthdayView.setBackgroundResource(R.drawable.normaltextfield1);
        } else {
            verifyLayout.setVisibility(View.GONE);
            relationView.setOnSelectedListener(new InsuRelationListener(this));
        }
        // Relation options are loaded in both modes, so getSelectedKey on the relation view has
        // codes to choose from.
        setRelationToAppKeyValues(CardListLoader.insuredRelationCodes);
        addInsuredView.setOnClickListener(new OccupationClickListener2(this));
    }

    /**
     * Makes insured number 1 from the applicant form: relation "M" and main-insured "Y", with
     * personal data copied from the AccAppnt. Occupation, relation text and trade coverage come
     * from this view, and ExtraV and ExtraX take the sex and ID type labels that getAccAppnt
     * stored in AppExtraM and AppExtraN.
     */
    public AccInsured buildInsuredFromAppnt(AccidentCustom appnt) {
        AccAppnt accAppnt = appnt.getAccAppnt();
        AccInsured insured = new AccInsured();
        insured.setInsuNo("1");
        insured.setInsuRelationToApp("M");
        insured.setIsMainInsured("Y");
        insured.setInsuName(accAppnt.getAppName());
        insured.setInsuSex(accAppnt.getAppSex());
        insured.setInsuBirthday(accAppnt.getAppBirthday());
        insured.setInsuIdType(accAppnt.getAppIdType());
        insured.setInsuIdNo(accAppnt.getAppIdNo());
        insured.setInsuEmail(accAppnt.getAppEmail());
        insured.setInsuTelephone(accAppnt.getAppTelephone());
        insured.setInsuMobile(accAppnt.getAppMobile());
        insured.setInsuZipCode(accAppnt.getAppZipCode());
        insured.setInsuAddress(accAppnt.getAppAddress());
        insured.setOccBigCode(occupationCode);
        insured.setOccMediumCode(occupationName);
        insured.setOccSmallCode(nextFlag);
        insured.setTradeCoverage(occupationView.getText());
        insured.setExtraU(relationView.getText());
        insured.setExtraV(accAppnt.getAppExtraM());
        insured.setExtraW(addInsuredView.getText());
        insured.setExtraX(accAppnt.getAppExtraN());
        return insured;
    }

    /**
     * Field mapping shared with getAccAppnt and getAccInsured: idNoView holds the birthday,
     * birthdayView the ID number, insuredNameView the email, insuredIdTypeView the telephone,
     * insuredBirthdayView the zip code and insuredIdNoView the address.
     */
    public void setAppntInfo(CustomerInfo customerInfo) {
        nameView.setText(customerInfo.getUserName());
        // An empty gender leaves the current sex selection as it is.
        if (!"".equals(customerInfo.getGender())) {
            sexView.getSelectView().setSelectedKey(customerInfo.getGender());
        }
        idNoView.setText(customerInfo.getBirthdate());
        // The ID type view gets both the label looked up in CardListLoader.dutyNames and the
        // selected key, because the builders read label and key separately.
        idTypeView.setText(CardListLoader.dutyNames.get(customerInfo.getCertificateType()));
        idTypeView.getSelectView().setSelectedKey(customerInfo.getCertificateType());
        birthdayView.setText(customerInfo.getIdNo());
        insuredNameView.setText(customerInfo.getEmailAddress());
        insuredIdTypeView.setText(customerInfo.getHomePhone());
        mobileView.setText(customerInfo.getMobilePhone());
        insuredBirthdayView.setText(customerInfo.getZipCode());
        insuredIdNoView.setText(customerInfo.getAddress());
    }

    /**
     * Acts only when isEditable is false; passing true changes nothing. Codes 007, 038, 039 and
     * 040 keep the ID type and ID number fields editable, 038 to 040 also keep sex editable, and
     * the contact fields are always unlocked.
     */
    public void setRelationEditable(boolean isEditable, String relationToApntCode) {

        if (!isEditable) {
            if ("007".equals(relationToApntCode) || "038".equals(relationToApntCode)
                    || "039".equals(relationToApntCode) || "040".equals(relationToApntCode)) {
                idTypeView.setEditAble(true);
                birthdayView.setEditAble(true);
            } else {
                idTypeView.setEditAble(false);
                birthdayView.setEditAble(false);
            }

            nameView.setEditAble(false);

            if ("038".equals(relationToApntCode) || "039".equals(relationToApntCode)
                    || "040".equals(relationToApntCode)) {
                sexView.setEditAble(true);
            } else {
                sexView.setEditAble(false);
            }
            idNoView.setEditAble(false);

            insuredNameView.setEditAble(true);
            insuredIdTypeView.setEditAble(true);
            mobileView.setEditAble(true);
            insuredBirthdayView.setEditAble(true);
            insuredIdNoView.setEditAble(true);
        }

    }

    /**
     * 必输项验证
     */
    public boolean validateInputs() {
        // The email view is required only while the verification row is visible.
        if (verifyLayout.getVisibility() == View.VISIBLE) {
            return InputValidator.validate(context, new InputView[]{nameView, idTypeView, birthdayView, sexView,
                    idNoView, mobileView, insuredNameView, addInsuredView, emailView});
        } else {
            return InputValidator.validate(context, new InputView[]{nameView, idTypeView, birthdayView, sexView,
                    idNoView, mobileView, insuredNameView, addInsuredView});
        }
    }

    /**
     * Acts only when isEditable is false: it locks all five identity views and unlocks the contact
     * views, whatever relation code is passed.
     */
    public void setInsuredEditable(boolean isEditable, String relationToApntCode) {

        if (!isEditable) {
            idTypeView.setEditAble(false);
            birthdayView.setEditAble(false);
            nameView.setEditAble(false);
            sexView.setEditAble(false);
            idNoView.setEditAble(false);

            insuredNameView.setEditAble(true);
            insuredIdTypeView.setEditAble(true);
            mobileView.setEditAble(true);
            insuredBirthdayView.setEditAble(true);
            insuredIdNoView.setEditAble(true);
        }

    }

    /**
     * Passes at once when the verification row is hidden. Otherwise a code must have been
     * requested (verified), and the current mobile must equal the number stored under "mobile", so
     * editing the mobile after requesting a code fails.
     */
    public boolean checkVerifyCode() {
        if (verifyLayout.getVisibility() == View.VISIBLE) {
            if (!verified) {
                DialogUtils.showError(this.context, "\u8bf7\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801");
                return false;
            }
            if (!mobileView.getText().equals(formValues.get("mobile"))) {
                DialogUtils.showError(this.context, "\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                return false;
            }
        }
        return true;
    }

    public boolean isVerifyVisible() {
        return this.verifyLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * A shorter required set than validateInputs: no trade coverage and no email.
     */
    public boolean validateRequired() {
        return InputValidator.validate(context, new InputView[]{nameView, idTypeView, birthdayView, sexView,
                idNoView, mobileView, insuredNameView});
    }

    public void hideVerify() {
        verifyLayout.setVisibility(View.GONE);
    }

    /**
     * In edit mode this also hides the personal fields; the relation view is locked in every mode.
     */
    public void setSameAsAppnt() {
        setInsuRelationSameToApp(true);
        relationView.setEditAble(false);
    }

    public boolean isRelationSame() {
        return sameAsAppnt;
    }

    /**
     * The context must be an Activity whose application is CustomApplication. The applicant number
     * is the stored customer id, or empty when there is no policy info. The extra fields carry the
     * sex and ID type labels, the email view's text and appntCode.
     */
    public AccAppnt getAccAppnt() {
        AccAppnt appnt = new AccAppnt();
        CustomApplication application = (CustomApplication) ((Activity) context).getApplication();
        CustomerInfo policy = application.getPolicyInfo();
        appnt.setAppNo(policy == null ? "" : policy.getCustomerId());
        appnt.setAppName(nameView.getText());
        appnt.setAppSex(sexView.getSelectView().getSelectedKey());
        appnt.setAppBirthday(idNoView.getText());

        appnt.setAppIdType(idTypeView.getSelectView().getSelectedKey());
        appnt.setAppIdNo(birthdayView.getText());
        appnt.setAppEmail(insuredNameView.getText());
        appnt.setAppTelephone(insuredIdTypeView.getText());
        appnt.setAppMobile(mobileView.getText());
        appnt.setAppZipCode(insuredBirthdayView.getText());
        appnt.setAppAddress(insuredIdNoView.getText());

        appnt.setAppExtraM(sexView.getText());
        appnt.setAppExtraN(idTypeView.getText());
        appnt.setAppExtraO(emailView.getText());
        appnt.setAppExtraP(appntCode);
        return appnt;
    }

    public AccInsured getAccInsured() {
        AccInsured insured = new AccInsured();
        // The number is read only while its view is visible; otherwise "1" is used, as for view
        // mode or the first insured in edit mode.
        insured.setInsuNo(insuNoView.getVisibility() == View.VISIBLE ? insuNoView.getText() : "1");
        insured.setInsuRelationToApp(relationView.getSelectView().getSelectedKey());
        insured.setIsMainInsured("Y");
        insured.setInsuName(nameView.getText());
        insured.setInsuSex(sexView.getSelectView().getSelectedKey());
        insured.setInsuBirthday(idNoView.getText());

        insured.setInsuIdType(idTypeView.getSelectView().getSelectedKey());
        insured.setInsuIdNo(birthdayView.getText());
        insured.setInsuEmail(insuredNameView.getText());
        insured.setInsuTelephone(insuredIdTypeView.getText());
        insured.setInsuMobile(mobileView.getText());
        insured.setInsuZipCode(insuredBirthdayView.getText());
        insured.setInsuAddress(insuredIdNoView.getText());

        insured.setOccBigCode(occupationCode);
        insured.setOccMediumCode(occupationName);
        insured.setOccSmallCode(nextFlag);
        insured.setTradeCoverage(occupationView.getText());
        insured.setExtraU(relationView.getText());

        insured.setExtraV(sexView.getText());
        insured.setExtraW(addInsuredView.getText());
        insured.setExtraX(idTypeView.getText());
        return insured;
    }

    /**
     * Edit mode only; both branches give the trade-coverage view the same background.
     */
    public void setCanDelete(boolean canDelete) {
        if (mode == MODE_EDIT) {
            if (canDelete) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setBackgroundResource(R.drawable.normaltextfield1);
                addInsuredView.setBackgroundResource(R.drawable.normaltextfield1);

            } else {
                deleteView.setVisibility(View.GONE);
                addInsuredView.setBackgroundResource(R.drawable.normaltextfield1);

            }
        }
    }

    public void setIDTypeKeyValues(String[][] kvs) {
        idTypeView.getSelectView().setSelectOptions(kvs);
    }

    /**
     * Index 1 hides the number and delete controls in edit mode. The text is set in every mode,
     * but getAccInsured reads it only while the view is visible.
     */
    public void setInsuNo(int index) {
        if (mode == MODE_EDIT) {
            if (index == 1) {
                insuNoView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
            } else {
                insuNoView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                relationView.setBackgroundResource(R.drawable.normaltextfield1);
            }
        }
        insuNoView.setText(String.valueOf(index));
    }

    /**
     * Edit mode only, and verification is hidden in both branches. True selects relation "M", sets
     * the flag read by isRelationSame and hides the personal fields; false shows them again.
     */
    public void setInsuRelationSameToApp(boolean flag) {
        if (mode == MODE_EDIT) {
            verifyLayout.setVisibility(View.GONE);
            if (flag) {
                sameAsAppnt = true;
                relationView.getSelectView().setSelectedKey("M");
                nameView.setVisibility(View.GONE);
                sexView.setVisibility(View.GONE);
                idNoView.setVisibility(View.GONE);
                idTypeView.setVisibility(View.GONE);
                birthdayView.setVisibility(View.GONE);
                insuredNameView.setVisibility(View.GONE);
                mobileView.setVisibility(View.GONE);
                insuredBirthdayView.setVisibility(View.GONE);
                insuredIdNoView.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.GONE);
            } else {
                sameAsAppnt = false;
                nameView.setVisibility(View.VISIBLE);
                sexView.setVisibility(View.VISIBLE);
                idNoView.setVisibility(View.VISIBLE);
                idTypeView.setVisibility(View.VISIBLE);
                birthdayView.setVisibility(View.VISIBLE);
                insuredNameView.setVisibility(View.VISIBLE);
                mobileView.setVisibility(View.VISIBLE);
                insuredBirthdayView.setVisibility(View.VISIBLE);
                insuredIdNoView.setVisibility(View.VISIBLE);
                verifyLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setOnInsuDeleteListener(AccidentCustomCallback listener) {
        insuDeleteListener = listener;
    }

    /**
     * 设置被保险人与投保人关系标签
     */
    public void setRelationToAppKeyValues(String[][] kvs) {
        // initViews calls this with CardListLoader.insuredRelationCodes; calling it again replaces
        // those options.
        relationView.getSelectView().setSelectOptions(kvs);
    }

    public void setSexKeyValues(String[][] kvs) {
        sexView.getSelectView().setSelectOptions(kvs);
    }
}
