/*
 * Starts ElectriCoinConsultation with the details screen's position as the FLAG extra; from there,
 * ConsultationClickListener goes back to the product list by clearing the activities above it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenConsultationClickListener implements android.view.View.OnClickListener
{

    final ElectriCoinProDetails details;

    OpenConsultationClickListener(ElectriCoinProDetails electriCoinProDetails)
    {
        details = electriCoinProDetails;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(details, com.sylarix.mobilebiz.chinalife.ElectriCoinConsultation.class);
        intent.putExtra("FLAG", details.position);
        details.startActivity(intent);
    }
}
