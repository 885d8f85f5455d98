/*
 * Parses hex colour strings into ARGB ints and reads optional floats from JSON objects, returning
 * null rather than failing on absent or malformed input.
 */
package app.ui;

import org.json.JSONObject;

public final class ColorParser {
    public static Integer parseHexColor(String hex) {
        if (hex == null) {
            return null;
        }
        String trimmed = x3.s_2.w0(hex).toString();
        if (trimmed == null) {
            return null;
        }
        String body = x3.s_2.n0(trimmed, "#");
        // Only bodies of six or eight characters get past here; any other length yields null.
        if (body.length() != 6) {
            if (body.length() != 8) {
                return null;
            }
        }
        Long value = x3.z_2.X(16, body);
        if (value == null) {
            return null;
        }
        long raw = value.longValue();
        // Six digits carry no alpha, so make the colour opaque.
        long argb = body.length() == 6 ? 0xFF000000L | raw : raw;
        // Example: body "FF0000" gives raw 0xFF0000, ORed to 0xFFFF0000, which the int cast turns
        // into a negative int; eight-digit values are cast as they are.
        return (int) argb;
    }

    public static Float optFloat(JSONObject jSONObject, String string) {
        // NaN is the fallback, so a missing key, a value that is not a number and a stored NaN all
        // come back as null.
        Double value = jSONObject.optDouble(string, Double.NaN);
        boolean isNaN = value.isNaN();
        if (isNaN) {
            value = null;
        }
        return value != null ? Float.valueOf((float) value.doubleValue()) : null;
    }

    /**
     * Delegates straight to optFloat.
     */
    public static final Float optFloatOrNull(JSONObject $this$optFloatOrNull, String key) {
        return ColorParser.optFloat($this$optFloatOrNull, key);
    }
}
