/*
 * Packs many small one-argument functions into one Function1, selected by kind. Kind 0 rebuilds a
 * SaveableStateStore from a map, and kinds 3 to 10 forward to SessionRepository helpers. Kind 11
 * notifies snapshot write observers, and kind 15 draws two rings and a rounded square. Other kinds
 * cover identity, constant and null checks, grid spans, item keys, random ints, content
 * descriptions and picking a JobElement from a context element. Each kind casts var1 to its own
 * type, so callers must pass a matching argument.
 */
package app.state;

import app.common.CornerRadii;

import app.context.ContextElement;

import kotlin.Unit;

import app.coroutines.JobElement;

import app.draw.DrawScope;
import app.draw.Stroke;

import app.geometry.Sizes;

import app.graphics.Colors;
import app.graphics.GraphicsLayerScope;

import app.lazy.GridSpan;
import app.lazy.LazyItemScope;

import app.measure.SizeFactory;

import app.offset.Offsets;

import app.random.RandomSource;

import app.semantics.SemanticsProps;
import app.semantics.SemanticsReceiver;

import app.snapshot.Snapshot;
import app.snapshot.SnapshotState;

import app.span.SpanMath;

import app.theme.Palette;

import app.widgets.Dimens;
import app.ui3.Keyed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

public final class SelectorFunction implements Function1 {
   /**
    * Any value without its own case, including those above 26 and negative ones, takes the
    * JobElement branch.
    */
   public final int kind;

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         Map var2 = (Map)var1;
         return new SaveableStateStore(var2);
      // Kinds 1 and 2 return the argument unchanged and accept every value, respectively.
      case 1:
         return var1;
      case 2:
         return Boolean.TRUE;
      case 3:
         return SessionRepository.markReady((CaptureSession)var1);
      case 4:
         return SessionRepository.markCanceled((CaptureSession)var1);
      case 5:
         return SessionRepository.markResumeFailed((CaptureSession)var1);
      case 6:
         return SessionRepository.markAnalyzingForResume((CaptureSession)var1);
      case 7:
         return SessionRepository.markAnalyzingForRecovery((CaptureSession)var1);
      case 8:
         return SessionRepository.markRetryFailed((CaptureSession)var1);
      case 9:
         return SessionRepository.noopAttributionProgress((Double)var1);
      case 10:
         return SessionRepository.markAnalyzingSession((CaptureSession)var1);
      case 11:
         // Notifies every registered observer under the shared lock.
         synchronized(SnapshotState.lock) {
            List observers = (List)SnapshotState.writeObservers;
            int size = observers.size();
            // Observers are called in list order while the lock is held.
            for(int index = 0; index < size; ++index) {
               ((Function1)observers.get(index)).invoke(var1);
            }
         }

         return Unit.INSTANCE;
      case 12:
         Snapshot snapshot = (Snapshot)var1;
         SelectorFunction defaultObserver = SnapshotState.defaultObserver;
         return Unit.INSTANCE;
      case 13:
         return Unit.INSTANCE;
      case 14:
         return Unit.INSTANCE;
      case 15:
         DrawScope scope = (DrawScope)var1;
         float half = 2;
         float strokeWidth = 4;
         // Both circles use the same radius, half the smaller side, and a 4 dp stroke converted to
         // pixels; the second one, in the accent ring colour, is drawn over the first.
         DrawScope.drawCircleDefault(scope, Colors.ringColor, Sizes.minDimension(scope.getSize()) / half, 0L, new Stroke(scope.toPx(strokeWidth), 0.0F, 0, 0, 30), 108);
         DrawScope.drawCircleDefault(scope, Colors.ringAccent, Sizes.minDimension(scope.getSize()) / half, 0L, new Stroke(scope.toPx(strokeWidth), 0.0F, 0, 0, 30), 108);
         long accent = Palette.accentColor;
         float centerX = Sizes.width(scope.getSize()) / half;
         float inset = 15;
         // The 30 dp square starts 15 dp up and left of the centre, so it is centred. For a 100 px
         // canvas at density 1, topLeft is (35, 35) and the square ends at (65, 65).
         long topLeft = Offsets.pack(centerX - scope.toPx(inset), Sizes.height(scope.getSize()) / half - scope.toPx(inset));
         float squareSize = 30;
         long size = SizeFactory.pack(scope.toPx(squareSize), scope.toPx(squareSize));
         float corner = scope.toPx(8);
         DrawScope.drawRoundRectDefault(scope, accent, topLeft, size, CornerRadii.of(corner, corner), null, 240);
         return Unit.INSTANCE;
      case 16:
         float spacing = Dimens.spacing;
         return Unit.INSTANCE;
      case 17:
         GraphicsLayerScope layer = (GraphicsLayerScope)var1;
         // The strategy and its mutation bit 0x8000 are written only when the strategy is not
         // already 1.
         if (layer.compositingStrategy != 1) {
            layer.mutatedFields |= 0x8000;
            layer.compositingStrategy = 1;
         }

         return Unit.INSTANCE;
      case 18:
         // Kinds 18 and 20 give an item that spans the full grid width.
         return new GridSpan(SpanMath.pack(LazyItemScope.fullSpan));
      case 19:
         Keyed item = (Keyed)var1;
         return item.getKey();
      case 20:
         return new GridSpan(SpanMath.pack(LazyItemScope.fullSpan));
      case 21:
         // nextInt(2147418112) gives 0 to 2147418111, so the result runs from 65536 to 2147483647,
         // which is Integer.MAX_VALUE.
         return RandomSource.sharedRandom.getRandom().nextInt(2147418112) + 65536;
      case 22:
         return var1 == null;
      case 23:
         // Kinds 23 to 25 each set a fixed content description on the semantics receiver.
         SemanticsProps.setContentDescription((SemanticsReceiver)var1, "\u66f4\u6362\u5934\u50cf");
         return Unit.INSTANCE;
      case 24:
         SemanticsProps.setContentDescription((SemanticsReceiver)var1, "\u4fee\u6539\u6635\u79f0");
         return Unit.INSTANCE;
      case 25:
         SemanticsProps.setContentDescription((SemanticsReceiver)var1, "\u4fee\u6539\u7b80\u4ecb");
         return Unit.INSTANCE;
      case 26:
         return Unit.INSTANCE;
      default:
         ContextElement var4 = (ContextElement)var1;
         // Returns the element only when it is a JobElement, otherwise null.
         return var4 instanceof JobElement ? (JobElement)var4 : null;
      }
   }

   public SelectorFunction(int var1) {
      this.kind = var1;
   }
}
