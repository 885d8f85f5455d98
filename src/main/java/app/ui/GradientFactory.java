/*
 * On each invoke, builds a new Typography from the start, end and center colours and the radius.
 */
package app.ui;

public final class GradientFactory implements p3.a_2 {
    public final M0.r_2 startColor;
    public final M0.r_2 endColor;
    public final M0.r_2 centerColor;
    public final float radius;

    public GradientFactory(M0.r_2 startColor, M0.r_2 endColor, M0.r_2 centerColor, M0.r_2 extra, float radius) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.centerColor = centerColor;
        this.radius = radius;
    }

    @Override
    public final Object invoke() {
        M0.r_2 center = this.centerColor;
        float value = this.radius;
        M0.r_2 start = this.startColor;
        M0.r_2 end = this.endColor;
        // Nothing is cached, so every invoke returns a distinct Typography instance.
        return new Typography(start, end, center, value);
    }
}
