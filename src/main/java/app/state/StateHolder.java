/*
 * Contract for a store that renders content under a key through a composer and can forget a key's
 * state.
 */
package app.state;

import app.capture.Composer;

import app.media.session.NavigationKey;

public interface StateHolder {
   void render(Object var1, NavigationKey var2, Composer var3, int var4);

   void release(Object var1);
}
