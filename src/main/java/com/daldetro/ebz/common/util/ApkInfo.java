/*
 * Holder for one scanned APK archive: icon, package name, path, version name and code, and a
 * status set by ApkScanner. The status is 0 when the same version is installed, 2 when the
 * archive's code is higher than the installed one, and 1 otherwise.
 */
package com.daldetro.ebz.common.util;

import android.graphics.drawable.Drawable;

class ApkInfo
{
	/**
	 * The scanner that created this entry; assigned once in the constructor.
	 */
	final ApkScanner scanner;
	Drawable  icon;
	int  versionCode;
	String  apkPath;
	String  packageName;
	String  versionName;
	int  status;
	
	ApkInfo(ApkScanner scanner)
	{
		this.scanner = scanner;
	}
	
	public Drawable getIcon()
	{
		return this.icon;
	}
	
	public void setVersionCode(int code)
	{
		this.versionCode = code;
	}
	
	public void setIcon(Drawable icon)
	{
		this.icon = icon;
	}
	
	public void setPackageName(String name)
	{
		this.packageName = name;
	}
	
	public String getPackageName()
	{
		return this.packageName;
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public void setApkPath(String path)
	{
		this.apkPath = path;
	}
	
	public String getApkPath()
	{
		return this.apkPath;
	}
	
	public void setVersionName(String name)
	{
		this.versionName = name;
	}
	
	public String getVersionName()
	{
		return this.versionName;
	}
	
	public int getVersionCode()
	{
		return this.versionCode;
	}
	
	public int getStatus()
	{
		return this.status;
	}
}
