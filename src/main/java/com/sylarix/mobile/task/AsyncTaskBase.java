/*
 * Base for AsyncTask subclasses that hold their target, an Activity, only through a WeakReference
 * and skip their callbacks once it is gone or finishing. The final onPreExecute, doInBackground
 * and onPostExecute wrap the subclass hooks onTaskStart, runTask and onTaskResult, showing a
 * LoadingDialog before the work and dismissing it afterwards. onProgressUpdate forwards to
 * onTaskProgress in the same way. The arguments passed to execute are kept in a field so result
 * handlers on the main thread can read them.
 */
package com.sylarix.mobile.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.sylarix.mobile.widget.LoadingDialog;

import java.lang.ref.WeakReference;

public abstract class AsyncTaskBase<Params, Progress, Result, WeakTarget>
        extends AsyncTask<Params, Progress, Result> {

    /**
     * Set in onPreExecute only when showProgress is true, so it stays null otherwise and must be
     * null-checked before use.
     */
    protected LoadingDialog progressDialog;
    protected WeakReference<WeakTarget> targetRef;
    /**
     * Written in doInBackground before runTask; subclasses read entries such as params[0] as a
     * page number or widget in onTaskResult.
     */
    protected Params[] params;
    private boolean showProgress = true; // 是否显示进度框，默认显示

    /**
     * 构造异步任务
     *
     * @param target 需要弱引用的对象
     */
    public AsyncTaskBase(WeakTarget target) {
        targetRef = new WeakReference<WeakTarget>(target);
    }

    /**
     * 构造异步任务
     *
     * @param target       需要弱引用的对象
     * @param showProgress 是否显示进度条
     */
    public AsyncTaskBase(WeakTarget target, boolean showProgress) {
        targetRef = new WeakReference<WeakTarget>(target);
        this.showProgress = showProgress;
    }

    /**
     * 判断目标对象是否已销毁
     *
     * @return 目标对象是否已销毁
     */
    private boolean isTargetFinishing() {
        WeakTarget target = targetRef.get();
        // Casts to Activity, so the target type must be an Activity or a subclass; any other type
        // throws ClassCastException here.
        return target == null || ((Activity) target).isFinishing();
    }

    /**
     * 获取目标对象
     *
     * @return 目标对象
     */
    protected WeakTarget getTarget() {
        return targetRef.get();
    }

    /**
     * 执行任务主体（子线程）
     *
     * @param target 目标对象
     * @param params 参数列表
     * @return 操作结果
     */
    protected abstract Result runTask(WeakTarget target, Params... params);

    /**
     * 任务开始准备（主线程）
     *
     * @param target 目标对象
     */
    protected void onTaskStart(WeakTarget target) {

    }

    /**
     * 获取任务执行结果（主线程）
     *
     * @param target 目标对象
     * @param result 结果对象
     */
    protected void onTaskResult(WeakTarget target, Result result) {

    }

    /**
     * 更新任务进度（主线程）
     *
     * @param target 目标对象
     * @param values 进度值
     */
    protected void onTaskProgress(WeakTarget target,
                                  Progress... values) {

    }

    @Override
    protected final Result doInBackground(Params... params) {
        // Stored before the liveness check, so params is available to onTaskResult even when
        // runTask is skipped.
        this.params = params;
        WeakTarget target = targetRef.get();
        // When the target is gone or finishing, the work is skipped and null becomes the result.
        if (target == null || isTargetFinishing())
            return null;
        else
            return runTask(target, params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        // The loading dialog is dismissed and onTaskResult is called only for a live,
        // non-finishing target.
        if (isTargetFinishing())
            return;

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        WeakTarget target = targetRef.get();
        if (target != null) {
            onTaskResult(target, result);
        }
    }

    @Override
    protected final void onPreExecute() {
        final WeakTarget target = targetRef.get();
        if (target == null || isTargetFinishing())
            return;

        if (showProgress) {
            // Cast to Context because LoadingDialog.show takes one; this holds since the target is
            // an Activity.
            progressDialog = LoadingDialog.show((Context)target);
        }

        onTaskStart(target);
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
        WeakTarget target = targetRef.get();
        if (target == null || isTargetFinishing())
            return;

        onTaskProgress(target, values);
    }
}
