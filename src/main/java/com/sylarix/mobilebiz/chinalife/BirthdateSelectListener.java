/*
 * Recomputes the age on CheungStep1 when the birth date changes, then refreshes the pay-way
 * options from the age node under the current sex node, so sexNode must already be set.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.OnTimeChangeListener;

import java.text.DateFormat;
import java.util.Date;

class BirthdateSelectListener implements OnTimeChangeListener
{
    final CheungStep1 activity;

    BirthdateSelectListener(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(String date, String tag)
    {
        DateFormat format = DateFormat.getDateInstance();
        try
        {
            // The tag is parsed, not the date argument, using the default locale's date format; a
            // parse failure leaves the age and pay-way options as they were but still clears the
            // durations.
            Date birthday = format.parse(tag);
            activity.age = DateUtil.getAge(birthday);
            // Ages 18 to 50 are looked up by their decimal string, e.g. 30 finds child "30"; other
            // ages empty the pay-way options.
            if (activity.age > 17 && activity.age < 51)
            {
                activity.ageNode = activity.sexNode.findChild(""
                        + activity.age);
                activity.paywaySelect.setSelectOptions(activity.ageNode.toArray());
            }
            else
            {
                activity.paywaySelect.clearOptions();
            }
        }
        catch (Exception e)
        {
        }
        activity.durationSelect.clearOptions();

    }
}
