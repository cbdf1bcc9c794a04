// Stand-in: one of the data sources' own exceptions (a DataSourceException; the tree names it only in the
// throws clauses of StatsDataSource).
package app.datasource;

public class b0_2 extends k_2 {
    public b0_2(String message, Throwable cause, int reason) {
        super(message, cause, reason);
    }
}
