// Adapter: material3 buttons, dialog and scaffold as the app's renamed statics call them (see Material3).
package app.ui.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import l1.Glue

object Material3Buttons {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); mask bits 1..4. */
    @Composable @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
                   content: Any, mask: Int) {
        IconButton(onClick, if (bit(mask, 1)) Modifier else Glue.mod(modifier), bit(mask, 2) || enabled,
            interactionSource = if (bit(mask, 4)) null else interactionSource, content = Glue.content(content)!!)
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @Composable @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
               border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
               content: Any, mask: Int) {
        Button(onClick, if (bit(mask, 1)) Modifier else Glue.mod(modifier), bit(mask, 2) || enabled,
            if (bit(mask, 3) || shape == null) ButtonDefaults.shape else shape,
            if (bit(mask, 4) || colors == null) ButtonDefaults.buttonColors() else colors,
            ButtonDefaults.buttonElevation(),
            if (bit(mask, 6)) null else border,
            if (bit(mask, 7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            if (bit(mask, 8)) null else interactionSource,
            Glue.scoped<androidx.compose.foundation.layout.RowScope>(content) { l1.x0_2.a }!!)
    }

    /** TextButton(onClick, modifier, shape, colors, border, content); null values take the defaults. */
    @Composable @JvmStatic
    fun textButton(onClick: () -> Unit, modifier: Modifier?, shape: Shape?, colors: ButtonColors?, border: BorderStroke?, content: Any) {
        TextButton(onClick, Glue.mod(modifier), true, shape ?: ButtonDefaults.textShape,
            colors ?: ButtonDefaults.textButtonColors(), null, border,
            content = Glue.scoped<androidx.compose.foundation.layout.RowScope>(content) { l1.x0_2.a }!!)
    }

    /** Button(onClick, modifier, shape, colors, border, content); null values take the defaults. */
    @Composable @JvmStatic
    fun plainButton(onClick: () -> Unit, modifier: Modifier?, shape: Shape?, colors: ButtonColors?, border: BorderStroke?, content: Any) {
        // Elevation is passed as null, so this button draws flat, unlike material3 Button, whose
        // default elevation is ButtonDefaults.buttonElevation().
        Button(onClick, Glue.mod(modifier), true, shape ?: ButtonDefaults.shape,
            colors ?: ButtonDefaults.buttonColors(), null, border,
            content = Glue.scoped<androidx.compose.foundation.layout.RowScope>(content) { l1.x0_2.a }!!)
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    @Composable @JvmStatic
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonDefaults.buttonColors(Glue.color(container), Glue.color(content), Glue.color(disabledContainer), Glue.color(disabledContent))

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
     *  iconContentColor, titleContentColor, textContentColor, tonalElevation); mask bits as in the real AlertDialog. */
    @Composable @JvmStatic
    fun alertDialog(onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?,
                    text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
                    textContentColor: Long, tonalElevation: Float, mask: Int) {
        val d = androidx.compose.material3.AlertDialogDefaults
        AlertDialog(onDismissRequest, Glue.content(confirmButton)!!,
            if (bit(mask, 2)) Modifier else Glue.mod(modifier),
            if (bit(mask, 3)) null else Glue.content(dismissButton), null,
            if (bit(mask, 5)) null else Glue.content(title),
            if (bit(mask, 6)) null else Glue.content(text),
            if (bit(mask, 7) || shape == null) d.shape else shape,
            if (bit(mask, 8)) d.containerColor else Glue.color(containerColor),
            if (bit(mask, 9)) d.iconContentColor else Glue.color(iconContentColor),
            if (bit(mask, 10)) d.titleContentColor else Glue.color(titleContentColor),
            if (bit(mask, 11)) d.textContentColor else Glue.color(textContentColor),
            if (bit(mask, 12)) d.TonalElevation else Glue.dp(tonalElevation))
    }

    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     *  containerColor, contentColor, contentWindowInsets, content); the content gets the padding as l1.r0_2. */
    @Composable @JvmStatic
    fun scaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
                 containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, mask: Int) {
        val container = if (bit(mask, 6)) MaterialTheme.colorScheme.background else Glue.color(containerColor)
        Scaffold(if (bit(mask, 0)) Modifier else Glue.mod(modifier),
            (if (bit(mask, 1)) null else Glue.content(topBar)) ?: {},
            (if (bit(mask, 2)) null else Glue.content(bottomBar)) ?: {},
            (if (bit(mask, 3)) null else Glue.content(snackbarHost)) ?: {},
            (if (bit(mask, 4)) null else Glue.content(fab)) ?: {},
            if (bit(mask, 5)) FabPosition.End else when (fabPosition) { 0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End },
            container,
            if (bit(mask, 7)) contentColorFor(container) else Glue.color(contentColor),
            if (bit(mask, 8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            Glue.scoped<PaddingValues>(content) { app.layout.PaddingValues(it) }!!)
    }
}

/** ButtonDefaults values the app reads as plain numbers. */
object ButtonDefaultValues {
    @JvmStatic fun contentPadding(): l1.r0_2 = l1.r0_2(ButtonDefaults.ContentPadding)
    @JvmStatic fun minWidth(): Float = ButtonDefaults.MinWidth.value
    @JvmStatic fun minHeight(): Float = ButtonDefaults.MinHeight.value
}
