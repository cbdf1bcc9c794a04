// Adapter: the RowScope that material3's NavigationBar hands its content, under the renamed name
// app.layout.NavigationBarScope (the real scope wrapped; see app.ui.content.j3_2).
package app.layout

import androidx.compose.foundation.layout.RowScope

class NavigationBarScope(@JvmField val real: RowScope) : RowScope by real
