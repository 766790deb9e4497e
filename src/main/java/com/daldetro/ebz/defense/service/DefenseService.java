/*
 * Started-only service: onBind returns null. onCreate takes the first entry of
 * StartingActivity.activityStack, which must be non-empty, and schedules ServiceCheckTask after
 * 2000 ms. The fields and helpers are package-private, so classes in this package can reach them.
 */
package com.daldetro.ebz.defense.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.daldetro.ebz.ui.welcome.StartingActivity;

/**
 * 防界面劫持：本应用在前台时每 2 秒查看最上层界面，不是本应用登记的界面时弹出警告
 */
public class DefenseService extends Service {
    boolean shouldCheck;
    boolean activityMatched;
    AlertDialog.Builder dialogBuilder;
    AlertDialog warningDialog;
    Handler handler;
    Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        activity = StartingActivity.activityStack.get(0);
        handler = new Handler();
        handler.postDelayed(new ServiceCheckTask(this), 2000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 本应用的进程在前台时才需查看 */
    boolean isCheckRequired(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this app's process by name and answers from its importance. If the process is not
        // in the list, no check is needed.
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** 最上层界面，形如 ComponentInfo{包名/类名} */
    String getTopActivityName(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Requests only the most recent task and returns its top activity's ComponentName as a
        // string.
        return am.getRunningTasks(1).get(0).topActivity.toString();
    }
}
