/*
 * Builds one of two modifiers depending on kind. Kind 0 casts value to u.k_2, reads a pressed flag
 * through g0.g_2.j, and draws an animated highlight based on surfaceHigh. Every other kind treats
 * value as a shape and builds a surface. Under the clarity theme, the background is picked by
 * level and a border is added when it equals a reference colour. Otherwise the content is clipped,
 * drawn by MultiModeDrawer, and given a border brush chosen by the theme, plus an optional shadow.
 * Both modes keep their draw callback in the N/i0 slot and reuse it until an input changes.
 */
package app.ui;

import androidx.compose.foundation.BorderModifierNodeElement;

public final class ModifierLambda implements p3.f_2 {
   public final int kind;

   public final Object value;

   public final boolean active;

   public ModifierLambda(int kind, Object value, boolean active) {
      this.kind = kind;
      this.value = value;
      this.active = active;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      // O.m_2.b is the sentinel that the N() slot holds before anything has been stored; it forces
      // the first build.
      O.a0_2 empty = O.m_2.b;
      // Stored as 0 or 1 so the clarity branch can add it straight onto the level.
      int activeFlag = this.active ? 1 : 0;
      Object value = this.value;
      switch(this.kind) {
      case 0: {
         a0.q_2 modifier = (a0.q_2)modifierArg;
         O.n_2 composer = (O.n_2)composerArg;
         ((Number)changedArg).intValue();
         O.r_2 composerImpl = (O.r_2)composer;
         composerImpl.Y(-1303355223);
         O.o1_2 pressed = g0.g_2.j((u.k_2)value, composerImpl, 0);
         long highlight = ThemeManager.current().surfaceHigh;
         float alpha;
         // Pressed and active gives 0.7; pressed but inactive, or not pressed, gives 0.0, so an
         // inactive item never shows the highlight.
         if (((Boolean)pressed.getValue()).booleanValue() && activeFlag != 0) {
            alpha = 0.7F;
         } else {
            alpha = 0.0F;
         }

         long color = h0.A_2.b(alpha, highlight);
         p.D_2 spec;
         // The spec is picked from the same pressed flag: pressOutSpec (120) while pressed,
         // pressInSpec (200 with pressEasing) otherwise.
         if (((Boolean)pressed.getValue()).booleanValue()) {
            p.A_2 easing = AnimationSpecs.fastOutSlowIn;
            spec = ButtonAnimations.pressOutSpec();
         } else {
            p.A_2 easing = AnimationSpecs.fastOutSlowIn;
            spec = ButtonAnimations.pressInSpec();
         }

         // The label "ds-cl-hi" and the flags 384 and 8 are passed through to o.W_2.a unchanged.
         O.o1_2 animatedColor = o.W_2.a(color, spec, "ds-cl-hi", composerImpl, 384, 8);
         composerImpl.Y(-1587520606);
         // A new ColorStateDrawer is built only when f(animatedColor) reports a change or the slot
         // still holds the sentinel; otherwise the object from N() is reused.
         boolean changed = composerImpl.f(animatedColor);
         Object cached = composerImpl.N();
         if (changed || cached == empty) {
            cached = new ColorStateDrawer(animatedColor, 3);
            composerImpl.i0(cached);
         }

         p3.c_2 draw = (p3.c_2)cached;
         // These two q(false) calls close Y(-1587520606) and Y(-1303355223), in that order; keep
         // every Y matched by a q(false).
         composerImpl.q(false);
         a0.q_2 result = androidx.compose.ui.draw.a_2.a(modifier, draw);
         composerImpl.q(false);
         return result;
      }
      default: {
         a0.q_2 modifier = (a0.q_2)modifierArg;
         O.n_2 composer = (O.n_2)composerArg;
         ((Number)changedArg).intValue();
         O.r_2 composerImpl = (O.r_2)composer;
         // Two groups are opened here. The clarity path closes them, plus its own, with three
         // q(false) calls. The other path closes the inner one at once and the outer one at the
         // end.
         composerImpl.Y(-424586713);
         composerImpl.Y(-2110224097);
         boolean clarity = DsUtils.isClarityTheme();
         h0.p0_2 shape = (h0.p0_2)value;
         a0.q_2 result;
         if (clarity) {
            composerImpl.Y(116975965);
            // Surface level: the ambient level plus one when active, capped at 2.
            int level = ((Number)composerImpl.k(ButtonAnimations.pressIndication)).intValue() + activeFlag;
            // For example, an ambient level of 2 plus an active flag of 1 gives 3, which is
            // reduced to 2.
            if (level > 2) {
               level = 2;
            }

            boolean flat = ThemeManager.current().flat;
            int clampedLevel = g0.j_2.q(level, 0, 2);
            long background;
            // Background by level: 0 gives surface. 1 gives surfaceHigh when flat, else surface.
            // Any other value gives h0.j0_2.p(surfaceHigh, onSurface, 0.065) when flat, else
            // surfaceLow.
            if (clampedLevel != 0) {
               if (clampedLevel != 1) {
                  if (flat) {
                     background = h0.j0_2.p(ThemeManager.current().surfaceHigh, ThemeManager.current().onSurface, 0.065F);
                  } else {
                     background = ThemeManager.current().surfaceLow;
                  }
               } else if (flat) {
                  background = ThemeManager.current().surfaceHigh;
               } else {
                  background = ThemeManager.current().surface;
               }
            } else {
               background = ThemeManager.current().surface;
            }

            boolean flatReference = ThemeManager.current().flat;
            int referenceLevel = g0.j_2.q(level, 0, 2);
            long reference;
            // Reference by level: 0 gives surfaceLow. 1 gives surface when flat, else surfaceLow.
            // Any other value gives surfaceHigh when flat, else surface. For a non-flat theme at
            // level 2, the background is surfaceLow and the reference is surface.
            if (referenceLevel != 0) {
               if (referenceLevel != 1) {
                  if (flatReference) {
                     reference = ThemeManager.current().surfaceHigh;
                  } else {
                     reference = ThemeManager.current().surface;
                  }
               } else if (!flatReference) {
                  reference = ThemeManager.current().surfaceLow;
               } else {
                  reference = ThemeManager.current().surface;
               }
            } else {
               reference = ThemeManager.current().surfaceLow;
            }

            // A hairline outline separates the surface when it matches its parent colour.
            boolean sameColor = h0.A_2.c(background, reference);
            long outline = ThemeManager.current().outline;
            // The fill is applied after J2.b_2.s with the shape. The border is built on
            // a0.q_2.Companion with g0.c_2.g at width 0.0F and the outline colour; when the
            // colours differ, plain a0.q_2.Companion is appended instead.
            a0.q_2 filled = androidx.compose.foundation.a_2.b(J2.b_2.s(modifier, shape), background, h0.j0_2.a);
            a0.q_2 border;
            if (sameColor) {
               a0.n_2 companion = a0.q_2.Companion;
               border = g0.c_2.g(companion, 0.0F, outline, shape);
            } else {
               border = a0.q_2.Companion;
            }

            result = filled.j(border);
            // These close 116975965, -2110224097 and -424586713, balancing the three Y calls on
            // this path.
            composerImpl.q(false);
            composerImpl.q(false);
            composerImpl.q(false);
         } else {
            // Closes Y(-2110224097) before the theme is read, so this path ends with only the
            // outer group open.
            composerImpl.q(false);
            ThemeStyle theme = ThemeManager.current();
            float fillAlpha;
            if (activeFlag != 0) {
               // Active surfaces get at least 0.85: a theme value of 0.6 becomes 0.85, while 0.9
               // stays 0.9.
               fillAlpha = Math.max(theme.fillAlpha, 0.85F);
            } else {
               fillAlpha = theme.fillAlpha;
            }

            long accent = ThemeManager.current().accent;
            int borderStyle = theme.borderStyle;
            h0.T_2 brush;
            // Border colours by borderStyle: 1 gives two equal entries from accent at 0.7. 2 gives
            // two outline entries. 3 gives entries from h0.A_2.c at 0.28, 0.06 and 0.14. Any other
            // value gives accent at 0.5, then outline, then accent at 0.14. Every list goes to
            // h0.r_2.b with h0.s_2.Companion.
            if (borderStyle != 1) {
               if (borderStyle != 2) {
                  if (borderStyle != 3) {
                     h0.r_2 brushFactory = h0.s_2.Companion;
                     h0.A_2[] colors = new h0.A_2[]{
                        new h0.A_2(h0.A_2.b(0.5F, accent)),
                        new h0.A_2(ThemeManager.current().outline),
                        new h0.A_2(h0.A_2.b(0.14F, accent))
                     };
                     brush = h0.r_2.b(brushFactory, d3.r_2.N(colors));
                  } else {
                     h0.r_2 brushFactory = h0.s_2.Companion;
                     long base = h0.A_2.c;
                     brush = h0.r_2.b(
                              brushFactory,
                              d3.r_2
                                 .N(
                                    new h0.A_2[]{
                                       new h0.A_2(h0.A_2.b(0.28F, base)),
                                       new h0.A_2(h0.A_2.b(0.06F, base)),
                                       new h0.A_2(h0.A_2.b(0.14F, base))
                                    }
                                 )
                           );
                  }
               } else {
                  h0.r_2 brushFactory = h0.s_2.Companion;
                  brush = h0.r_2.b(
                     brushFactory,
                     d3.r_2
                        .N(
                           new h0.A_2[]{
                              new h0.A_2(ThemeManager.current().outline),
                              new h0.A_2(ThemeManager.current().outline)
                           }
                        )
                  );
               }
            } else {
               h0.r_2 brushFactory = h0.s_2.Companion;
               h0.A_2[] colors = new h0.A_2[]{
                  new h0.A_2(h0.A_2.b(0.7F, accent)), new h0.A_2(h0.A_2.b(0.7F, accent))
               };
               brush = h0.r_2.b(brushFactory, d3.r_2.N(colors));
            }

            // Applied before J2.b_2.s, so a.a_2.Y comes first in the chain; it receives 2, the
            // shape, and the same h0.j0_2.c value for both colour arguments.
            if (theme.hasShadow) {
               long ambientColor = h0.j0_2.c(857414167);
               long spotColor = h0.j0_2.c(857414167);
               modifier = a.a_2.Y(modifier, 2, (h0.p0_2)value, false, ambientColor, spotColor);
            }

            a0.q_2 clipped = J2.b_2.s(modifier, shape);
            composerImpl.Y(-2110194181);
            boolean skipChanged = composerImpl.g(false);
            // Uses | rather than ||, so g, h and c all run on every invocation whatever the
            // earlier results; the drawer is rebuilt when the theme object or fillAlpha changes.
            boolean changed = composerImpl.h(theme) | skipChanged | composerImpl.c(fillAlpha);
            Object cached = composerImpl.N();
            if (changed || cached == empty) {
               // The drawer receives false, the theme, the computed fillAlpha and mode 2; the
               // border is appended after it below.
               cached = new MultiModeDrawer(false, theme, fillAlpha, 2);
               composerImpl.i0(cached);
            }

            p3.c_2 draw = (p3.c_2)cached;
            composerImpl.q(false);
            a0.q_2 drawn = androidx.compose.ui.draw.a_2.a(clipped, draw);
            float borderWidth = Sizes.Small;
            // The border uses width Sizes.Small with the brush chosen above and the same shape
            // used for clipping.
            result = drawn.j(new BorderModifierNodeElement(borderWidth, brush, shape));
            // Closes Y(-424586713), the last group still open on this path.
            composerImpl.q(false);
         }

         return result;
      }
      }
   }
}
