/*
 * Recomputes the insured's age from a picked birth date and refreshes the choices that depend on
 * it in the shared InsuranceConfirmation. A parse failure skips only the age step. The duration
 * options are cleared and the changed flag is set on every call.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import java.text.DateFormat;
import java.util.Date;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.OnTimeChangeListener;

/**
 * 出生日期变更监听器。
 */
class BirthDateListener implements OnTimeChangeListener {

    final InsuranceConfirmation confirmation;

    BirthDateListener(InsuranceConfirmation confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public void onTimeChanged(String id, String time) {
        DateFormat df = DateFormat.getDateInstance();
        try {
            Date date = df.parse(time);
            // 关联计算被保人年龄
            confirmation.age = DateUtil.getAge(date);

            // Accepted ages are 18 to 50 inclusive. For example, 30 looks up child "30" of
            // cityElement, while 17 or 51 clears the payment-way options.
            if (confirmation.age > 17 && confirmation.age < 51) {
                // 年龄变化影响三级联动，按年龄重新设置下一级选项
                confirmation.districtElement = confirmation.cityElement.findChild(confirmation.age
                        + "");
                confirmation.paywayView
                        .setSelectOptions(confirmation.districtElement.toArray());
            } else {
                // 不接受的年龄，清空数据
                confirmation.paywayView.clearOptions();
            }
        } catch (Exception e) {
            // Ignore
        }

        // 无论年龄如何变化，保险期限选择必须清空，然后重选
        confirmation.durationView.clearOptions();
        // 标记用户数据有变化
        confirmation.changed = true;
    }
}
