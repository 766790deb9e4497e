/*
 * Static checks run before a policy charge request. Most of them sum the balance and interest
 * strings of the LargeRecord list from ItemListHolder with BigDecimal, compare the total with a
 * fixed limit, and return a boolean to the caller. Several also write the sums into GlobalStore
 * text5, text6 and text7, so each call overwrites what an earlier check stored there. Refused
 * cases show a confirm dialog through showBlockedMessage, and a null record list shows a network
 * failure toast and returns false. checkRepayAllowed sums two other record sources instead, while
 * checkBorrowable and checkAdvancePaymentDue read GlobalStore values only.
 */
package com.daldetro.ebz.common.util;

import android.app.Activity;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyFullDetail;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemListHolder;
import com.daldetro.ebz.policy.entity.model.LargeRecord;
import com.daldetro.ebz.policy.entity.model.RecordCache;
import com.daldetro.ebz.policy.entity.model.RecordStore;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 贷款校验类
 */
public class ChargeChecks {

    // 1. 金额是否达到 10000
    //========================================================
    public static boolean checkLoanLimit(Activity context) {
        // The result is true when the combined total reaches 10000, which means the caller should
        // block; it is false below the limit or when the list is null.
        boolean whetherAdvanceClaimBlocked = false;
        List<LargeRecord> records = ItemListHolder.getItems();
        // An empty list leaves both totals at 0.0, so the result is false and no toast is shown.
        if (records != null) {
            // Running totals are kept as strings and rebuilt into BigDecimal on each pass, so the
            // addition stays exact until the single conversion to double for the comparison.
            String totalLoanAmount = "0.0";
            String totalRepayBalance = "0.0";
            for (int i = 0; i < records.size(); i++) {
                // getBalance and getInterest must hold decimal strings. A null or non-numeric value
                // makes the BigDecimal constructor throw.
                BigDecimal loanAmount = new BigDecimal(records.get(i).getBalance());
                BigDecimal repayBalance = new BigDecimal(records.get(i).getInterest());
                BigDecimal adder = new BigDecimal(totalRepayBalance);
                BigDecimal subtractor = new BigDecimal(totalLoanAmount);
                // The variable names are swapped: totalRepayBalance sums balance and totalLoanAmount
                // sums interest. Only their sum is used below.
                totalRepayBalance = loanAmount.add(adder).toString();
                totalLoanAmount = repayBalance.add(subtractor).toString();
            }
            // Example: balances 6000.50 and 3000 with interest 999.50 give 9000.50 + 999.50 =
            // 10000.00, which passes the >= 10000.0 test and blocks.
            Double accountBalance = Double.parseDouble(new BigDecimal(totalRepayBalance).add(
                    new BigDecimal(totalLoanAmount)).toString());
            if (accountBalance >= 10000.0D) {
                whetherAdvanceClaimBlocked = true;
            }
        } else {
            // init error
            ToastUtils.show(context, R.string.network_operation_fail, ResultType.WRONG);
            return false;
        }

        return whetherAdvanceClaimBlocked;
    }

    //2. 还款校验
    //========================================================
    public static boolean checkRepayAllowed(Activity context, String strType) {
        // Sums getMioAmnt over every RecordCache record into triedEntriesAmount and over every
        // RecordStore record into storedEntriesAmount; each getMioAmnt must be a decimal string.
        String triedEntriesAmount = "0.0";
        for (int i = 0; i < RecordCache.getRecords().size(); i++) {
            triedEntriesAmount = new BigDecimal(triedEntriesAmount).add(new BigDecimal(RecordCache.getRecords().get(i).getMioAmnt())).toString();
        }

        String storedEntriesAmount = "0.0";
        for (int i = 0; i < RecordStore.getRecords().size(); i++) {
            storedEntriesAmount = new BigDecimal(storedEntriesAmount).add(new BigDecimal(RecordStore.getRecords().get(i).getMioAmnt())).toString();
        }
        // Example: tried 500 and stored 200 put 300, 200 and 500 into text5, text6 and text7.
        // These writes happen before the type test, so they change even when repayment is refused.
        GlobalStore.setText5(new BigDecimal(triedEntriesAmount).subtract(new BigDecimal(storedEntriesAmount)).toString());
        GlobalStore.setText6(storedEntriesAmount);
        GlobalStore.setText7(triedEntriesAmount);

        // Repayment is allowed only for type "L" with a positive tried total, and strType must be
        // non-null because equals is called on it. Any other type, or a total of zero or less,
        // shows the refusal dialog.
        if (strType.equals("L") && Double.parseDouble(triedEntriesAmount) > 0.0D) {
            return true;
        }
        showBlockedMessage(context, "您选定的保单无法申请还款，如有疑问请致电400-000-0000。");
        return false;
    }

