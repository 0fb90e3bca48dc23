// Stand-in for xUtils 2's DbUtils (not served by any registry here): a SQLite store, one table per entity class, one column per field, keyed by the int field "id".
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    /**
     * Only public, non-static int and String fields are read here, and a missing table is created
     * and read as an empty list; xUtils 2 also maps private fields and more column types, and
     * gives null for a missing table.
     */
    public <T> List<T> findAll(Class<T> type) throws DbException {
        try {
            createTable(type);
            List<T> list = new ArrayList<T>();
            Cursor cursor = db.rawQuery("SELECT * FROM " + table(type), null);
            try {
                while (cursor.moveToNext()) {
                    T entity = type.newInstance();
                    for (Field f : fields(type)) {
                        int i = cursor.getColumnIndex(f.getName());
                        if (i < 0 || cursor.isNull(i)) continue;
                        if (f.getType() == int.class) f.setInt(entity, cursor.getInt(i));
                        else if (f.getType() == String.class) f.set(entity, cursor.getString(i));
                    }
                    list.add(entity);
                }
            } finally {
                cursor.close();
            }
            return list;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            createTable(entity.getClass());
            db.execSQL("DELETE FROM " + table(entity.getClass()) + " WHERE id = ?",
                    new Object[]{entity.getClass().getField("id").get(entity)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * A null list throws here, where xUtils 2 returns without deleting anything.
     */
    public void deleteAll(List<?> entities) throws DbException {
        for (Object entity : entities) delete(entity);
    }

    private void createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (");
        for (Field f : fields(type)) {
            sql.append(f.getName()).append(f.getName().equals("id") ? " INTEGER PRIMARY KEY AUTOINCREMENT, " : ", ");
        }
        sql.setLength(sql.length() - 2);
        db.execSQL(sql.append(")").toString());
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) list.add(f);
        }
        return list;
    }
}
