/*
 * Creates a VideoView for a file, applying fill and the file's URI, then chooses a start position.
 * It uses seekPosition when that is non-null, otherwise the value in savedPosition, and none if
 * both are null.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import app.analysis.VideoView;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class VideoViewFactory implements Function1 {

   public final boolean fill;
   public final File file;
   public final Integer seekPosition;
   public final e2.g1_2 savedPosition;

   public VideoViewFactory(boolean fill, File file, Integer seekPosition, e2.g1_2 savedPosition) {
      this.fill = fill;
      this.file = file;
      this.seekPosition = seekPosition;
      this.savedPosition = savedPosition;
   }

   public final Object invoke(Object contextArg) {

      Context ctx = (Context)contextArg;
      pa.j_2.e("ctx", ctx);
      VideoView videoView = new VideoView(ctx);
      videoView.setFill(this.fill);
      Uri uri = Uri.fromFile(this.file);
      pa.j_2.d("fromFile(...)", uri);
      videoView.setVideoURI(uri);
      Number position = this.seekPosition;
      if(position == null) {
         position = (Integer)this.savedPosition.getValue();
      }

      // A chosen position is always stored in pendingSeekMs. It is passed to player.p right away
      // only when a player exists and prepared is set.
      if(position != null) {
         int num = position.intValue();
         videoView.pendingSeekMs = num;
         b6.e0_2 player = videoView.player;
         if(player != null && videoView.prepared) {
            int target = 0;
            // Negative positions become 0 for the immediate call; for example, -500 sends 0, while
            // pendingSeekMs keeps -500.
            if(num >= 0) {
               target = num;
            }

            player.p(target, player.w());
         }
      }

      return videoView;
   }
}
