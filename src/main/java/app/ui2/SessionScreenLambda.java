/*
 * Composable content with three modes set by the constructor used. Kind 0 shows SessionListScreen.
 * Kind 1 shows ReelUi.reelDialog. Kind 2 renders an ItemRow whose action is an
 * app.state.ActionLambda. The untyped fields hold different things per kind and are cast back in
 * invoke, so each constructor's assignments must match the casts in its branch.
 */
package app.ui2;

import app.analysis.PlayerViewModel;
import app.ui3.ReelUi;
import app.ui4.ButtonRole;
import app.ui4.ScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

public final class SessionScreenLambda implements Function2 {

   public final int kind;
   /**
    * Holds a y8.l_2 source for kind 0, a PlayerViewModel for kind 1 and the String text for kind
    * 2.
    */
   public final Object subject;
   /**
    * Holds a modifier for kind 0, a CaptureSession for kind 1 and a PlayerViewModel for kind 2.
    */
   public final Object target;
   public final SessionRepository repository;
   /**
    * Holds a Function0 for kinds 0 and 1, and the second state holder for kind 2.
    */
   public final Object action;
   /**
    * Holds a Function1 for kinds 0 and 1, and a ClipPosition for kind 2.
    */
   public final Object handler;
   /**
    * Holds a Function1 for kinds 0 and 1, and the first state holder for kind 2.
    */
   public final Object secondHandler;

   /**
    * This is the kind 1 constructor; mask is not stored.
    */
   public SessionScreenLambda(PlayerViewModel viewModel, CaptureSession session, SessionRepository repository, Function1 handler, Function1 secondHandler, Function0 action, int mask) {
      this.kind = 1;
      this.subject = viewModel;
      this.target = session;
      this.repository = repository;
      this.handler = handler;
      this.secondHandler = secondHandler;
      this.action = action;
   }

   public final Object invoke(Object composerArg, Object changedArg) {

      switch (kind) {
         case 0: {
            y8.l_2 source = (y8.l_2)subject;
            q2.q_2 modifier = (q2.q_2)target;
            Function1 onFirst = (Function1)handler;
            Function0 onAction = (Function0)action;
            Function1 onSecond = (Function1)secondHandler;
            e2.s_2 composer = (e2.s_2)composerArg;
            // Kind 0 always passes e2.b_2.D(27649) and kind 1 always passes e2.b_2.D(1). Only kind
            // 2 reads changedArg.
            int changedFlags = e2.b_2.D(27649);
            // SessionListScreen takes onAction before onSecond, which is not the order in which
            // the fields are read into locals.
            SessionScreensKt.SessionListScreen(repository, source, modifier, onFirst, onAction, onSecond, composer, changedFlags);
            break;
         }
         case 1: {
            PlayerViewModel viewModel = (PlayerViewModel)subject;
            CaptureSession session = (CaptureSession)target;
            Function1 onFirst = (Function1)handler;
            Function1 onSecond = (Function1)secondHandler;
            Function0 onAction = (Function0)action;
            e2.s_2 composer = (e2.s_2)composerArg;
            int changedFlags = e2.b_2.D(1);
            ReelUi.reelDialog(viewModel, session, repository, onFirst, onSecond, onAction, composer, changedFlags);
            break;
         }
         default: {
            String text = (String)subject;
            PlayerViewModel viewModel = (PlayerViewModel)target;
            app.capture.ClipPosition inputState = (app.capture.ClipPosition)handler;
            e2.g1_2 firstState = (e2.g1_2)secondHandler;
            e2.g1_2 secondState = (e2.g1_2)action;
            e2.s_2 composer = (e2.s_2)composerArg;
            int changed = ((Integer)changedArg).intValue();
            if(composer.Q(changed & 1, (changed & 3) != 2)) {
               ButtonRole variant = ButtonRole.Default;
               SessionRepository sessionRepository = repository;
               boolean invalid = false;

               // Only repository, text and viewModel are checked here. A change to the three state
               // holders alone keeps the ActionLambda instance built earlier.
               invalid |= composer.h(sessionRepository);
               invalid |= composer.f(text);
               invalid |= composer.h(viewModel);
               Object remembered = composer.N();
               if (invalid || remembered == e2.l_2.a) {
                  // Both state holders are cast from e2.g1_2 to app.capture.MutableState. A holder
                  // of another type throws ClassCastException, and only when a rebuild runs.
                  remembered = new app.state.ActionLambda(sessionRepository, text, viewModel, inputState, (app.capture.MutableState)firstState, (app.capture.MutableState)secondState);
                  composer.k0(remembered);
               }

               // The label is a fixed string literal, not taken from text.
               ScreensKt.ItemRow("添加", variant, (Function0)remembered, composer, 54);
            } else {
               composer.T();
            }

            // Kind 2 returns here; the shared return after the switch serves kinds 0 and 1.
            return ba.n_2.a;
         }
      }

      return ba.n_2.a;
   }

   /**
    * This is the kind 2 constructor; firstState goes into secondHandler and secondState into
    * action, matching the casts in invoke.
    */
   public SessionScreenLambda(SessionRepository repository, String text, PlayerViewModel viewModel, app.capture.ClipPosition inputState, e2.g1_2 firstState, e2.g1_2 secondState) {
      this.kind = 2;
      this.repository = repository;
      this.subject = text;
      this.target = viewModel;
      this.handler = inputState;
      this.secondHandler = firstState;
      this.action = secondState;
   }

   /**
    * This is the kind 0 constructor; mask is not stored.
    */
   public SessionScreenLambda(SessionRepository repository, y8.l_2 source, q2.q_2 modifier, Function1 handler, Function0 action, Function1 secondHandler, int mask) {
      this.kind = 0;
      this.repository = repository;
      this.subject = source;
      this.target = modifier;
      this.handler = handler;
      this.action = action;
      this.secondHandler = secondHandler;
   }

}
