/*
 * SQLiteOpenHelper for the city database at version 1. onCreate builds both city tables on first
 * open. onUpgrade does nothing, so raising the version leaves existing tables and rows unchanged.
 */
package com.daldetro.ebz.common.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CityDbHelper extends SQLiteOpenHelper
{
    CityDbHelper(Context context)
    {
        super(context, "ilocation_client_database", null, 1);
    }

    /** 创建表 */
    @Override
    public void onCreate( SQLiteDatabase db ) {
        // These statements match CityDatabase's CREATE_CS_CITY_SQL and CREATE_ONEN_CITY_SQL.
        db.execSQL( "create table tb_cs_city (_id integer primary key autoincrement, city text not null, area_code text, pinyin text);" );
        db.execSQL( "create table tb_onen_city (_id integer primary key autoincrement, province text,city text not null, pinyin text);" );
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {

    }
}
