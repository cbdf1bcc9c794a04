/*
 * Builds the default image analysis configuration once, at class load. It holds a 640x480 size,
 * priority 1, mode 0, a resolution selector that falls back to Sizes.BASE_SIZE, and dynamic range
 * t_2.d, all merged into a t0_2.
 */
package app.camera.dispatch;

import android.util.Size;

import core.CaptureOptions;
import core.Config2;
import core.DynamicRangeOptions;
import core.MutableOptions;
import core.OptionKey;
import core.OptionsMerger;
import dimensions.Sizes;
import l0.a_2;
import l0.b_2;
import l0.c_2;
import options.OptionsBuilder;
import app.camera.dispatch.t_2;
import z.t0_2;

public final class ImageAnalysisDefaults {
   public static final t0_2 DEFAULT_CONFIG;

   static {
      Size size = new Size(640, 480);
      Size fallbackSize = Sizes.BASE_SIZE;
      // The strategy pairs the fallback size with rule value 1 and is combined with filter a_2.a
      // to form the selector.
      c_2 strategy = new c_2();
      strategy.a = fallbackSize;
      strategy.b = 1;
      a_2 filter = a_2.a;
      b_2 selector = new b_2(filter, strategy);
      OptionsBuilder builder = new OptionsBuilder(1);
      OptionKey sizeOption = CaptureOptions.SIZE_OPTION;
      MutableOptions mutableOptions = builder.options;
      // The explicit 640x480 size is stored alongside the selector; video capture defaults set no
      // such size.
      mutableOptions.put(sizeOption, size);
      mutableOptions.put(Config2.PRIORITY_OPTION, 1);
      mutableOptions.put(CaptureOptions.MODE_OPTION, 0);
      mutableOptions.put(CaptureOptions.SELECTOR_OPTION, selector);
      t_2 dynamicRange = t_2.d;
      if (!dynamicRange.equals(dynamicRange)) {
         throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
      }
      mutableOptions.put(DynamicRangeOptions.DYNAMIC_RANGE, dynamicRange);
      DEFAULT_CONFIG = new t0_2(OptionsMerger.copyOf(mutableOptions));
   }
}
