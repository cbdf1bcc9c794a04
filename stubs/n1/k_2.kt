// Adapter: androidx.compose.foundation.lazy.grid.LazyGridItemScope under its renamed name n1.k_2 (the real
// scope is sealed, so this holds it for the app's item lambdas; lazy.LazyItemScope is its supertype).
package n1

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class k_2(@JvmField val real: LazyGridItemScope) : lazy.LazyItemScope
