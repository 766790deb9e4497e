/*
 * Starts ElectriTiaokuan with the details screen's position as the FLAG extra, the same key the
 * calculation and consultation launchers use; the value is read at click time.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenClauseClickListener	
implements android.view.View.OnClickListener{

	final ElectriCoinProDetails details;

    OpenClauseClickListener(ElectriCoinProDetails electriCoinProDetails)
    {
        details = electriCoinProDetails;
    }

    public void onClick(View v)
    {
        Intent intent;
        intent = new Intent(details, com.sylarix.mobilebiz.chinalife.ElectriTiaokuan.class);
        intent.putExtra("FLAG", details.position);
        details.startActivity(intent);
    }
}
