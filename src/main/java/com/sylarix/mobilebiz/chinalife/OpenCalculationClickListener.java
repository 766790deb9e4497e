/*
 * Opens ElectriCoinCalculation from the product details screen with the details screen's position
 * as the FLAG extra, read when the click happens.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenCalculationClickListener	
	implements android.view.View.OnClickListener{
	
	final ElectriCoinProDetails details;
	
	OpenCalculationClickListener(ElectriCoinProDetails electriCoinProDetails)
	{
	    details = electriCoinProDetails;
	}
	
	public void onClick(View v)
	{
	    Intent intent = new Intent(details, com.sylarix.mobilebiz.chinalife.ElectriCoinCalculation.class);
	    intent.putExtra("FLAG", details.position);
	    details.startActivity(intent);
	}
}
