/*
 * Provides two centred placeholder composables, one for an empty list and one for an error, both
 * filling the width with 16dp padding and 8dp between lines. Colours come from Tokens as packed
 * Longs and go through Glue.color. The empty state's button is optional, while the error state
 * always shows one.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import l1.Glue

/** The app's empty and error states. */
object Components {
    private fun color(packed: Long) = Glue.color(packed)

    /** A centred title and message, with an action button when actionLabel and onAction are given. */
    @Composable
    @JvmStatic
    fun EmptyState(
        title: String,
        message: String,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null,
        modifier: Modifier? = null,
    ) {
        // The caller's modifier, which may be null, goes through Glue.mod first, so fillMaxWidth
        // and padding are appended after it; CenterVertically only moves the group when the column
        // is taller than its content.
        Column(
            Glue.mod(modifier).fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = color(Tokens.textPrimary), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(message, color = color(Tokens.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
            // A button needs both the label and the handler; with only one of them, no button is
            // shown.
            if (actionLabel != null && onAction != null) {
                TextButton(onClick = onAction) { Text(actionLabel, color = color(Tokens.accentColor)) }
            }
        }
    }

    /** An error: the title in the error colour, the reason and an action button. */
    @Composable
    @JvmStatic
    fun ErrorState(title: String, message: String, actionLabel: String, onAction: () -> Unit, modifier: Modifier?) {
        // Same layout as EmptyState, but the title is in errorColor and the lines are not centred
        // vertically.
        Column(
            Glue.mod(modifier).fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = color(Tokens.errorColor), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(message, color = color(Tokens.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
            TextButton(onClick = onAction) { Text(actionLabel, color = color(Tokens.accentColor)) }
        }
    }
}
