// Adapter: androidx.compose.foundation.lazy.LazyItemScope under its renamed name m1.b_2 (hands every
// member on to the real item scope).
package m1

import androidx.compose.foundation.lazy.LazyItemScope

class b_2(@JvmField val real: LazyItemScope) : LazyItemScope by real
