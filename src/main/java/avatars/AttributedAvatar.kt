package avatars

import androidx.compose.runtime.Composable
import app.ui3.PortraitAvatar
import app.ui3.ReelContent
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.SessionPlayer
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.ShotEvent

/** A player's avatar in the attribution sheet, ringed when the make is attributed to that player. */
class AttributedAvatar(repo: SessionRepository, session: CaptureSession, player: SessionPlayer, event: ShotEvent) : ReelContent() {
    override val content: @Composable () -> Unit = {
        PortraitAvatar(repo.portraitFile(session.id, player), 40f, event.playerId == player.id)
    }
}
