/*
 * Static accessors that read each color token from the current AppContainer's styleTokens on every
 * call, so the values follow whichever container is current. Default is a fixed token taken from
 * B.e_2.
 */
package app.ui;

import B.d_2;
import B.e_2;

public abstract class ThemeTokens {
   public static final d_2 Default = e_2.a;

   public static d_2 getSurface() {
      return AppContainer.current().styleTokens.surface;
   }

   public static d_2 getOnSurface() {
      return AppContainer.current().styleTokens.onSurface;
   }

   public static d_2 getBackground() {
      return AppContainer.current().styleTokens.background;
   }

   public static d_2 getError() {
      return AppContainer.current().styleTokens.error;
   }

   public static d_2 getPrimary() {
      return AppContainer.current().styleTokens.primary;
   }
}
