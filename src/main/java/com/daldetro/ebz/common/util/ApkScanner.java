/*
 * Walks a file tree and reads the package info of each .apk archive through PackageManager. For
 * each archive it can parse, it collects an ApkInfo whose status compares the archive's version
 * with installed packages. Results accumulate in apkList across calls to scanApkFiles, so scanning
 * the same tree twice adds each archive twice. hasUPPayPlugin then searches that list by file
 * name.
 */
package com.daldetro.ebz.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * apk文件扫描器
 *
 */
public class ApkScanner  
{ 
	/**
	 * Status codes stored in ApkInfo; compareWithInstalled starts from STATUS_NOT_INSTALLED.
	 */
	private static int STATUS_NOT_INSTALLED = 1; 
	private static int STATUS_INSTALLED = 0; 
	private static int STATUS_OLDER = 2; 
	private Context context;
	private List<ApkInfo> apkList = new ArrayList<ApkInfo>();

	// 构造函数
	public ApkScanner(Context context)
	{
		this.context = context;
	}

	// 扫描apk文件
	public void scanApkFiles(File file)
	{
		// Files are matched by extension without regard to case, so APP.APK counts. Directories
		// recurse into every child; a directory that cannot be listed or is empty adds nothing.
		if (file.isFile()) {
			String fileName = file.getName();
			ApkInfo apkInfo = new ApkInfo(this);
			if(fileName.toLowerCase().endsWith(".apk")){
				String filePath = file.getAbsolutePath();
				// apk版本检查
				PackageManager pm = context.getPackageManager();
				PackageInfo packageInfo = pm.getPackageArchiveInfo(
						filePath, PackageManager.GET_ACTIVITIES);
				// getPackageArchiveInfo returns null for a file it cannot parse; such a file is
				// skipped.
				if (packageInfo == null) {
					return;
				}
				// Pointing sourceDir and publicSourceDir at the archive lets loadIcon read the
				// icon from a file that is not installed.
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				// 设置软件目录
				appInfo.sourceDir = filePath;
				appInfo.publicSourceDir = filePath;
				// 设置图标
				apkInfo.setIcon(appInfo.loadIcon(pm));
				// 设置包名
				String packageName = packageInfo.packageName;
				apkInfo.setPackageName(packageName);
				// 设置软件目录
				apkInfo.setApkPath(file.getAbsolutePath());
				// 设置版本名称等信息
				apkInfo.setVersionName(packageInfo.versionName);
				int versionCode = packageInfo.versionCode;
				apkInfo.setVersionCode(versionCode);
				int status = this.compareWithInstalled(pm,packageName, versionCode);
				apkInfo.setStatus(status);
				apkList.add(apkInfo);
			}
		} else {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File child : files) {
					scanApkFiles(child);
				}
			}
		}
	}

	// 版本比较工具方法
	private int compareWithInstalled(PackageManager pm,String packageName, int versionCode)
	{ 
		int status = STATUS_NOT_INSTALLED; 
		// 判断是否已经安装了同名软件 
		 List<PackageInfo> piList = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

		 for(PackageInfo info : piList){ 
			 String installedPackageName = info.packageName; 
			 int installedVersionCode = info.versionCode; 
			 // Packages match when the archive's name ends with the installed name. Equal codes
			 // give STATUS_INSTALLED, and a higher archive code gives STATUS_OLDER (archive 5
			 // against installed 3 gives 2). A higher installed code keeps scanning, and the
			 // result stays STATUS_NOT_INSTALLED if nothing else matches.
			 if (packageName.endsWith(installedPackageName)){ 
				 if (versionCode == installedVersionCode){
					 status = STATUS_INSTALLED; 
					 break; 
				 }
				 else if (versionCode > installedVersionCode)
				 { 
					 status = STATUS_OLDER; 
					 break; 
				 }
				 } 
		 } 
		 return status; 
	 }
	public List<ApkInfo> getApkList()
	{
		return apkList;
	}
	public void setApkList(List<ApkInfo> apkList)
	{
		this.apkList = apkList;
	}
	/**
	 * 有文件名为UPPayPluginEx.apk的项时返回true
	 * @return 有文件名为UPPayPluginEx.apk的项时返回true
	 */
	public boolean hasUPPayPlugin(){
		List<ApkInfo> list = apkList;
		// Only the file name is compared, so the folder the archive was found in does not matter.
		for(int i = 0 ; i < list.size(); i ++){
			if(new File(list.get(i).getApkPath()).getName().equals("UPPayPluginEx.apk"))
				return true;
		}
		return false;
	}
}
