/*
 * Draws one settings row: a title and subtitle stacked on the left and a text button on the right,
 * with colours and the horizontal padding taken from the HoopTheme tokens. The button does nothing
 * itself; it only calls the onClick it is given.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import l1.Glue

/** A row with a title and subtitle on the left and a text button with the label, calling onClick, on the right. */
@Composable
fun ActionRow(title: String, subtitle: String, label: String, onClick: () -> Unit, modifier: Modifier?) {
    Row(
        Glue.mod(modifier)
            .fillMaxWidth()
            .padding(horizontal = RowHorizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left over after the button has been measured,
        // so a long subtitle wraps instead of pushing the button out of the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = HoopText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = HoopSecondary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        TextButton(onClick = onClick) {
            Text(label, color = HoopAccent, fontWeight = FontWeight.SemiBold)
        }
    }
}
