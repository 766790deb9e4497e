/*
 * Lists the clause documents for one product chosen by the "FLAG" extra. It shows up to three rows
 * and attaches a PDF-opening click listener to the visible ones. For each flag value, onCreate
 * picks the title bar text, the row labels, which rows to hide and which listener field to attach.
 * The six listener fields are built once, during construction, and each receives this activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

/**
 * 电子投保 条款列表界面
 */
public class ElectriTiaokuan extends BaseActivity {
    int index = 0;
    private RelativeLayout firstItem;
    private RelativeLayout secondItem;
    private RelativeLayout thirdItem;
    private TextView titleView5;
    private TextView subtitleView;
    private TextView extraView;
    private String flag;

    /**
     * Field initializers run while the activity is constructed, before onCreate has set the
     * content view.
     */
    View.OnClickListener onFirstClick = new TiaokuanPdfOptionsListener(this);

    View.OnClickListener onSecondClick = new TiaokuanPdfFixedListener(this);

    View.OnClickListener onThirdClick = new TiaokuanPdfOptionsListener2(this);

    View.OnClickListener onFourthClick = new TiaokuanPdfOptionsListener3(this);

    View.OnClickListener onFifthClick = new TiaokuanPdfOptionsListener4(this);

    View.OnClickListener onSixthClick = new TiaokuanPdfOptionsListener5(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronicpop_tiaokuna);

        Intent intent = getIntent();
        flag = intent.getStringExtra("FLAG");

        titleView5 = (TextView) findViewById(R.id.t_r5);
        subtitleView = (TextView) findViewById(R.id.t_r8);
        extraView = (TextView) findViewById(R.id.t_r10);

        firstItem = (RelativeLayout) findViewById(R.id.tiaouan_list1);
        secondItem = (RelativeLayout) findViewById(R.id.tiaowsna_list2);
        thirdItem = (RelativeLayout) findViewById(R.id.tiaouan_list3);

        // All visible rows for a flag share one listener, so any choice between rows has to come
        // from the View passed to onClick. A null or unknown flag matches nothing: all three rows
        // stay visible with their layout text and no listeners.
        if ("0".equals(flag)) {
            setTitleBarStyledRight(true, "示例安鑫保险组合计划（2014版）", null, R.drawable.jingmao_kefu_icon);
            thirdItem.setVisibility(View.GONE);
            titleView5.setText("示例集团示例安鑫两全保险（2014版）");
            subtitleView.setText("示例集团示例附加 示例附加安鑫长期意外伤害保险（2014版)");
            firstItem.setOnClickListener(onFirstClick);
            secondItem.setOnClickListener(onFirstClick);
        } else if ("1".equals(flag)) {
            setTitleBarStyledRight(true, "示例育才少儿两全保险（分红型）", null, R.drawable.jingmao_kefu_icon);
            thirdItem.setVisibility(View.GONE);
            // Flag "1" shows only the first row and binds it to the fixed listener instead of an
            // options listener.
            secondItem.setVisibility(View.GONE);
            titleView5.setText("示例育才少儿两全保险（分红型）条款");
            firstItem.setOnClickListener(onSecondClick);
        } else if ("2".equals(flag)) {
            setTitleBarStyledRight(true, "示例鸿康至尊版保险组合计划", null, R.drawable.jingmao_kefu_icon);
            thirdItem.setVisibility(View.GONE);
            titleView5.setText("示例鸿康至尊版两全保险条款");
            subtitleView.setText("示例附加鸿康至尊版重大疾病保险条款");
            firstItem.setOnClickListener(onThirdClick);
            secondItem.setOnClickListener(onThirdClick);
        } else if ("3".equals(flag)) {
            setTitleBarStyledRight(true, "示例鸿康保险组合计划（2013版）", null, R.drawable.jingmao_kefu_icon);
            titleView5.setText("示例鸿康两全保险（2013版）条款");
            subtitleView.setText("示例附加鸿康提前给付重大疾病保险（2013版）条款");
            extraView.setText("示例附加鸿康长期意外伤害保险（2013版）条款");
            firstItem.setOnClickListener(onFourthClick);
            secondItem.setOnClickListener(onFourthClick);
            thirdItem.setOnClickListener(onFourthClick);
        } else if ("4".equals(flag)) {
            setTitleBarStyledRight(true, "示例如E贝贝少儿保险组合计划", null, R.drawable.jingmao_kefu_icon);
            thirdItem.setVisibility(View.GONE);
            titleView5.setText("示例如E贝贝少儿疾病保险利益条款");
            subtitleView.setText("示例附加如E贝贝少儿两全保险利益条款");
            firstItem.setOnClickListener(onFifthClick);
            secondItem.setOnClickListener(onFifthClick);
        } else if ("5".equals(flag)) {
            setTitleBarStyledRight(true, "示例如意随行两全保险", null, R.drawable.jingmao_kefu_icon);
            thirdItem.setVisibility(View.GONE);
            titleView5.setText("示例如意随行两全保险利益条款");
            subtitleView.setText("示例附加如意随行意外伤害住院定额给付医疗保险利益条款");
            firstItem.setOnClickListener(onSixthClick);
            secondItem.setOnClickListener(onSixthClick);
        }
    }
}
