/*
 * Wraps one private SharedPreferences file with a manual edit session: beginEdit stores a fresh
 * Editor in a field, putInt, putString and remove stage changes on it, and commit writes them.
 * remove, putInt, putString and commit therefore need beginEdit first, or the null editor throws
 * NullPointerException. The login account, password and modify date/time helpers each run a whole
 * begin, stage and commit cycle themselves. Modify date/time keys are prefixed with the current
 * user id taken from the application object, so those two methods need the context to be an
 * Activity.
 */
package com.sylarix.mobile.datastore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sylarix.mobile.CustomApplication;

/**
 * 业务配置管理类
 *
 */
public class BizPreferences {
	public static final String FILE_NAME = "mobile_biz.xml";
	public android.content.Context context;
	/**
	 * Null until beginEdit runs, and shared by every staged change until the next beginEdit
	 * replaces it.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	
	/**
	 * BizPreferences构造方法，使用默认配置文件
	 * @param context 上下文环境
	 */
	public BizPreferences(android.content.Context context) {
		this.context = context;
		// MODE_PRIVATE makes the file readable only by this app.
		this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * BizPreferences构造方法，用于操作指定名称的配置文件
	 * @param context 上下文环境
	 * @param filename 配置文件名称
	 */
	public BizPreferences(android.content.Context context, String filename) {
		this.context = context;
		this.preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
	}
	
	/**
	 * 打开编辑事务
	 */
	public void beginEdit() {
		// Each call drops the previous editor, so changes staged on it and not yet committed are
		// lost.
		this.editor = preferences.edit();
	}
	
	public void remove(String key){
		this.editor.remove(key);
	}
	
	/**
	 * 保存int类型数据
	 * @param name 属性名
	 * @param value 属性值
	 */
	public void putInt(String name, int value){
		this.editor.putInt(name, value);
	}
	/**
	 * 保存String类型数据
	 * @param name 属性名
	 * @param value 属性值
	 */
	public void putString(String name, String value){
		this.editor.putString(name, value);
	}
	/**
	 * 取出String类型的值
	 * @param name 属性名
	 * @return 属性值，对于空的值返回""
	 */
	public String getString(String name) {
		// A missing key gives "", so an absent key and a stored empty string look the same; use
		// contains to tell them apart.
		return this.preferences.getString(name, "");
	}
	/**
	 * 提交编辑
	 */
	public void commit(){
		// commit writes synchronously and returns a success flag, which is ignored here.
		this.editor.commit();
	}
	
	/**
	 * 保存更新日期和更新时间，保存时使用了当前用户id作为key的一部分，从而支持不同用户在同一应用程序上使用
	 * @param date 更新日期
	 * @param time 更新时间
	 */
	public void saveModifyDateTime(String date, String time) {
        beginEdit();
        // Throws ClassCastException unless context is an Activity whose application is a
        // CustomApplication.
        CustomApplication capp = (CustomApplication)((Activity)context).getApplication();
        // For user id "u1" the keys become "u1.ModifyDate" and "u1.ModifyTime", so each user keeps
        // separate values.
        this.putString(capp.getAppUserId() + ".ModifyDate", date);
        this.putString(capp.getAppUserId() + ".ModifyTime", time);
        commit();
		
	}
	
	/**
	 * 清除登录Id
	 */
	public void clearLogin() {
		this.beginEdit();
		// Only the account key is removed; the stored password stays until clearLoginPwd is
		// called.
		this.remove("login_account");
		this.commit();
	}



    public boolean contains(String key) {
        return this.preferences.contains(key);
    }

    /**
     * 获取登录账号
     *
     * @return
     */
    public String getLoginAccount() {
        return preferences.getString("login_account", "");
    }

    /**
     * 保存登录账号
     */
    public void setLoginAccount(String account) {
        beginEdit();
        putString("login_account", account);
        commit();
    }

    /**
     * 保存登录密码
     */
    public void setLoginPwd(String pwd) {
        beginEdit();
        putString("login_pwd", pwd);
        commit();
    }

    /**
     * 是否存在缓存的账号
     *
     * @return
     */
    public boolean hasLoginAccount() {

        return preferences.contains("login_account");
    }

    /**
     * 清空登录密码
     */
    public void clearLoginPwd() {
        beginEdit();
        remove("login_pwd");
        commit();
    }

    /**
     * 获取登录密码
     *
     * @return
     */
    public String getLoginPwd() {
        return preferences.getString("login_pwd", "");
    }

	/**
	 * 是否存在缓存的密码
	 *
	 * @return
	 */
	public boolean hasLoginPwd() {
		return preferences.contains("login_pwd");
	}

    
	/**
	 * 取出更新信息(更新日期，更新时间数组)
	 * @return 包含了更新日期，更新时间的字符串数组
	 */
	public String[] getModifyDateTime(){
        CustomApplication capp = (CustomApplication)((Activity)context).getApplication();
		// Returns [date, time] for the current user, with "" for either one never saved.
		return new String[] { this.preferences.getString(capp.getAppUserId() + ".ModifyDate", ""), 
        this.preferences.getString(capp.getAppUserId() + ".ModifyTime", "") };
	}
}
