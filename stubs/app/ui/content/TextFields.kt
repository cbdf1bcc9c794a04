// Adapter: the real material3 OutlinedTextField behind u3_2.a (renamed values in, real ones out).
package app.ui.content

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import l1.Glue

object TextFields {
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun outlined(value: String, onValueChange: Function1<*, *>, modifier: q2.q_2?, readOnly: Boolean, label: Any?, placeholder: Any?,
                 leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, minLines: Int, maxLines: Int, shape: Shape?, colors: x5_2) {
        // Here singleLine follows maxLines == 1 and a minLines of 0 becomes 1; the real
        // OutlinedTextField takes singleLine separately, defaulting to false.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = Glue.mod(modifier),
            enabled = enabled,
            readOnly = readOnly,
            label = Glue.content(label),
            placeholder = Glue.content(placeholder),
            leadingIcon = Glue.content(leadingIcon),
            trailingIcon = Glue.content(trailingIcon),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = if (minLines > 0) minLines else 1,
            shape = shape ?: OutlinedTextFieldDefaults.shape,
            colors = colors.real,
        )
    }
}
