// Adapter helper: material3's default NavigationBarItemColors of a ColorScheme (internal to Kotlin callers).
package app.ui.content;

final class NavigationBarColorsLookup {
    private NavigationBarColorsLookup() {}

    static androidx.compose.material3.NavigationBarItemColors defaults(androidx.compose.material3.ColorScheme scheme) {
        return androidx.compose.material3.NavigationBarItemDefaults.INSTANCE.getDefaultNavigationBarItemColors$material3(scheme);
    }
}
