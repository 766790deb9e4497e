// Stand-in for the small ORM library's FinalDb, on Android's SQLite (database "afinal.db"): one table per entity
// class (its @Table name, else the class name), an "id" INTEGER key column and one column per other field.
// Values go in as parameters; deleteByWhere runs the caller's own condition.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.sqlite.Table;

public class FinalDb {
	private final SQLiteDatabase db;

	private FinalDb(Context context) {
		db = context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
	}

	public static FinalDb create(Context context) {
		return new FinalDb(context);
	}

	public <T> List<T> findAll(Class<T> type) {
		List<T> list = new ArrayList<T>();
		Cursor c = db.rawQuery("SELECT * FROM \"" + table(type) + "\"", null);
		try {
			while (c.moveToNext()) {
				T item = type.getDeclaredConstructor().newInstance();
				for (int i = 0; i < c.getColumnCount(); i++) {
					Field f = field(type, c.getColumnName(i));
					String s = c.getString(i);
					if (s != null) {
						Class<?> t = f.getType();
						// Only int, Integer, boolean and Boolean fields are converted here; any
						// other non-String field gets the column's String, which Field.set rejects
						// with IllegalArgumentException, whereas afinal also converts long, float,
						// double and date fields.
						f.set(item, t == int.class || t == Integer.class ? Integer.valueOf(s)
								: t == boolean.class || t == Boolean.class ? Boolean.valueOf(s) : s);
					}
				}
				list.add(item);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
		return list;
	}

	public void save(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(entity.getClass())) {
				Object v = f.get(entity);
				values.put("\"" + f.getName() + "\"", v == null ? null : String.valueOf(v));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		db.insert("\"" + table(entity.getClass()) + "\"", null, values);
	}

	public void delete(Object entity) {
		try {
			Object id = field(entity.getClass(), "id").get(entity);
			db.delete("\"" + table(entity.getClass()) + "\"", "id = ?", new String[] { String.valueOf(id) });
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void deleteByWhere(Class<?> type, String where) {
		db.execSQL("DELETE FROM \"" + table(type) + "\"" + (where == null || where.trim().length() == 0 ? "" : " WHERE " + where));
	}

	private String table(Class<?> type) {
		Table t = type.getAnnotation(Table.class);
		String name = t != null ? t.name() : type.getName().replace('.', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : columns(type)) {
			sql.append(", \"").append(f.getName()).append('"');
		}
		db.execSQL(sql.append(')').toString());
		return name;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("id")) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
