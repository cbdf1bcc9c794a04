package app.dialog

import androidx.compose.runtime.Composable
import app.ui4.ButtonRole
import app.ui4.ConfirmDialog

/** The confirm button's look; the same roles as the app's confirm dialogs. */
typealias ConfirmStyle = ButtonRole

/**
 * The recording screen's confirm dialog: back (and a tap outside) calls [onBack]; without
 * [dismissText] there is only the confirm button. It is the app's [ConfirmDialog] under the
 * recording screen's parameter names.
 */
@Composable
fun ScreenWithBackHandler(
    onBack: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    style: ConfirmStyle = ConfirmStyle.Destructive,
    dismissText: String?,
    onDismiss: () -> Unit = onBack,
) = ConfirmDialog(onBack, title, message, confirmText, onConfirm, style, dismissText, onDismiss)
