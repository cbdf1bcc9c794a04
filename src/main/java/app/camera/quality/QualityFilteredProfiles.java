/*
 * Wraps another profile provider and hides qualities that device quirks mark as problematic for
 * this camera. isSupported first requires the delegate's support, then maps the integer quality to
 * a g_2 through QUALITY_MAP, and qualities with no mapping pass unchanged. getProfile returns null
 * for any quality that isSupported rejects and otherwise defers to the delegate.
 */
package app.camera.quality;

import quirks.SurfaceProcessingQuirk;
import quirks.VideoQualityQuirk;

import java.util.ArrayList;
import java.util.HashMap;

import core.Profile;
import core.ProfileProvider;
import o0.g_2;
import quirks.QuirkRegistry;
import z.z_2;

public final class QualityFilteredProfiles implements ProfileProvider {
   /**
    * Only these six quality codes are checked against quirks; quality 2, for example, is absent,
    * so it is supported whenever the delegate supports it.
    */
   public static final HashMap QUALITY_MAP = new HashMap();
   public final z_2 cameraInfo;
   public final ProfileProvider delegate;
   public final QuirkRegistry quirks;

   static {
      QUALITY_MAP.put(1, g_2.i);
      QUALITY_MAP.put(8, g_2.g);
      QUALITY_MAP.put(6, g_2.f);
      QUALITY_MAP.put(5, g_2.e);
      QUALITY_MAP.put(4, g_2.d);
      QUALITY_MAP.put(0, g_2.h);
   }

   public QualityFilteredProfiles(QuirkRegistry quirks, z_2 cameraInfo, ProfileProvider delegate) {
      this.delegate = delegate;
      this.cameraInfo = cameraInfo;
      this.quirks = quirks;
   }

   @Override
   public final Profile getProfile(int quality) {
      return !this.isSupported(quality) ? null : this.delegate.getProfile(quality);
   }

   @Override
   public final boolean isSupported(int quality) {
      if (!this.delegate.isSupported(quality)) {
         return false;
      } else {
         g_2 targetQuality = (g_2)QUALITY_MAP.get(quality);
         if (targetQuality == null) {
            return true;
         } else {
            ArrayList quirkList = this.quirks.getQuirks(VideoQualityQuirk.class);
            int i = 0;

            for (int n = quirkList.size(); i < n; i++) {
               VideoQualityQuirk quirk = (VideoQualityQuirk) quirkList.get(i);
               // A quirk vetoes the quality when d() is true for this camera and quality, unless
               // it is a SurfaceProcessingQuirk whose b() returns true; null entries are skipped.
               if (quirk != null && quirk.d(this.cameraInfo, targetQuality) && (!(quirk instanceof SurfaceProcessingQuirk) || !((SurfaceProcessingQuirk)quirk).b())
                  )
                {
                  return false;
               }
            }

            return true;
         }
      }
   }
}
