// The avatars of the reel's sheets: a player's portrait (the JPEG addPlayer or the attribution pass
// wrote) and the 识别中 placeholder; each is handed to ReelUi as composable content (the 添加球员 icon is
// LoadingIndicatorContent).
package app.ui3

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui4.ColorPalette
import java.io.File
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.HighlightFilter
import net.zaltalio.hoopclip.data.SessionPlayer
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.ShotEvent

/** A player's portrait in a circle of [size] dp, ringed when [selected]; a grey circle until there is one. */
@Composable
fun PortraitAvatar(file: File, size: Float, selected: Boolean) {
    val bitmap = remember(file.path, file.lastModified()) {
        if (file.exists()) BitmapFactory.decodeFile(file.path)?.asImageBitmap() else null
    }
    val base = Modifier.size(size.dp).clip(CircleShape).background(Color(ColorPalette.surfaceVariant.toULong()))
    Box(if (selected) base.border(2.dp, Color(ColorPalette.accent.toULong()), CircleShape) else base, contentAlignment = Alignment.Center) {
        if (bitmap != null) Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

/** Composable content given to ReelUi from Java: runs [content] with the composer it is called with. */
abstract class ReelContent : Function2<Any?, Any?, Any?> {
    abstract val content: @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as Function2<Composer, Int, Unit>).invoke(e2.s_2.unwrap(composer), 0)
        return Unit
    }
}

/** The avatar of a player in the filter bar, ringed while that player's filter is chosen. */
class PlayerChipAvatar(
    repo: SessionRepository, session: CaptureSession, player: SessionPlayer, avatarSize: Float,
    filter: HighlightFilter, playerFilter: HighlightFilter,
) : ReelContent() {
    override val content: @Composable () -> Unit = {
        PortraitAvatar(repo.portraitFile(session.id, player), avatarSize, filter == playerFilter)
    }
}

object ReelUiSingletons {
    /** The 识别中 avatar: a spinner. */
    @JvmField
    val scanningAvatar: m2.t_2 = m2.t_2(-1311563742, object : ReelContent() {
        override val content: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) }
    }, false)
}