    //满期金校验
    //========================================================
    public static boolean checkMaturityAmount(PolicyChargeAboutActivity context) {
        // Returns false with the self-service limit dialog when balance plus interest reaches
        // 100000; a smaller total, including an empty list, returns true. Unlike the other sums,
        // this one writes nothing to GlobalStore.
        List<LargeRecord> records = ItemListHolder.getItems();
        if (records != null) {
            String totalLoanAmount = "0.0";
            String totalRepayBalance = "0.0";
            for (int i = 0; i < records.size(); i++) {
                totalRepayBalance = new BigDecimal(totalRepayBalance).add(new BigDecimal(records.get(i).getBalance())).toString();
                totalLoanAmount = new BigDecimal(totalLoanAmount).add(new BigDecimal(records.get(i).getInterest())).toString();
            }
            // Example: balance 90000 plus interest 10000 is exactly 100000 and is refused, while
            // 99999.99 passes.
            if (Double.parseDouble(new BigDecimal(totalRepayBalance).add(new BigDecimal(totalLoanAmount)).toString()) >= 100000.0D) {
                showBlockedMessage(context, "满期金申请金额超过自助办理限额，请亲临我公司柜面办理");
                return false;
            }
            return true;
        }
        // init error
        ToastUtils.show(context, R.string.network_operation_fail, ResultType.WRONG);
        return false;
    }

    /**
     * 显示提示信息
     */
    private static void showBlockedMessage(Activity context, String message) {
        // The dialog's click action does nothing, so the caller acts only on the boolean the check
        // returns.
        DialogUtils.showConfirmDialog(context, message, new NoOpClickListener());
    }

    //3. 金额是否达到 10000，并保存试算金额
    //========================================================
    public static boolean checkAmountOverLimit(Activity context) {
        // Uses the same blocking rule as checkLoanLimit, where true means the total reached 10000.
        // It also stores the balance sum in text5, the interest sum in text6 and their total in
        // text7, and prints the total to standard output.
        boolean whetherAdvanceClaimBlocked = false;
        List<LargeRecord> records = ItemListHolder.getItems();
        if (records == null) {
            // init error
            ToastUtils.show(context, R.string.network_operation_fail, ResultType.WRONG);
            return false;
        }
        String totalLaonAmount = "0.0";
        String totalRepayBalance = "0.0";
        // records is null-checked above, as in the other checks. balance is summed into
        // totalLaonAmount and interest into totalRepayBalance.
        for (int i = 0; i < records.size(); i++) {
            BigDecimal holder = new BigDecimal(records.get(i).getBalance());
            BigDecimal currentlyLoanAmount = new BigDecimal(records.get(i).getInterest());
            BigDecimal currentLoanAmount = new BigDecimal(totalLaonAmount);
            BigDecimal currentRepayBalance = new BigDecimal(totalRepayBalance);
            totalLaonAmount = holder.add(currentLoanAmount).toString();
            totalRepayBalance = currentlyLoanAmount.add(currentRepayBalance).toString();
        }
        // GlobalStore is written only after a non-null list has been summed; the null path returns
        // before touching it.
        GlobalStore.setText5(totalLaonAmount);
        GlobalStore.setText6(totalRepayBalance);
        BigDecimal currentLoanAmount = new BigDecimal(totalLaonAmount);
        BigDecimal currentRepayBalance = new BigDecimal(totalRepayBalance);
        String accountBalance = currentLoanAmount.add(currentRepayBalance).toString();
        GlobalStore.setText7(accountBalance);
        System.out.println("试算金额**" + accountBalance);
        // Example: balance 4000 and interest 6000 give 10000, so the result is true.
        if (Double.parseDouble(accountBalance) >= 10000.0D) {
            whetherAdvanceClaimBlocked = true;
        }
        return whetherAdvanceClaimBlocked;
    }

    //4. 金额是否不超过 10000
    //========================================================
    public static boolean checkAmountWithinLimit(PolicyChargeAboutActivity context) {
        // The reverse of the blocking checks: the result is true when the total is at most 10000.
        // A total of exactly 10000 therefore counts as within the limit here and as over it in
        // checkAmountOverLimit. No dialog is shown when the result is false.
        boolean withinLimit = false;
        String totalLoanAmount, totalRepayBalance;
        List<LargeRecord> records = ItemListHolder.getItems();
        if (records != null) {
            totalLoanAmount = "0.0";
            totalRepayBalance = "0.0";
            for (int i = 0; i < records.size(); i++) {
                BigDecimal loanAmount = new BigDecimal(records.get(i).getBalance());
                BigDecimal repayBalance = new BigDecimal(records.get(i).getInterest());
                BigDecimal adder = new BigDecimal(totalRepayBalance);
                BigDecimal subtractor = new BigDecimal(totalLoanAmount);
                totalRepayBalance = loanAmount.add(adder).toString();
                totalLoanAmount = repayBalance.add(subtractor).toString();
            }
            // currentLoanAmount wraps the balance sum and currentRepayBalance the interest sum, so
            // text5 and text6 get the same values that checkAmountOverLimit stores.
            BigDecimal currentLoanAmount = new BigDecimal(totalRepayBalance);
            BigDecimal currentRepayBalance = new BigDecimal(totalLoanAmount);
            String accountBalance = currentLoanAmount.add(currentRepayBalance).toString();
            GlobalStore.setText5(currentLoanAmount.toString());
            GlobalStore.setText6(currentRepayBalance.toString());
            GlobalStore.setText7(accountBalance);
            // Example: a total of 10000 gives true, and 10000.01 gives false.
            if (!(Double.parseDouble(accountBalance) > 10000.0D)) {
                withinLimit = true;
            }
        } else {
            // init error
            ToastUtils.show(context, R.string.network_operation_fail, ResultType.WRONG);
            withinLimit = false;
        }
        return withinLimit;
    }

