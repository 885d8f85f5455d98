/*
 * Builds a modifier driven by press progress. The pressed flag from g0.g_2.j, combined with
 * enabled, sets a target of 1 or 0, which p.g_2.b animates using pulseSpec under the label
 * "ds-cl-press". A MultiModeDrawer holding the skip-animations flag, pressedScale and the animated
 * progress is cached in the N/i0 slot. It is rebuilt only when one of those inputs changes or the
 * slot is empty, then applied through androidx.compose.ui.graphics.a_2.a.
 */
package app.ui;

public final class PressModifierLambda implements p3.f_2 {
   public final u.k_2 interactionSource;

   public final boolean enabled;

   public final float pressedScale;

   public PressModifierLambda(u.k_2 interactionSource, boolean enabled, float pressedScale) {
      this.interactionSource = interactionSource;
      this.enabled = enabled;
      this.pressedScale = pressedScale;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      a0.q_2 modifier = (a0.q_2)modifierArg;
      O.n_2 composer = (O.n_2)composerArg;
      ((Number)changedArg).intValue();
      O.r_2 composerImpl = (O.r_2)composer;
      composerImpl.Y(424463256);
      float target;
      // A disabled control gets target 0 even while pressed, so it never animates.
      if (((Boolean)g0.g_2.j(interactionSource, composerImpl, 0).getValue()).booleanValue() && enabled) {
         target = 1.0F;
      } else {
         target = 0.0F;
      }

      p.A_2 easing = AnimationSpecs.fastOutSlowIn;
      O.o1_2 progress = p.g_2.b(target, ButtonAnimations.pulseSpec(), "ds-cl-press", composerImpl, 3072, 20);
      boolean skipAnimations = AnimationSpecs.shouldSkipAnimations();
      composerImpl.Y(1557783639);
      boolean skipChanged = composerImpl.g(skipAnimations);
      float pressedScale = this.pressedScale;
      // Non-short-circuit | makes g, c and f all run every time; a change in any of the three
      // forces a new drawer.
      boolean changed = skipChanged | composerImpl.c(pressedScale) | composerImpl.f(progress);
      Object cached = composerImpl.N();
      if (changed || cached == O.m_2.b) {
         cached = new MultiModeDrawer(skipAnimations, pressedScale, progress);
         composerImpl.i0(cached);
      }

      p3.c_2 layerBlock = (p3.c_2)cached;
      // Closes Y(1557783639); the next q(false) closes Y(424463256).
      composerImpl.q(false);
      a0.q_2 result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
      composerImpl.q(false);
      return result;
   }
}
