// Adapter: androidx.room.RoomSQLiteQuery under its R8 name (f = acquire, h = bind a string or NULL, i = release).
package b8;

import androidx.room.RoomSQLiteQuery;

import sql.Statement;

public final class k_2 extends Statement {
    private k_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static k_2 f(int argCount, String sql) {
        return new k_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void h(int index, String value) {
        if (value == null) {
            bindNull(index);
        } else {
            bindString(index, value);
        }
    }

    public void i() {
        release();
    }
}
