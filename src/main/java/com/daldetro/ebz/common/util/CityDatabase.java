/*
 * Wraps a SQLite database with two city tables, each with a pinyin column: tb_cs_city, keyed by
 * area code, and tb_onen_city, grouped by province. open must be called before any insert or
 * query, because it creates the CityDbHelper and the writable database that every method uses;
 * close releases them. The query methods return Cursors that the caller must close, except
 * queryCityByAreaCode, which reads and closes its own.
 */
package com.daldetro.ebz.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CityDatabase 
{
    /**
     * Column names shared by both tables and by callers reading the returned cursors.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_PROVINCE = "province";
    public static final String COLUMN_AREA_CODE = "area_code";
    public static final String COLUMN_PINYIN = "pinyin";

    private static final String TAG = "DatabaseUtil";
    /**
     * These must match the name and version that CityDbHelper passes to SQLiteOpenHelper, which
     * opens the actual file.
     */
    private static final String DATABASE_NAME = "ilocation_client_database";//数据库
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_CS_CITY = "tb_cs_city";//CS城市表
    private static final String TABLE_ONEN_CITY = "tb_onen_city";//Onen城市表

    /**
     * 创建tb_cs_city表的SQL
     */
    private static final String CREATE_CS_CITY_SQL = "create table "
        + TABLE_CS_CITY
        + " ("
        + COLUMN_ID
        + " integer primary key autoincrement, "
        + COLUMN_CITY
        + " text not null, "
        + COLUMN_AREA_CODE
        + " text, "
        + COLUMN_PINYIN
        + " text" + ");";

    /**
     * 创建tb_onen_city表的SQL
     */
    private static final String CREATE_ONEN_CITY_SQL = "create table "
        + TABLE_ONEN_CITY
        + " ("
        + COLUMN_ID
        + " integer primary key autoincrement, "
        + COLUMN_PROVINCE
        + " text," 
        + COLUMN_CITY
        + " text not null, "
        + COLUMN_PINYIN
        + " text" + ");";


    /**
     * Kept so that open can build the helper later; the constructor does no database work.
     */
    private final Context context;

    private CityDbHelper dbHelper;
    /**
     * Null until open is called.
     */
    private SQLiteDatabase database;

    public CityDatabase( Context context )
    {
        this.context = context;
    }

    public long insertCsCity( String city, String areaCode, String pinyin ) 
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put( COLUMN_CITY, city );
        initialValues.put( COLUMN_AREA_CODE, areaCode );
        initialValues.put( COLUMN_PINYIN, pinyin );
        // Returns the new row id, or -1 when SQLite rejects the row, for example when a null city
        // breaks the not null rule.
        return database.insert( TABLE_CS_CITY, null, initialValues );
    }


    public CityDatabase open() 
    {
        dbHelper = new CityDbHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * 根据输入的区域编码查找城市名
     * @param areaCode  区域编码
     * @return          城市名
     */
    public String queryCityByAreaCode(String areaCode)
    {
        // Returns an empty string when no row has the code. If several distinct city names share a
        // code, the first row returned wins.
        String city="";
        String whereClause = COLUMN_AREA_CODE+" =?";
        Cursor cursor = database.query(true, TABLE_CS_CITY, new String[]{COLUMN_CITY}, whereClause, new String[]{areaCode}, null, null, null, null);
        if(cursor!=null)
        {
            if(cursor.moveToFirst())
            {
                city = cursor.getString(0);
            }
            cursor.close();
        }
        return city;
    }

    public long insertOnenCity( String province, String city, String pinyin ) 
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(COLUMN_CITY,city);
        initialValues.put(COLUMN_PROVINCE, province);
        initialValues.put(COLUMN_PINYIN, pinyin);
        return database.insert( TABLE_ONEN_CITY, null, initialValues );
    }

    /**
     * 模糊匹配
     * @param cityKey 城市名前缀
     * @return Cursor
     */
    public Cursor queryCitiesByPrefix(String cityKey) 
    {
        // Prefix match: the key "Guang" becomes the pattern "Guang%". The key is bound as an
        // argument, but any % or _ inside it still act as wildcards.
        Cursor cursor = database.query(true,
                               TABLE_CS_CITY,
                               new String[] {COLUMN_CITY,COLUMN_AREA_CODE, COLUMN_PINYIN},
                               CityDatabase.COLUMN_CITY + " like ?", 
                               new String[] {cityKey + "%"}, null, null, null, null);
        return cursor;
    }

    public void close() 
    {
        // Closing the helper closes the database obtained in open, so open must be called again
        // before further use.
        dbHelper.close();
    }

    public Cursor queryAllCsCities() 
    {
        Cursor cursor = database.query(true,
                               TABLE_CS_CITY,
                               new String[] {COLUMN_CITY, COLUMN_AREA_CODE, COLUMN_PINYIN},
                               null, null, null, null, null, null);
        return cursor;
    }

    public Cursor queryOnenCitiesByProvince(String province) 
    {
        // Unlike the other queries this one is not distinct and returns every column, including
        // _id, for provinces that start with the given text.
        Cursor cursor = database.query( TABLE_ONEN_CITY, null, COLUMN_PROVINCE +" like ?", new String[] { province + "%" },
                                        null, null, null, null );
        return cursor;
    }

    public Cursor queryAllOnenCities()
    {
        // Distinct over province, city and pinyin, so rows that differ only in _id appear once.
        Cursor cursor = database.query( true, TABLE_ONEN_CITY, new String[] { COLUMN_PROVINCE, COLUMN_CITY,
                                        COLUMN_PINYIN }, null, null, null, null, null, null );
        return cursor;
    }

}
