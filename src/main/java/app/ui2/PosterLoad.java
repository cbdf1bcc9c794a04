/*
 * Immutable pair of a Bitmap, which may be null, and a loading flag, with value-style equality.
 * equals and hashCode both use the two fields in the same order, bitmap first, so instances that
 * compare equal also hash alike.
 */
package app.ui2;

import android.graphics.Bitmap;

public final class PosterLoad {

   public final Bitmap bitmap;
   public final boolean loading;

   public PosterLoad(Bitmap bitmap, boolean loading) {
      this.bitmap = bitmap;
      this.loading = loading;
   }

   public final boolean equals(Object other) {

      if(this == other) {
         return true;
      } else if(!(other instanceof PosterLoad)) {
         return false;
      } else {
         PosterLoad that = (PosterLoad)other;
         if(!pa.j_2.a(this.bitmap, that.bitmap)) {
            return false;
         } else {
            return this.loading == that.loading;
         }
      }
   }

   public final int hashCode() {
      Bitmap current = this.bitmap;
      int result;
      if(current == null) {
         result = 0;
      } else {
         result = current.hashCode();
      }

      // The hash is bitmapHash * 31 + Boolean.hashCode(loading), where a null bitmap counts as 0.
      // With no bitmap and loading true, that is 0 * 31 + 1231 = 1231.
      return result * 31 + Boolean.hashCode(this.loading);
   }

   public final String toString() {
      Bitmap current = this.bitmap;
      boolean isLoading = this.loading;
      StringBuilder sb = new StringBuilder("PosterLoad(bitmap=");
      sb.append(current);
      sb.append(", loading=");
      sb.append(isLoading);
      sb.append(")");
      return sb.toString();
   }
}
