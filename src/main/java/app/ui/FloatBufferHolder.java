/*
 * Holds two float arrays that both start empty, plus a version value created through O.d_2.M with
 * 0.
 */
package app.ui;

public final class FloatBufferHolder {
    public float[] peaks = new float[0];
    public float[] samples = new float[0];
    public final O.r0_2 version = O.d_2.M(0);
}
