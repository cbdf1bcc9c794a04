/*
 * Lets the user set how many whole seconds a clip keeps before and after each make. Both values
 * come from AppPreferences as collected state, and each slider writes its value straight back
 * through the preference setter. The new value then arrives through the same state and redraws the
 * label and the summary row.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import net.zaltalio.hoopclip.data.AppPreferences

/** Seconds kept before and after each make in a clip, in whole seconds within the preference ranges. */
@Composable
fun ClipLengthScreen(
    preferences: AppPreferences,
    modifier: Modifier,
    onBack: () -> Unit,
) {
    // collectAsState recomposes the screen whenever the preference changes, including after this
    // screen's own setter calls.
    val preRollSeconds by preferences.preRollSeconds.collectAsState()
    val postRollSeconds by preferences.postRollSeconds.collectAsState()
    PageScaffold("切片时长", modifier, onBack) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = ScreenHorizontalPadding, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
        ) {
            MenuItem("切片时长", preferences.clipSummary(preRollSeconds, postRollSeconds))
            ContentFrame {
                SecondsSlider("进球前", preRollSeconds, AppPreferences.PRE_ROLL_RANGE) { preferences.setPreRollSeconds(it) }
                Divider()
                SecondsSlider("进球后", postRollSeconds, AppPreferences.POST_ROLL_RANGE) { preferences.setPostRollSeconds(it) }
            }
        }
    }
}

@Composable
private fun SecondsSlider(
    label: String,
    seconds: Double,
    range: ClosedFloatingPointRange<Double>,
    onChange: (Double) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = RowHorizontalPadding, vertical = 12.dp)) {
        // toInt truncates, but onValueChange only ever writes rounded values, so the label shows
        // the stored whole number.
        Text("$label ${seconds.toInt()} 秒", color = HoopText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // steps counts the stops between the two ends. For a range of 2 to 8 it is 5, which gives
        // seven stops at 2, 3 and so on up to 8. onValueChange also rounds, so a drag position of
        // 3.6 is stored as 4.0.
        Slider(
            value = seconds.toFloat(),
            onValueChange = { onChange(it.roundToInt().toDouble()) },
            valueRange = range.start.toFloat()..range.endInclusive.toFloat(),
            steps = (range.endInclusive - range.start).toInt() - 1,
            colors = SliderDefaults.colors(thumbColor = HoopAccent, activeTrackColor = HoopAccent, inactiveTrackColor = HoopMuted),
        )
    }
}
