package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Room under a tab's content for the bottom navigation bar drawn over it. */
fun Modifier.bottomNavPadding(): Modifier = padding(bottom = 80.dp)
