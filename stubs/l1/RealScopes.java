// Adapter helper: the real scope singletons (internal to foundation-layout, reachable from Java).
package l1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class RealScopes {
    private RealScopes() {}
    public static RowScope row() { return RowScopeInstance.INSTANCE; }
    public static ColumnScope column() { return ColumnScopeInstance.INSTANCE; }
    public static BoxScope box() { return BoxScopeInstance.INSTANCE; }
}
