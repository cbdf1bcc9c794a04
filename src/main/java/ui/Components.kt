package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import l1.Glue

/** The app's card, dialog, screen title and empty / error states. */
object Components {
    private fun color(packed: Long) = Glue.color(packed)

    /** A full-width card on the surface colour with the app's border and corner radius. */
    @Composable
    @JvmStatic
    fun AppCard(modifier: Modifier? = null, content: @Composable () -> Unit) {
        val shape = RoundedCornerShape(Tokens.cardRadius.dp)
        Column(
            Glue.mod(modifier).fillMaxWidth().clip(shape).background(color(app.ui4.ColorPalette.cardBackground))
                .border(1.dp, color(Tokens.borderColor), shape)
        ) { content() }
    }

    /**
     * An alert with a title, a message and a confirm button; with onCancel a second button (dismissLabel)
     * cancels. A Destructive dialog shows its confirm label in the error colour.
     */
    @Composable
    @JvmStatic
    fun AppDialog(
        onDismiss: () -> Unit,
        title: String,
        text: String,
        confirmLabel: String,
        onConfirm: () -> Unit,
        mode: DialogMode? = DialogMode.Destructive,
        dismissLabel: String? = "取消",
        onCancel: (() -> Unit)? = null,
    ) {
        val confirmColor = if (mode == DialogMode.Dismiss) Tokens.accentColor else Tokens.errorColor
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel, color = color(confirmColor)) } },
            dismissButton = onCancel?.let { cancel ->
                { TextButton(onClick = cancel) { Text(dismissLabel ?: "取消", color = color(Tokens.textSecondary)) } }
            },
            title = { Text(title) },
            text = { Text(text) },
        )
    }

    /** The large title at the top of a tab. */
    @Composable
    @JvmStatic
    fun ScreenTitle(text: String, modifier: Modifier? = null) {
        Text(text, Glue.mod(modifier), color = color(Tokens.textPrimary), fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }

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
        Column(
            Glue.mod(modifier).fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = color(Tokens.textPrimary), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(message, color = color(Tokens.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
            if (actionLabel != null && onAction != null) {
                TextButton(onClick = onAction) { Text(actionLabel, color = color(Tokens.accentColor)) }
            }
        }
    }

    /** An error: the title in the error colour, the reason and an action button. */
    @Composable
    @JvmStatic
    fun ErrorState(title: String, message: String, actionLabel: String, onAction: () -> Unit, modifier: Modifier?) {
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
