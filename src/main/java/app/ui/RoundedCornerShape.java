/*
 * Builds an outline whose corners are smoothed cubic curves instead of plain quarter circles. l
 * converts cornerRadius to pixels and derives one CornerGeometry that all four corners share. It
 * then walks the rectangle clockwise, drawing each straight edge and passing each corner through
 * drawCornerArc with its own transform. start enables the top-right and top-left corners, end the
 * bottom-right and bottom-left, and a disabled corner stays square. The constructor fixes
 * smoothing at 0.6 and start at true.
 */
package app.ui;

import android.graphics.Path;

public final class RoundedCornerShape implements h0.p0_2 {
    public final float cornerRadius;
    public final float smoothing;
    public final boolean start;
    public final boolean end;

    /**
     * Only bit 8 of i is read, and it alone sets end: i = 8 gives true, i = 0 gives false.
     */
    public RoundedCornerShape(float f, int i) {
        boolean z = (i & 8) != 0;
        this.cornerRadius = f;
        this.smoothing = 0.6f;
        this.start = true;
        this.end = z;
    }

    // Draws one smoothed corner: a cubic into the arc, the arc itself, and a cubic out of it,
    // with points mapped into place by the given transform.
    public static final void drawCornerArc(CornerGeometry corner, h0.j_2 path, float f, p3.e_2 transform, boolean z) {
        // A disabled corner adds no segments, so the neighbouring straight edges meet at a square
        // corner.
        if (!z) {
            return;
        }
        float firstOffset = corner.firstOffset;
        long pt1 = ((g0.f_2) transform.invoke(firstOffset, 0.0f)).a;
        float handleLength = corner.handleLength;
        // Local points run from (0, 0), where the preceding edge ends, to (f, f) at the far end of
        // the corner. The first cubic uses control points at firstOffset and firstOffset +
        // handleLength on the b = 0 line and ends at the arc start.
        float f1 = firstOffset + handleLength;
        long pt2 = ((g0.f_2) transform.invoke(f1, 0.0f)).a;
        float arcStartX = corner.arcStartX;
        float f2 = f1 + arcStartX;
        Float f3 = f2;
        float arcStartY = corner.arcStartY;
        long pt3 = ((g0.f_2) transform.invoke(f3, arcStartY)).a;
        path.c(g0.f_2.d(pt1), g0.f_2.e(pt1), g0.f_2.d(pt2), g0.f_2.e(pt2), g0.f_2.d(pt3), g0.f_2.e(pt3));
        float radius = corner.radius;
        float f4 = f - radius;
        float arcChord = corner.arcChord;
        float f6 = f2 + arcChord;
        float f7 = arcChord + arcStartY;
        // Uses the standard cubic approximation of a circular arc, with handle length 4/3 ·
        // tan(angle / 4) · radius. For 90 degrees and radius 10 that is about 5.52.
        float fTan = (float) Math.tan((float) Math.toRadians(corner.arcAngle) / 4.0f) * 1.3333334f * radius;
        // The arc centre is (f − radius, radius). Rotating each end's centre-to-point vector gives
        // the tangent direction that the handles follow.
        long jComputeNormal = computeNormal(f4, radius, f2, arcStartY);
        long jComputeNormal2 = computeNormal(f4, radius, f6, f7);
        long pt4 = ((g0.f_2) transform.invoke(g0.f_2.d(jComputeNormal) * fTan + f2, g0.f_2.e(jComputeNormal) * fTan + arcStartY)).a;
        long pt5 = ((g0.f_2) transform.invoke(f6 - g0.f_2.d(jComputeNormal2) * fTan, f7 - g0.f_2.e(jComputeNormal2) * fTan)).a;
        long pt6 = ((g0.f_2) transform.invoke(f6, f7)).a;
        path.c(g0.f_2.d(pt4), g0.f_2.e(pt4), g0.f_2.d(pt5), g0.f_2.e(pt5), g0.f_2.d(pt6), g0.f_2.e(pt6));
        // The last cubic holds a fixed at f6 + arcStartY, steps b up by arcStartX and then
        // handleLength, and finishes at (f, f). That point is where the next straight edge begins.
        float f9 = f6 + arcStartY;
        long pt7 = ((g0.f_2) transform.invoke(f9, f7 + arcStartX)).a;
        long pt8 = ((g0.f_2) transform.invoke(f9, f7 + handleLength + arcStartX)).a;
        long pt9 = ((g0.f_2) transform.invoke(f, f)).a;
        path.c(g0.f_2.d(pt7), g0.f_2.e(pt7), g0.f_2.d(pt8), g0.f_2.e(pt8), g0.f_2.d(pt9), g0.f_2.e(pt9));
    }

