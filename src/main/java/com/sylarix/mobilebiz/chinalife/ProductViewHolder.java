/*
 * Holds one product row's icon and four text views, plus a reference to the owning product screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder	{
	final ElectriCpinProduct product;
	ImageView icon;
    TextView tagText;
    TextView titleText;
    TextView subtitleText;
    TextView detailText;
    ProductViewHolder(ElectriCpinProduct electriCpinProduct)
    {
        product = electriCpinProduct;
    }
}
