/*
 * Runs SPTableConstanct's three CREATE statements on a Robolectric SQLite database, then inserts
 * one row into each table and reads it back. This checks that the statements are valid SQL and
 * that the message table fills its unlisted columns itself.
 */
package com.dravania.www.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPTableConstanctTest {

    @Test
    public void createStatementsRunOnSqlite() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("sp.db", 0, null);
        // A plain CREATE TABLE throws if the table already exists, so the second pass passes only
        // if each statement tolerates an existing table.
        for (int i = 0; i < 2; i++) {
            db.execSQL(SPTableConstanct.CREATE_TABLE_MESSAGE);
            db.execSQL(SPTableConstanct.CREATE_TABLE_ADDRESS);
            db.execSQL(SPTableConstanct.CREATE_TABLE_CATEGORY);
        }
        db.execSQL("INSERT INTO " + SPTableConstanct.TABLE_NAME_MESSAGE + "(title, message) VALUES (?, ?)", new Object[]{"通知", "内容"});
        // This insert has no column list, so it works only if the address table has exactly four
        // columns.
        db.execSQL("INSERT INTO " + SPTableConstanct.TABLE_NAME_ADDRESS + " VALUES (?, ?, ?, ?)", new Object[]{1, "北京", 0, 1});
        db.execSQL("INSERT INTO " + SPTableConstanct.TABLE_NAME_CATEGORY + "(id, name, parent_id, level) VALUES (?, ?, ?, ?)", new Object[]{1, "手机", 0, 1});
        // The insert gave only title and message, so id 1, is_read 0 and a non-null receiver_time
        // must all come from the table definition.
        Cursor c = db.rawQuery("SELECT id, is_read, receiver_time IS NOT NULL FROM tp_message", null);
        c.moveToFirst();
        assertEquals("1 0 1", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2));
        c.close();
        assertEquals(1, db.compileStatement("SELECT count(*) FROM sp_address").simpleQueryForLong());
        assertEquals(1, db.compileStatement("SELECT count(*) FROM tp_goods_category").simpleQueryForLong());
    }
}
