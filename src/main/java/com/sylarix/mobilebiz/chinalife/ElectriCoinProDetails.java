/*
 * Shows one product's detail screen, chosen by the "position" extra. It has a product image, a tab
 * bar and a ViewPager of two or three fragments, and the tab bar sticks to the top once the user
 * scrolls past the image. onCreate reads the extra, then sets the title, image and text. It builds
 * the fragment list and gives the tab group, pager and labels helper listeners that each receive
 * this activity. The scroll view reports every offset to onScrolled. onScrolled compares the
 * offset with imageBottom, which is measured only when the window gains focus, and moves
 * floatingBar between the two containers.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.detail.ElectriFragment;
import com.sylarix.mobile.detail.ElectriTBFragment;
import com.sylarix.mobile.detail.ElectriXZFragment;
import com.sylarix.mobilebiz.chinalife.widget.MyScrollView;
import com.sylarix.mobilebiz.chinalife.widget.ScrollListener;

import java.util.ArrayList;

public class ElectriCoinProDetails extends BaseFragmentActivity implements ScrollListener {
    int currentPage = 0;
    private ImageView productImage;
    private TextView productTitle;
    private RadioButton thirdTabButton;
    private RelativeLayout detailLayout;
    // 浮动层
    private MyScrollView scrollView;
    /**
     * onScrolled moves this bar between topContainer and bottomContainer, and only moves it when
     * its current parent differs from the target.
     */
    private LinearLayout floatingBar;
    LinearLayout topContainer;
    LinearLayout bottomContainer;
    private TextView leftLabel;
    private TextView rightLabel;

    RadioGroup tabGroup;
    ViewPager viewPager;
    private ElectriFragment firstFragment;
    private ElectriXZFragment secondFragment;
    private ElectriTBFragment thirdFragment;

    /**
     * Filled in onCreate before the adapter is built: two entries for positions "1" and "5", three
     * for any other value.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public String position;
    /**
     * Bottom edge of the product image in pixels, taken on window focus; it stays 0 until the
     * first focus.
     */
    private int imageBottom;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured here and not in onCreate because views have no layout during onCreate, so
            // getBottom would return 0 there. The value is read again each time the window regains
            // focus.
            imageBottom = productImage.getBottom();
        }
    }

    @Override
    public void onScrolled(int scrollY) {
        // The bar is pinned once the offset reaches the image bottom; otherwise it sits below the
        // image. Example: with imageBottom 400, scrollY 399 keeps it in bottomContainer and 400
        // moves it up. Before the first focus imageBottom is 0, so every offset takes this first
        // branch.
        if (scrollY >= imageBottom) {
            // The parent check stops the move from repeating on every scroll event. The view must
            // leave its old parent first, because Android will not add a view that already has a
            // parent.
            if (floatingBar.getParent() != topContainer) {
                bottomContainer.removeView(floatingBar);
                topContainer.addView(floatingBar);
                topContainer.setBackgroundResource(R.drawable.dp_efe8e3);
            }
        } else {
            if (floatingBar.getParent() != bottomContainer) {
                topContainer.removeView(floatingBar);
                topContainer.setBackgroundResource(R.drawable.dp_none);
                bottomContainer.addView(floatingBar);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronicproce_prodetailsview);

        position = getIntent().getStringExtra("position");
        tabGroup = (RadioGroup) findViewById(R.id.bar_top);
        viewPager = (ViewPager) findViewById(R.id.details_detailsview);
        leftLabel = (TextView) findViewById(R.id.bar_text_a1);
        rightLabel = (TextView) findViewById(R.id.bar_text_a2);
        productImage = (ImageView) findViewById(R.id.mark_icon);
        productTitle = (TextView) findViewById(R.id.product_xlh);
        detailLayout = (RelativeLayout) findViewById(R.id.product_line);
        thirdTabButton = (RadioButton) findViewById(R.id.item3);

        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        scrollView.setOnScrollListener(this);
        floatingBar = (LinearLayout) findViewById(R.id.details_baritem);
        topContainer = (LinearLayout) findViewById(R.id.details_top_container);
        bottomContainer = (LinearLayout) findViewById(R.id.details_bottom_container);
        // Each known position sets the same string for the title bar and the product text, plus
        // its own image. A null or unknown position matches none of these branches, keeps the
        // layout defaults, and then takes the three-fragment branch below.
        if ("0".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例安鑫保险组合计划（2014版）", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.ele_anxin);
            productTitle.setText("示例安鑫保险组合计划（2014版）");
        } else if ("1".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例育才少儿两全保险（分红型）", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.dt7_03_bt);
            productTitle.setText("示例育才少儿两全保险（分红型）");
        } else if ("2".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例鸿康至尊版保险组合计划", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.dt7_04_bt);
            productTitle.setText("示例鸿康至尊版保险组合计划");
        } else if ("3".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例鸿康保险组合计划（2013版）", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.dt7_06_bt);
            productTitle.setText("示例鸿康保险组合计划（2013版）");
        } else if ("4".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例如E贝贝少儿保险组合计划", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.ele_beibei);
            productTitle.setText("示例如E贝贝少儿保险组合计划");
        } else if ("5".equals(position)) {
            setTitleBarBackgroundIcon(true, "示例如意随行两全保险", null, R.drawable.jingmao_kefu_icon);
            productImage.setImageResource(R.drawable.dt7_05_bt);
            productTitle.setText("示例如意随行两全保险");
        }
        // Positions "1" and "5" get only two pages, so the third tab button is hidden to keep the
        // tab count equal to the fragment count.
        if ("1".equals(position) || "5".equals(position)) {
            firstFragment = new ElectriFragment();
            secondFragment = new ElectriXZFragment();
            fragments.add(firstFragment);
            fragments.add(secondFragment);
            thirdTabButton.setVisibility(View.GONE);

        } else {
            firstFragment = new ElectriFragment();
            secondFragment = new ElectriXZFragment();
            thirdFragment = new ElectriTBFragment();
            fragments.add(firstFragment);
            fragments.add(secondFragment);
            fragments.add(thirdFragment);
        }

        // Built only after fragments is filled; the adapter receives this activity.
        ProDetailsPagerAdapter adapter = new ProDetailsPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        tabGroup.setOnCheckedChangeListener(new ProDetailsRadioListener(this));
        viewPager.setOnPageChangeListener(new ProDetailsPageListener(this));
        leftLabel.setOnClickListener(new OpenCalculationClickListener(this));
        rightLabel.setOnClickListener(new OpenConsultationClickListener(this));
        detailLayout.setOnClickListener(new OpenClauseClickListener(this));

    }
}