    //5. 借款校验
    //========================================================
    public static boolean checkBorrowable(Activity context) {
        // text15 must already hold a decimal string, because parseDouble throws on null or
        // non-numeric text. A positive value allows borrowing; zero or less shows the refusal
        // dialog.
        boolean ableToGetLoan = false;
        if (Double.parseDouble(GlobalStore.getText15()) > 0.0D) {
            ableToGetLoan = true;
        } else {
            showBlockedMessage(context, "您选定的保单无法申请借款，如有疑问请致电400-000-0000。");
        }
        return ableToGetLoan;
    }

    //6. 生存金校验
    //========================================================
    public static boolean checkClaimable(PolicyChargeAboutActivity context) {
        // Starts as true and is turned off by either of two bounds, each with its own dialog: a
        // total of zero or less, or a total of 100000 or more. text5 to text7 are written the same
        // way as in checkAmountWithinLimit before the bounds are tested.
        boolean claimable = true;
        String totalLoanAmount, totalRepayBalance;
        List<LargeRecord> records = ItemListHolder.getItems();
        if (records == null) {
            // init error
            ToastUtils.show(context, R.string.network_operation_fail, ResultType.WRONG);
            return false;
        }
        totalLoanAmount = "0.0";
        totalRepayBalance = "0.0";
        for (int i = 0; i < records.size(); i++) {
            BigDecimal loanAmount = new BigDecimal(records.get(i).getBalance());
            BigDecimal repayBalance = new BigDecimal(records.get(i).getInterest());
            BigDecimal adder = new BigDecimal(totalRepayBalance);
            BigDecimal subtractor = new BigDecimal(totalLoanAmount);
            totalRepayBalance = loanAmount.add(adder).toString();
            totalLoanAmount = repayBalance.add(subtractor).toString();
        }
        BigDecimal currentLoanAmount = new BigDecimal(totalRepayBalance);
        BigDecimal currentPayableAmount = new BigDecimal(totalLoanAmount);
        String accountBalance = currentLoanAmount.add(currentPayableAmount).toString();
        GlobalStore.setText5(currentLoanAmount.toString());
        GlobalStore.setText6(currentPayableAmount.toString());
        GlobalStore.setText7(accountBalance);
        // Example: balance 0 and interest 0 give 0.0, which is refused as nothing to claim; 50000
        // passes; 100000 gets the counter message.
        if (Double.parseDouble(accountBalance) <= 0.0D) {
            showBlockedMessage(context, "您选定的保单无法申请领款，如有疑问请致电400-000-0000。");
            claimable = false;
        } else if (Double.parseDouble(accountBalance) >= 100000.0D) {
            showBlockedMessage(context, "生存金申请金额超过自助办理限额，请亲临我公司柜面办理");
            claimable = false;
        }
        return claimable;
    }

//7.保单垫交

    public static boolean checkAdvancePaymentDue(PolicyChargeAboutActivity context) {
        boolean sufficientFund = false;
        // refresh runs before text10 and text11 are read, so the sum uses whatever values refresh
        // leaves there. Both values must be decimal strings.
        GlobalStore.refresh();
        String balance1 = GlobalStore.getText10();
        String balance2 = GlobalStore.getText11();
        BigDecimal amount1 = new BigDecimal(balance1);
        BigDecimal amount2 = new BigDecimal(balance2);
        // Only text7 is written, so text5 and text6 keep what an earlier check stored. Example:
        // 120.5 plus 0 gives 120.5, which is positive and allowed.
        String totalBalance = amount1.add(amount2).toString();
        GlobalStore.setText7(totalBalance);
        if (Double.parseDouble(totalBalance) > 0.0D) {
            sufficientFund = true;
        } else {
            showBlockedMessage(context, "您选定的保单无法申请垫交还款，如有疑问请致电400-000-0000。");
        }
        return sufficientFund;
    }
}
