// Adapter: androidx.room.RoomSQLiteQuery (acquire, bindNull, bindString, release).
package sql;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class Statement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected Statement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * Takes the count before the SQL, the reverse of RoomSQLiteQuery.acquire(sql, argCount).
     */
    public static Statement acquire(int argCount, String sql) {
        return new Statement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
