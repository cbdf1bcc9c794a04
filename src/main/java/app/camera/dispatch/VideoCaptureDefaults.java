/*
 * Builds the shared video capture defaults once, at class load. They hold priority 2, mode 0, a
 * resolution selector made from preset strategy c_2.c and filter a_2.a, and dynamic range t_2.c,
 * merged into an ImmutableConfig.
 */
package app.camera.dispatch;

import core.CaptureOptions;
import core.Config2;
import core.DynamicRangeOptions;
import core.ImmutableConfig;
import core.MutableOptions;
import core.OptionKey;
import core.OptionsMerger;
import l0.a_2;
import l0.b_2;
import l0.c_2;
import options.OptionsBuilder;
import app.camera.dispatch.t_2;

public final class VideoCaptureDefaults {
   public static final ImmutableConfig DEFAULT_CONFIG;

   static {
      // No target size is set here, so the preset strategy alone drives resolution selection.
      c_2 strategy = c_2.c;
      b_2 selector = new b_2(a_2.a, strategy);
      OptionsBuilder builder = new OptionsBuilder(3);
      OptionKey priorityOption = Config2.PRIORITY_OPTION;
      Integer priority = 2;
      MutableOptions mutableOptions = builder.options;
      mutableOptions.put(priorityOption, priority);
      mutableOptions.put(CaptureOptions.MODE_OPTION, 0);
      mutableOptions.put(CaptureOptions.SELECTOR_OPTION, selector);
      mutableOptions.put(DynamicRangeOptions.DYNAMIC_RANGE, t_2.c);
      DEFAULT_CONFIG = new ImmutableConfig(OptionsMerger.copyOf(mutableOptions));
   }
}
