/*
 * Routes the calculation screen's clicks. The choice buttons set a field on ElectriCoinCalculation
 * and call initViews to redraw. The renew switch flips renewFlag and clears the premium. The left
 * button asks the server for a premium with the current inputs. The right button, once a premium
 * exists, sends the getComCodeConfig request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class CalculationClickListener	
implements android.view.View.OnClickListener{

	final ElectriCoinCalculation calculation;
	
    CalculationClickListener(ElectriCoinCalculation calculation)
    {
        this.calculation = calculation;
    }

    public void onClick(View v)
    {
        // Each handled case returns or breaks right after its work; ids outside the listed ones
        // fall to default and do nothing.
        switch(v.getId())
        {
        default:
            break;

        case R.id.right: 
            // A null premium means no price since the last clearing change; the config request
            // goes out with code 0 and an empty parameter array.
            if(calculation.premium != null)
            {
                calculation.sendRequest(0, "accidentTSAction", "getComCodeConfig", new String[0][0]);
                return;
            } else
            {
                DialogUtils.showError(calculation, "请先计算价格");
                return;
            }

        // option1 and option2 only toggle secondOptionSelected; initViews redraws from the new
        // value.
        case R.id.option1: 
            calculation.secondOptionSelected = false;
            calculation.initViews();
            return;

        case R.id.option2: 
            calculation.secondOptionSelected = true;
            calculation.initViews();
            return;

        case R.id.longTerm: 
            calculation.longTermSelected = true;
            calculation.initViews();
            return;

        case R.id.shortTerm: 
            calculation.longTermSelected = false;
            calculation.initViews();
            return;

        // Payment mode indexes run annual 0, semi-annual 1, quarterly 2, monthly 3.
        case R.id.monthly: 
            calculation.paymentModeIndex = 3;
            calculation.initViews();
            return;

        case R.id.quarterly: 
            calculation.paymentModeIndex = 2;
            calculation.initViews();
            return;

        case R.id.semiAnnual: 
            calculation.paymentModeIndex = 1;
            calculation.initViews();
            return;

        case R.id.annual: 
            calculation.paymentModeIndex = 0;
            calculation.initViews();
            return;

        case R.id.optionalLayout: 
            // renewFlagBoxed holds the switch state. renewFlag carries "Y" or "N" into the
            // CheckedInsure parameter. The premium is cleared on both branches because that flag
            // is one of the calculation inputs.
            if(!calculation.renewFlagBoxed)
            {
                calculation.renewFlagBoxed = true;
                calculation.arrowIcon.setImageResource(R.drawable.switch_open);
                calculation.renewFlag = "Y";
                calculation.premium = null;
                calculation.premiumText.setText(calculation.premium);
                return;
            } else
            {
                calculation.renewFlagBoxed = false;
                calculation.arrowIcon.setImageResource(R.drawable.switch_close);
                calculation.renewFlag = "N";
                calculation.premium = null;
                calculation.premiumText.setText(calculation.premium);
                return;
            }

        case R.id.left: 
            // Only an exactly empty amount is rejected; any other text is sent as entered.
            if("".equals(calculation.amountInput.getText()))
            {
                DialogUtils.showError(calculation, "请输入保险金额");
                return;
            }
            // Parameters go as name/value pairs, sent with code 1 rather than the config request's
            // 0; MobilePhone is always empty and CheckedInsure carries the renew switch's Y or N.
            calculation.sendRequest(1, "accidentTSAction", "PremiumCalcuate", new String[][] {
                    {
                    "ProductCode", calculation.productCode
                }, {
                    "BirthDay", calculation.birthDateInput.getText()
                }, {
                    "Amount", calculation.amountInput.getText()
                }, {
                    "PayType", calculation.paymentFrequency
                }, {
                    "PayTime", calculation.coverageTerm
                }, {
                    "Sex", calculation.coverageSelection
                }, {
                    "MobilePhone", ""
                }, {
                    "CheckedInsure", calculation.renewFlag
                }
            });
            break;
        }
    }
}
