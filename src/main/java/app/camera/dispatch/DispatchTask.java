/*
 * Wraps one of several small callbacks in a Runnable so it can be posted to an executor or
 * handler. The constructor stores an integer selector and two untyped objects, and run() switches
 * on the selector to cast them and perform the matching action. Selectors 0 through 9 each expect
 * a fixed pair of types for payload and argument, and any other value falls to the default branch,
 * which expects a CancelTask and a k_2. The caller must pair kind with objects of the right types,
 * because a mismatch only shows up as a ClassCastException when run() executes.
 */
package app.camera.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import a9.k_2;
import androidx.lifecycle.c0_2;
import audio.AudioFormatBuilder;
import cancellation.Cancelable;
import collect.MediaItemUtil;
import collect.MediaSink;
import collect.ParsedMediaItem;
import completer.ValueCompleter;
import concurrent.ErrorFuture;
import core.ObservableState;
import core.ResultFuture;
import core.ValueSnapshot;
import events.BuilderRunnable;
import futures.CancelTask;
import mediaitem.ClippingBuilder;
import mediaitem.ClippingConfig;
import mediaitem.MediaItemBuilder;
import app.media3.DataBuffer;
import preview.PreviewSession;
import support.Handler2;
import support.StateHolder;
import t5.d0_2;
import transform.CompositionHolder;
import transform.CompositionSession;
import transform.EditedSequence;
import transform.MediaSourceBuilder;
import transform.MediaSourceConfig;
import transform.SequenceBuilder;
import transform.SequenceState;
import transform.SourceConfig;
import transform.TrackConfig;
import w5.j_2;
import w5.y_2;
import y0.h_2;
import z.f1_2;
import z.o0_2;

public final class DispatchTask implements Runnable {
   /**
    * Selects the branch taken in run(), and with it how payload and argument are cast.
    */
   public final int kind;

   /**
    * First operand of the selected branch, such as a listener, session, future or surface.
    */
   public final Object payload;
   /**
    * Second operand, usually the value being delivered or the callback that should receive it.
    */
   public final Object argument;

