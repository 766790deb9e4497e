/*
 * Repeating foreground check run on the DefenseService handler. Each run asks the service whether
 * a check is required and reads the top activity name for the first entry of StartingActivity's
 * stack. It then looks for that name among the app's registered activity class names. If nothing
 * matches, it shows a system-alert warning dialog and does not reschedule itself. Otherwise it
 * clears the flags and reposts itself after 2000 ms. The task writes shouldCheck, activityMatched,
 * dialogBuilder and warningDialog on the shared service, and its two button listeners read
 * warningDialog back through it.
 */
package com.daldetro.ebz.defense.service;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.welcome.StartingActivity;

class ServiceCheckTask implements Runnable {

    final DefenseService service;

    ServiceCheckTask(DefenseService service) {
        this.service = service;
    }

    public void run() {

        // Stored on the service so the flag survives between runs; it is reset to false at the end
        // of every run that does not show the dialog.
        this.service.shouldCheck = this.service.isCheckRequired(MyApplication.appContext);

        // The name must contain a '/': the piece after it, minus its last character, is the class
        // name, e.g. "p/.a.B}" gives ".a.B".
        String current = this.service.getTopActivityName(StartingActivity.activityStack.get(0));
        String s[] = current.split("/");
        // 取出类名并去掉末尾字符
        String currentActivityName = s[1].substring(0, s[1].length() - 1);

        // When no check is required, the matching is skipped and the task simply reposts itself.
        if (this.service.shouldCheck) {
            for (int i = 0; i < MyApplication.activityClassNames.size(); i++) {

                // A substring test, so a short name matches any registered class name that
                // contains it; the first hit ends the loop.
                if (MyApplication.activityClassNames.get(i).contains(currentActivityName + "")) {
                    this.service.activityMatched = true;
                    break;
                }
            }

            // activityMatched stays false here only when no registered class name contained the
            // current name.
            if (!this.service.activityMatched) {
                // 弹出警告框
                View layout = View.inflate(this.service, R.layout.dialog_layout, null);
                // The builder, both listeners and the dialog are created on the first mismatch
                // only; later mismatches show the same warningDialog again.
                if (this.service.dialogBuilder == null) {
                    this.service.dialogBuilder = new AlertDialog.Builder(this.service);
                    Button open_policy = (Button) layout.findViewById(R.id.open_policy);
                    Button dismiss = (Button) layout.findViewById(R.id.disimiss);
                    dismiss.setOnClickListener(new DismissDialogListener(this));
                    open_policy.setOnClickListener(new OpenPolicyListener(this));
                    this.service.dialogBuilder.setView(layout);
                    this.service.warningDialog = this.service.dialogBuilder.create();
                    // TYPE_SYSTEM_ALERT lets a dialog created from a Service context appear above
                    // other windows, which needs the system alert window permission on Android.
                    this.service.warningDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

                this.service.warningDialog.show();
                // Returning here skips the postDelayed below, so periodic checking stops once the
                // warning is shown.
                return;
            }
        }

        this.service.activityMatched = false;
        this.service.shouldCheck = false;

        // Reschedules this same Runnable instance, so there is one pending check at a time per
        // task.
        this.service.handler.postDelayed(this, 2000);
    }
}
