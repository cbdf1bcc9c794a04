package app.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui4.ColorPalette
import app.ui4.HoopAccent
import app.ui4.HoopSecondary
import app.ui4.HoopText

/** The filled accent button of a page's main action. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier.height(ColorPalette.buttonHeight.dp),
        enabled = enabled,
        shape = RoundedCornerShape(ColorPalette.cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = HoopAccent, contentColor = HoopText),
    ) {
        Text(text, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}

/** The plain text button beside a primary button. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier.height(ColorPalette.buttonHeight.dp)) {
        Text(text, color = HoopSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/** A tab's large page title. */
@Composable
fun LargeTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = HoopText, fontSize = 32.sp, fontWeight = FontWeight.Black)
}
