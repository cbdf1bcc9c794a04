/*
 * Value holder for one day's sessions: a dayStart timestamp, a title, a subtitle and the session
 * list. equals compares dayStart, title, subtitle and sessions in that order and stops at the
 * first mismatch. hashCode folds the same four fields together, so equal groups hash alike.
 */
package app.ui2;

import java.util.List;

import net.zaltalio.hoopclip.analysis.AnalysisUtils;

public final class SessionDayGroup {

   public final long dayStart;
   public final String title;
   public final String subtitle;
   public final List sessions;

   public SessionDayGroup(long dayStart, String title, String subtitle, List sessions) {
      // Title and subtitle are passed to pa.j_2.e with their names before any field is assigned;
      // dayStart and sessions are not.
      pa.j_2.e("title", title);
      pa.j_2.e("subtitle", subtitle);
      this.dayStart = dayStart;
      this.title = title;
      this.subtitle = subtitle;
      this.sessions = sessions;
   }

   public final boolean equals(Object other) {

      if(this == other) {
         return true;
      } else if(!(other instanceof SessionDayGroup)) {
         return false;
      } else {
         SessionDayGroup that = (SessionDayGroup)other;
         if(this.dayStart != that.dayStart) {
            return false;
         } else if(!pa.j_2.a(this.title, that.title)) {
            return false;
         } else if(!pa.j_2.a(this.subtitle, that.subtitle)) {
            return false;
         } else {
            return pa.j_2.a(this.sessions, that.sessions);
         }
      }
   }

   public final int hashCode() {
      // The hash starts from Long.hashCode(dayStart) * 31 and combines title, then subtitle, with
      // factor 31. sessions.hashCode() is added last without a further multiply. Reordering these
      // steps changes every hash value.
      int result = AnalysisUtils.combineHash(this.title, Long.hashCode(this.dayStart) * 31, 31);
      result = AnalysisUtils.combineHash(this.subtitle, result, 31);
      // sessions is dereferenced directly here, so a null list throws NullPointerException.
      return this.sessions.hashCode() + result;
   }

   public final String toString() {
      long start = this.dayStart;
      String currentTitle = this.title;
      String currentSubtitle = this.subtitle;
      List currentSessions = this.sessions;
      StringBuilder sb = new StringBuilder("SessionDayGroup(dayStart=");
      sb.append(start);
      sb.append(", title=");
      sb.append(currentTitle);
      sb.append(", subtitle=");
      sb.append(currentSubtitle);
      sb.append(", sessions=");
      sb.append(currentSessions);
      sb.append(")");
      return sb.toString();
   }
}
