/*
 * Returns from the consultation screen to the product list; FLAG_ACTIVITY_CLEAR_TOP removes the
 * activities above an existing product list in the task instead of stacking another one.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ConsultationClickListener	
implements android.view.View.OnClickListener{
	
	final ElectriCoinConsultation consultation;

    ConsultationClickListener(ElectriCoinConsultation electriCoinConsultation)
    {
        consultation = electriCoinConsultation;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(consultation, com.sylarix.mobilebiz.chinalife.ElectriCpinProduct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        consultation.startActivity(intent);
    }
}