    /**
     * Returns the vector from (f, f2) to (f3, f4), rotated by 90 degrees and divided by its length
     * as adjusted through g0.j_2.k with 1e-06. From (0, 0) to (3, 4) this gives (−0.8, 0.6).
     */
    public static final long computeNormal(float f, float f2, float f3, float f4) {
        float f5 = f3 - f;
        float f6 = f4 - f2;
        float fK = g0.j_2.k((float) Math.sqrt(f6 * f6 + f5 * f5), 1e-06f);
        return g0.g_2.e(-f6 / fK, f5 / fK);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundedCornerShape) {
            RoundedCornerShape roundedCornerShape = (RoundedCornerShape) obj;
            float otherRadius = roundedCornerShape.cornerRadius;
            // cornerRadius is compared with T0.g_2.a, while smoothing uses plain float equality.
            if (T0.g_2.a(this.cornerRadius, otherRadius) && this.smoothing == roundedCornerShape.smoothing && this.start == roundedCornerShape.start && this.end == roundedCornerShape.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields in declaration order with the factor 31.
        int result = Float.hashCode(this.cornerRadius) * 31;
        int combined = o.S_2.c(o.S_2.a(this.smoothing, result, 31), 31, this.start);
        return Boolean.hashCode(this.end) + combined;
    }

    @Override
    public final h0.Z_2 l(long j, T0.r_2 r_2Var, T0.c_2 c_2Var) {
        float width = g0.o_2.d(j);
        float height = g0.o_2.b(j);
        float fW = c_2Var.w(this.cornerRadius);
        float fMin = Math.min(width, height) / 2.0f;
        // A non-positive pixel radius or a zero-sized side yields a plain rectangle covering the
        // full size.
        if (fW <= 0.0f || fMin <= 0.0f) {
            return new h0.X_2(new g0.i_2(0.0f, 0.0f, width, height));
        }
        // Math.min caps the pixel radius at half the shorter side. A 100×40 shape with a radius of
        // 30 px is capped at 20.
        float fK = g0.j_2.k(Math.min(fW, fMin), 0.0f);
        CornerGeometry corner;
        if (fK <= 0.0f) {
            corner = new CornerGeometry(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 90.0f);
        } else {
            float fP = g0.j_2.p(this.smoothing, 0.0f, 1.0f);
            // fMin2 is the corner's full extent, (1 + smoothing) · radius, capped at half the
            // shorter side. With radius 10, half-side 50 and smoothing 0.6, Math.min(0.6, 50 / 10
            // − 1) is 0.6, the extent is 16, and the arc spans (1 − 0.6) · 90 = 36 degrees.
            float fK2 = g0.j_2.k(Math.min(fP, fMin / fK - 1.0f), 0.0f);
            float fMin2 = Math.min((fP + 1.0f) * fK, fMin);
            float f4 = (1.0f - fK2) * 90.0f;
            double sin = Math.sin(Math.toRadians(f4 / 2.0f));
            double radius = fK;
            float fSin = (float) (sin * radius * Math.sqrt(2.0));
            float fTan = (float) (Math.tan(Math.toRadians((90.0f - f4) / 2.0f / 2.0f)) * radius);
            double angle = fK2 * 45.0f;
            float fCos = (float) (Math.cos(Math.toRadians(angle)) * fTan);
            float fTan2 = (float) (Math.tan(Math.toRadians(angle)) * fCos);
            // Whatever remains of the extent after fSin, fCos and fTan2 is split into thirds. Two
            // thirds and one third become the first two CornerGeometry arguments.
            float f5 = (fMin2 - fSin - fCos - fTan2) / 3.0f;
            corner = new CornerGeometry(f5 * 2.0f, f5, fCos, fTan2, fMin2, fSin, fK, f4);
        }
        h0.j_2 shapePath = h0.j0_2.h();
        float extent = corner.extent;
        boolean start = this.start;
        // Each edge's ends are inset by the extent where the neighbouring corner is enabled, and
        // by 0 where it stays square.
        float f7 = start ? extent : 0.0f;
        float f8 = start ? extent : 0.0f;
        boolean end = this.end;
        float f9 = end ? extent : 0.0f;
        float f10 = end ? extent : 0.0f;
        Path path = shapePath.a;
        // The path starts on the top edge just past the top-left corner and runs top, top-right,
        // right, bottom-right, bottom, bottom-left, left, top-left.
        path.moveTo(f7, 0.0f);
        shapePath.e(width - f8, 0.0f);
        drawCornerArc(corner, shapePath, extent, new EdgePointFunction(width, extent, 0), start);
        shapePath.e(width, height - f9);
        drawCornerArc(corner, shapePath, extent, new ArcPointFunction(width, height, extent), end);
        shapePath.e(f10, height);
        drawCornerArc(corner, shapePath, extent, new EdgePointFunction(extent, height, 1), end);
        shapePath.e(0.0f, f7);
        drawCornerArc(corner, shapePath, extent, new RadiusPointFunction(extent), start);
        // With start enabled, the top-left corner ends at (extent, 0), the starting point, and
        // close seals the outline there.
        path.close();
        return new h0.W_2(shapePath);
    }
}