   /**
    * Parameter order is payload, kind, argument, which is not the order the fields are declared
    * in.
    */
   public DispatchTask(Object payload, int kind, Object argument) {
      this.kind = kind;
      this.payload = payload;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Kind 0 forwards the argument straight to the listener.
         case 0:
            ((ValueListener) this.payload).onValue((Value) this.argument);
            return;
         case 1: {
            LoadMakesTask oldListener = (LoadMakesTask) this.payload;
            Value notification = (Value) this.argument;
            ((h_2) oldListener.target).g0.onValue(notification);
            return;
         }
         case 2: {
            PreviewSession session = (PreviewSession) this.payload;
            Value notification = (Value) this.argument;
            // Kind 2 clears the remembered value and listener only when the notification is the
            // very same instance (reference equality), so a newer value stored in the meantime is
            // kept.
            Value oldNotificationx = session.lastValue;
            if (oldNotificationx != null && oldNotificationx == notification) {
               session.lastValue = null;
               session.lastListener = null;
            }

            // The subscription is cancelled whether or not the identity check matched; nulling the
            // field afterwards makes a repeated run skip this step.
            Cancelable subscription = session.cancelable;
            if (subscription != null) {
               subscription.cancel();
               session.cancelable = null;
            }
            return;
         }
         case 3: {
            ResultFuture future = (ResultFuture) this.payload;
            f1_2 callback = (f1_2) this.argument;

            try {
               // Declares the checked exceptions handled below.
               if (false) {
                  throw (ExecutionException) null;
               }
               if (false) {
                  throw (InterruptedException) null;
               }
               // Kind 3 hands the holder's target to the callback, and either checked exception is
               // routed to onError instead of escaping run().
               Object result = future.holder.target;
               callback.a(result);
            } catch (ExecutionException exception) {
               callback.onError(exception);
            } catch (InterruptedException exception) {
               callback.onError(exception);
            }
            return;
         }
         case 4: {
            o0_2 surface = (o0_2) this.payload;
            String stackTraceString = (String) this.argument;

            try {
               // Kind 4 calls get() on the surface's e field; only if that returns normally is
               // e(...) called with the message, the decremented static counter n and the current
               // value of m.
               surface.e.get();
               surface.e(
                  "Surface terminated",
                  o0_2.n.decrementAndGet(),
                  o0_2.m.get()
               );
               return;
            } catch (Exception exception) {
               // The stack trace string is used only on this failure path; the exception is logged
               // and then rethrown as IllegalArgumentException.
               Logger2.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTraceString);
               // The c and b fields are read while holding the a_3 lock, so the message reflects
               // their values together.
               synchronized (surface.a_3) {
                  throw new IllegalArgumentException(
                     String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface,
                        surface.c,
                        surface.b
                     ),
                     exception
                  );
               }
            }
         }
         case 5:
            ((c0_2) ((DataBuffer) this.payload).target).f((ObservableState) this.argument);
            return;
         case 6: {
            DataBuffer unwrapper = (DataBuffer) this.payload;
            ValueCompleter completer = (ValueCompleter) this.argument;
            // Kind 6: c() returning null means no value exists yet, so the completer fails;
            // otherwise it completes with the snapshot's value.
            ValueSnapshot valueWrapper = (ValueSnapshot) ((c0_2) unwrapper.target).c();
            if (valueWrapper == null) {
               completer.fail(new IllegalStateException("Observable has not yet been initialized with a value."));
            } else {
               completer.complete(valueWrapper.value);
            }
            break;
         }
         case 7: {
            ObservableState mediator = (ObservableState) this.payload;
            ValueSnapshot oldValue = (ValueSnapshot) this.argument;
            // Kind 7 delivers to the consumer only while the active flag is set, so a task queued
            // before deactivation delivers nothing.
            if (mediator.active.get()) {
               Object value = oldValue.value;
               mediator.target.accept(value);
            }
            break;
         }
         case 8: {
            AudioFormatBuilder loader = (AudioFormatBuilder) this.payload;
            SourceConfig sequence = (SourceConfig) this.argument;
            ((Handler2) loader.target).dispatch(-1, new BuilderRunnable(loader, sequence));
            return;
         }
         case 9: {
            CompositionHolder step = (CompositionHolder) this.payload;
            MediaSink sequenceStates = (MediaSink) this.argument;
            LoadMakesTask firstItemStartTimeUs = step.owner;
            // Kind 9 merges a snapshot of the incoming sink into the session's state holder and
            // clears pending before acting on session.state.
            ParsedMediaItem endTimeUs = sequenceStates.snapshot();
            CompositionSession session = (CompositionSession) firstItemStartTimeUs.target;
            StateHolder editedMediaItemSequences = session.stateHolder;
            ((MediaSink) editedMediaItemSequences.target).merge(endTimeUs);
            session.pending = null;
            SequenceBuilder compositionSequences;

            // States 0, 4, 7 and any unlisted value call advance and return; state 1 moves to 2
            // and rebuilds the sequences below.
            switch (session.state) {
               case 1:
                  session.state = 2;
                  compositionSequences = session.builder;
                  break;
               case 0:
               default:
                  CompositionSession.advance(session);
                  return;
               case 2:
                  session.sequenceState = null;
                  session.state = 3;
                  long sequenceEndOffset = SequenceState.endOffset;
                  throw null;
               case 3:
                  session.state = 4;
                  throw null;
               case 4:
               case 7:
                  CompositionSession.advance(session);
                  return;
               case 5:
                  session.state = 6;
                  SequenceBuilder mediaSources = session.builder;
                  MediaSourceConfig mediaSource = (MediaSourceConfig) ((EditedSequence) ((MediaItemUtil) mediaSources.sequences).get(0)).mediaItems.get(0);
                  throw null;
               case 6:
                  // State 6 sets the holder's status to 1 before advancing.
                  editedMediaItemSequences.status = 1;
                  CompositionSession.advance(session);
                  return;
            }

            // The rebuilt list is stored on this copy of the builder, while the loop reads the
            // sequences of the original.
            SequenceBuilder compositionSequencesx = compositionSequences.copy();
            List<EditedSequence> playingSequences = new ArrayList<>();

            for (int i = 0; i < ((MediaItemUtil) compositionSequences.sequences).size(); i++) {
               EditedSequence sequence = (EditedSequence) ((MediaItemUtil) compositionSequences.sequences).get(i);
               ParsedMediaItem mediaItems = sequence.mediaItems;
               List<MediaSourceConfig> loadedConfigs = new ArrayList<>();

               // Each item is rebuilt with video turned on; only the first item of each sequence
               // also gets a new clipping start.
               for (int j = 0; j < mediaItems.count; j++) {
                  MediaSourceConfig config = (MediaSourceConfig) mediaItems.get(j);
                  MediaSourceBuilder loadedConfig = config.toBuilder();
                  d0_2 mediaItem = config.mediaItem;
                  if (j == 0) {
                     ClippingBuilder mediaItemBuilder = mediaItem.e.buildBuilder();
                     long startTimeUs = mediaItem.e.startPositionMs;
                     // The start position is converted through y_2.L and y_2.D, and the result is
                     // passed to j_2.e as a non-negativity condition before being stored as
                     // startPositionUs.
                     long startUs = y_2.D(startTimeUs + y_2.L(0L));
                     j_2.e(startUs >= 0L);
                     mediaItemBuilder.startPositionUs = startUs;
                     ClippingConfig newClippingConfiguration = new ClippingConfig(mediaItemBuilder);
                     MediaItemBuilder newMediaItem = mediaItem.a();
                     newMediaItem.clippingConfiguration = newClippingConfiguration.build();
                     loadedConfig.mediaItem = newMediaItem.build();
                  }

                  loadedConfig.video = true;
                  d0_2 newMediaSource = loadedConfig.mediaItem;
                  boolean video = loadedConfig.video;
                  boolean audio = loadedConfig.audio;
                  long offsetUs = loadedConfig.offsetUs;
                  int trackType = loadedConfig.trackType;
                  TrackConfig trackConfig = loadedConfig.trackConfig;
                  // Every field of the builder is copied into a new MediaSourceConfig, so both the
                  // clipping change and the video flag are carried into it.
                  loadedConfigs.add(new MediaSourceConfig(newMediaSource, video, audio, offsetUs, trackType, trackConfig));
               }

               LoadMakesTask playableMediaItems = new LoadMakesTask(loadedConfigs);
               playingSequences.add(new EditedSequence(playableMediaItems));
            }

            // The non-empty flag is passed to j_2.d together with the message about an empty
            // composition.
            boolean isRepeating = !playingSequences.isEmpty();
            j_2.d("The composition must contain at least one EditedMediaItemSequence.", isRepeating);
            compositionSequencesx.sequences = MediaItemUtil.of(playingSequences);
            compositionSequencesx.build();
            SequenceState sequenceState = session.sequenceState;
            // The status must be 1, as checked through j_2.l, before it is set to 2.
            boolean isUnprepared = sequenceState.status == 1;
            j_2.l(isUnprepared);
            sequenceState.status = 2;
            throw null;
         }
         default: {
            CancelTask source = (CancelTask) this.payload;
            k_2 destination = (k_2) this.argument;
            // Default branch: the destination is cancelled if the source's result is an
            // ErrorFuture; otherwise input.compute() is passed to destination.k.
            if (source.source.result instanceof ErrorFuture) {
               destination.cancel(true);
            } else {
               destination.k(source.input.compute());
            }
         }
      }
   }
}
