package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.ui4.ContentFrame
import app.ui4.Divider
import app.ui4.InfoBlock
import app.ui4.PageScaffold
import app.ui4.ScreenHorizontalPadding

/**
 * The recording guide: where to put the phone. From the settings it ends with 完成 (back); otherwise
 * with 开始录制 (onContinue), and before the first recording also with 跳过, which goes on the same way.
 */
@Composable
fun GuideScreen(
    step: GuideStep,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onContinue: () -> Unit = {},
) {
    PageScaffold("录制指导", modifier, onBack) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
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
            ContentFrame {
                InfoBlock("分辨率", "1080p 30 帧")
                Divider()
                InfoBlock("机位", "半场支架，一只筐")
                Divider()
                InfoBlock("识别", "预览低频识别打头阵，原片停录后复核")
                Divider()
                InfoBlock("上传", "辅助入口，相册里的半场录像")
            }
            Spacer(Modifier.height(12.dp))
            if (step == GuideStep.SETTINGS) {
                PrimaryButton("完成", onClick = onBack, modifier = Modifier.fillMaxWidth())
            } else {
                PrimaryButton("开始录制", onClick = onContinue, modifier = Modifier.fillMaxWidth())
                if (step == GuideStep.FIRST_START) {
                    SecondaryButton("跳过", onClick = onContinue, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
