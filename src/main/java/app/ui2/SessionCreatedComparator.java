/*
 * Compares values in reverse argument order, as the comment on compare notes. Kind 0 expects
 * Number elements and compares their long values. Every other kind expects CaptureSession elements
 * and compares getCreatedAt. A list whose element type does not match the kind throws
 * ClassCastException.
 */
package app.ui2;

import java.util.Comparator;

import net.zaltalio.hoopclip.data.CaptureSession;

public final class SessionCreatedComparator implements Comparator {

   public final int kind;

   public SessionCreatedComparator(int kind) {
      this.kind = kind;
   }

   // Arguments are swapped so that newer values come first.
   public final int compare(Object first, Object second) {

      switch (kind) {
         case 0:
            return ca.a0_2.s(((Number)second).longValue(), ((Number)first).longValue());
         case 1:
            return ca.a0_2.s(((CaptureSession)second).getCreatedAt(), ((CaptureSession)first).getCreatedAt());
         default:
            return ca.a0_2.s(((CaptureSession)second).getCreatedAt(), ((CaptureSession)first).getCreatedAt());
      }
   }
}
