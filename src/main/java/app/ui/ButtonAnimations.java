/*
 * Supplies shared press-feedback values: a four-number easing constant, a static pressIndication
 * built once from IconProvider(2) and O.a0_2.m, an elevation helper, a fontScale reader, and four
 * animation-spec factories. Each factory returns p.d_2.p() whenever
 * AnimationSettings.areAnimationsDisabled() is true, so disabling animations changes every spec at
 * once. ModifierLambda reads pressInSpec, pressOutSpec and pressIndication, and
 * PressModifierLambda reads pulseSpec.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ButtonAnimations {
   /**
    * Four control values 0.25, 0.1, 0.25, 1.0; in this code only pressInSpec passes it on.
    */
   public static final p.A_2 pressEasing = new p.A_2(0.25F, 0.1F, 0.25F, 1.0F);

   /**
    * ModifierLambda reads this through composerImpl.k and treats the value as an integer surface
    * level.
    */
   public static final O.B_2 pressIndication;

   static {
      IconProvider defaultFactory = new IconProvider(2);
      O.a0_2 policy = O.a0_2.m;
      pressIndication = new O.B_2(policy, defaultFactory);
   }

   /**
    * Flat themes get g0.c_2.g with width Sizes.Small and the theme outline; other themes get
    * a.a_2.Y with 8 and two values derived from h0.A_2.b at 0.1 and 0.14. The same shape is used
    * on both paths, and the returned modifier replaces the one passed in.
    */
   public static final a0.q_2 applyElevation(a0.q_2 modifier, h0.p0_2 shape) {
      if (ThemeManager.current().flat) {
         modifier = g0.c_2.g(modifier, Sizes.Small, ThemeManager.current().outline, shape);
      } else {
         long shadowBase = h0.A_2.b;
         modifier = a.a_2.Y(modifier, 8, shape, false, h0.A_2.b(0.1F, shadowBase), h0.A_2.b(0.14F, shadowBase));
      }

      return modifier;
   }

   /**
    * Casts the value returned by k to android Configuration and returns its fontScale; the Y call
    * and the q(false) call enclose the read and must stay paired.
    */
   public static final float fontScale(O.n_2 composer) {
      O.r_2 composerImpl = (O.r_2)composer;
      composerImpl.Y(1777982177);
      float fontScale = ((Configuration)composerImpl.k(AndroidCompositionLocals_androidKt.a)).fontScale;
      composerImpl.q(false);
      return fontScale;
   }

   /**
    * Passes 200 and pressEasing when animations are enabled.
    */
   public static final p.D_2 pressInSpec() {
      p.A_2 easing = AnimationSpecs.fastOutSlowIn;
      p.D_2 spec;
      if (AnimationSettings.areAnimationsDisabled()) {
         spec = p.d_2.p();
      } else {
         spec = p.d_2.r(200, 0, pressEasing, 2);
      }

      return spec;
   }

   /**
    * Passes 120 and p.F_2.c, a shorter setting than pressInSpec.
    */
   public static final p.D_2 pressOutSpec() {
      p.A_2 easing = AnimationSpecs.fastOutSlowIn;
      p.D_2 spec;
      if (AnimationSettings.areAnimationsDisabled()) {
         spec = p.d_2.p();
      } else {
         spec = p.d_2.r(120, 0, p.F_2.c, 2);
      }

      return spec;
   }

   /**
    * pulseSpec and scaleSpec both call p.d_2.q, with (1.0, 1500) here and (0.85, 440) below.
    */
   public static final p.G_2 pulseSpec() {
      p.A_2 easing = AnimationSpecs.fastOutSlowIn;
      p.G_2 spec;
      if (AnimationSettings.areAnimationsDisabled()) {
         spec = p.d_2.p();
      } else {
         spec = p.d_2.q(1.0F, 1500.0F, null, 4);
      }

      return spec;
   }

   public static final p.G_2 scaleSpec() {
      p.A_2 easing = AnimationSpecs.fastOutSlowIn;
      p.G_2 spec;
      if (AnimationSettings.areAnimationsDisabled()) {
         spec = p.d_2.p();
      } else {
         spec = p.d_2.q(0.85F, 440.0F, null, 4);
      }

      return spec;
   }
}
