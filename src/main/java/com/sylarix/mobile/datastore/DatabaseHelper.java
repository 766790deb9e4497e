/*
 * ORMLite SQLite helper whose database file is shipped as a raw resource. initDatabase must run
 * before the constructor, because it sets the static name the constructor passes to super, and it
 * copies the resource over the app's database file on every call. onCreate and onUpgrade create no
 * tables, so the schema comes entirely from the copied file. DAOs are cached by entity simple name
 * until close.
 */
package com.sylarix.mobile.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	/**
	 * 数据库版本
	 */
	private static final int DATABASE_VERSION = 4;
	private static final String TAG = "DatabaseHelper";
	
	/**
	 * Static and shared by all instances; it stays null until initDatabase assigns it.
	 */
	private static String DATABASE_NAME;
	
	

	Map<String, Dao> daoMaps = null;

	/**
	 * DatabaseHelper构造方法
	 * @param context
	 */
	public DatabaseHelper(Context context) {
		// When the file's stored version is lower than DATABASE_VERSION, opening the database
		// calls onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		initDaoMaps();
	}
	
	private void initDaoMaps() {
		daoMaps = new HashMap<String, Dao>();
	}
	
	/**
	 * 数据库初始化，将原始资源中的数据库文件拷贝到应用的数据库目录（已存在时覆盖）
	 * @param context 上下文环境
	 * @param DATABASE_NAME 数据库文件名
	 * @param rawResId 数据库文件的原始资源id
	 */
	public static void initDatabase(Context context, String DATABASE_NAME, int rawResId) {
		DatabaseHelper.DATABASE_NAME = DATABASE_NAME;
		try {

			String path=context.getDatabasePath(DATABASE_NAME).getParent();
			File destDir = new File(path);
			if (!destDir.exists()) {
				// mkdir creates only the last directory level, not missing parents.
				destDir.mkdir();
			}
			path=path+"/"+DATABASE_NAME;
			File f=new File(path);
			if(!f.exists()){
				InputStream myInput = context.getResources().openRawResource(rawResId);
				OutputStream myOutput = new FileOutputStream(path);
				byte[] buffer = new byte[8192];
				int length;
				// read returns -1 at end of stream, which ends the loop.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.close();
				myInput.close();
				Log.e(TAG, "拷贝数据库成功");
			}else{
				// The existing file is deleted and replaced, so rows written to it since the last
				// copy are lost on every call.
				new File(path).delete();
				InputStream myInput = context.getResources().openRawResource(rawResId);
				OutputStream myOutput = new FileOutputStream(path);
				byte[] buffer = new byte[8192];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.close();
				myInput.close();
				Log.e(TAG, "拷贝数据库成功");
			}
		} catch(Exception err){
			err.printStackTrace();
			Log.e(TAG, "拷贝数据库失败");
		}
	}
	
	
	@Override
	public void close() {
		super.close();
		// Clearing after super.close makes the next getDao build a new DAO.
		this.daoMaps.clear();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <R extends Dao<T, ?>, T> R getDao(Class<T> clazz) throws SQLException {
		// Keyed by the class's simple name, so the cache assumes entity simple names are distinct.
		Dao dao = this.daoMaps.get(clazz.getSimpleName());
		if(dao == null) {
			dao = super.getDao(clazz);
			this.daoMaps.put(clazz.getSimpleName(), dao);
		}
		if(dao == null) throw new SQLException();
		return (R)dao;
	}
	
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
            Log.i(TAG, "创建数据库成功！");
        } catch (Exception  e) {
            Log.i(TAG, "创建数据库失败！", e);
            e.printStackTrace();
        }
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
						  int oldVersion, int newVersion) {
		// onCreate only logs, so an upgrade leaves the schema as it is.
		onCreate(database, connectionSource);
		Log.e(TAG, "更新数据库成功");
	}

}
