/*
 * Runs one repository action for a session, chosen by kind, then may notify a callback. Kind 0
 * resumes analysis when the session is CANCELED; otherwise it passes the session itself to the
 * callback. Kind 1 resumes analysis and then passes the session id. Kind 2 and every other kind
 * retry analysis and then pass the id.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

public final class SessionRetryAction implements Function0 {

   public final int kind;
   public final CaptureSession session;
   public final SessionRepository repository;
   public final Function1 callback;

   /**
    * This constructor fixes kind at 0, so the callback receives a CaptureSession. With the other
    * constructor, kinds 1 and above pass a String id through the same Function1 type.
    */
   public SessionRetryAction(CaptureSession session, SessionRepository repository, Function1 callback) {
      this.kind = 0;
      this.session = session;
      this.repository = repository;
      this.callback = callback;
   }

   public SessionRetryAction(SessionRepository repository, CaptureSession session, Function1 callback, int kind) {
      this.kind = kind;
      this.session = session;
      this.repository = repository;
      this.callback = callback;
   }

   public final Object invoke() {

      Function1 handler;
      CaptureSession current;
      SessionRepository repo;
      String id;
      switch (kind) {
         case 0:
            handler = this.callback;
            current = this.session;
            // In kind 0 exactly one action runs: a canceled session is resumed without notifying
            // the callback, and any other status only notifies.
            if(current.getStatus() == SessionStatus.CANCELED) {
               this.repository.resumeAnalysis(current);
            } else {
               handler.invoke(current);
            }
            return ba.n_2.a;
         case 1:
            repo = this.repository;
            current = this.session;
            repo.resumeAnalysis(current);
            // The id is read after the repository call returns.
            id = current.getId();
            handler = this.callback;
            handler.invoke(id);
            break;
         case 2:
            repo = this.repository;
            current = this.session;
            repo.retryAnalysis(current);
            id = current.getId();
            handler = this.callback;
            handler.invoke(id);
            break;
         default:
            repo = this.repository;
            current = this.session;
            repo.retryAnalysis(current);
            id = current.getId();
            handler = this.callback;
            handler.invoke(id);
      }

      return ba.n_2.a;
   }
}
