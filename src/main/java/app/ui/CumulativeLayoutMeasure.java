/*
 * Measures every child at the container's full width, sums their heights to get the layout height,
 * and records divider positions. Each gap that gets a divider receives one offset (a running
 * height total) and one thickness converted through measureScope.w. The two arrays are written
 * into the shared FloatBufferHolder fields samples and peaks. Its version counter is incremented
 * only when either array's contents differ, so a re-measure with identical results leaves the
 * revision unchanged. DispatchAction(2, placeables) performs placement.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Stacks the children vertically and records where dividers go between them.
public final class CumulativeLayoutMeasure implements w0.L_2 {
   public final FloatBufferHolder layoutState;
   public final float defaultPosition;

   public CumulativeLayoutMeasure(FloatBufferHolder layoutState, float defaultPosition) {
      this.layoutState = layoutState;
      this.defaultPosition = defaultPosition;
   }

   @Override
   public final w0.M_2 b(w0.N_2 measureScope, List measurables, long constraints) {
      // Reads one value from constraints through T0.b_2.h; it becomes both the child measuring
      // width and the reported layout width.
      int maxWidth = T0.b_2.h(constraints);
      int index = 0;
      // maxWidth is passed as both of the first two values, and 0 and Integer.MAX_VALUE as the
      // last two; every child is measured with this same result.
      long measureConstraints = a.a_2.b(maxWidth, maxWidth, 0, Integer.MAX_VALUE);
      ArrayList placeables = new ArrayList<>(d3.s_2.g0(measurables, 10));
      Iterator iterator = measurables.iterator();

      while(iterator.hasNext()) {
         placeables.add(((w0.K_2)iterator.next()).a(measureConstraints));
      }

      int totalHeight = 0;

      for(w0.V_2 placeable : (ArrayList<w0.V_2>)placeables) {
         // Each placeable's i field is summed; this total becomes the reported layout height.
         totalHeight += placeable.i;
      }

      ArrayList offsets = new ArrayList<>();
      ArrayList thicknesses = new ArrayList<>();
      int offset = 0;

      for(Object item : placeables) {
         int next = index + 1;
         ModifierHolder holder = null;
         if (index < 0) {
            d3.r_2.d0();
         }

         // offset is a running total recorded after the child's height is added: heights 40, 60,
         // 30 give candidate offsets 40, 100, 130, and the last one is subject to the condition
         // below.
         offset += ((w0.V_2)item).i;
         // Parent data is read from the measurable at the same index; this lines up because
         // placeables were built in iteration order of measurables.
         Object parentData = ((w0.K_2)measurables.get(index)).h();
         if (parentData instanceof ModifierHolder) {
            holder = (ModifierHolder)parentData;
         }

         // No divider after the last child or where the child turns it off.
         if (index < d3.r_2.J(placeables) && (holder == null || holder.showDivider)) {
            offsets.add(Float.valueOf((float)offset));
            T0.g_2 thickness;
            float width;
            // The thickness comes from the holder's thickness.h when a holder with a non-null
            // thickness exists, and from defaultPosition otherwise. Only the thickness goes
            // through measureScope.w; offsets stay as raw summed heights. Each offset added here
            // is paired with exactly one thickness, so both arrays keep the same length.
            if (holder != null && (thickness = holder.thickness) != null) {
               width = thickness.h;
            } else {
               width = this.defaultPosition;
            }

            thicknesses.add(Float.valueOf(measureScope.w(width)));
         }

         index = next;
      }

      float[] offsetArray = d3.q_2.G0(offsets);
      float[] thicknessArray = d3.q_2.G0(thicknesses);
      FloatBufferHolder layoutState = this.layoutState;
      // Arrays.equals compares contents, so a newly allocated array with the same values does not
      // count as a change.
      if (!Arrays.equals(offsetArray, layoutState.samples) || !Arrays.equals(thicknessArray, layoutState.peaks)) {
         layoutState.samples = offsetArray;
         layoutState.peaks = thicknessArray;
         // Bump the revision so readers of the divider data update.
         O.r0_2 revision = layoutState.version;
         revision.l(revision.k() + 1);
      }

      DispatchAction placeAction = new DispatchAction(2, placeables);
      // Reports maxWidth by totalHeight, together with the placement action.
      return measureScope.A(maxWidth, totalHeight, d3.A_2.h, placeAction);
   }
}
