/*
 * Shows the product selection list: it sets the layout and title bar, then gives the list view an
 * adapter and an item-click listener, both built with this activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;

/**
 * 电子投保 产品选择界面
 */
public class ElectriCpinProduct extends BaseActivity {
    private ListView productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronicproce_cpinproductview);
        setTitleBarStyledRight(true, "寿险电销产品", null, R.drawable.jingmao_kefu_icon);

        productList = (ListView) findViewById(R.id.propro_list);
        productList.setAdapter(new ProductListAdapter(this, ElectriCpinProduct.this));
        productList.setOnItemClickListener(new ProductItemClickListener(this));
    }
}
