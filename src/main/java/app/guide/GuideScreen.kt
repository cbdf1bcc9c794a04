package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.ui4.ContentFrame
import app.ui4.Divider
import app.ui4.InfoBlock
import app.ui4.PageScaffold
import app.ui4.ScreenHorizontalPadding

/**
 * The recording guide: where to put the phone. Before the first recording it ends with a button
 * that goes on to record (onContinue); from the settings it only goes back.
 */
@Composable
fun GuideScreen(
    step: GuideStep,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onContinue: (() -> Unit)? = null,
) {
    PageScaffold("录制指导", modifier, onBack) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = ScreenHorizontalPadding, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ContentFrame {
                InfoBlock("支架", "约 1.5 米高")
                Divider()
                InfoBlock("半场", "一只筐入画")
                Divider()
                InfoBlock("停录", "自动出进球")
            }
            if (step == GuideStep.FIRST_START && onContinue != null) {
                Spacer(Modifier.height(12.dp))
                PrimaryButton("开始录制", onClick = onContinue, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
