/*
 * Builds variable font families keyed by an integer and keeps them in a static map guarded by
 * synchronized. cache and fontCache point at the same map, so either name reaches the same
 * entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class FontWeightCache {
    public static final HashMap fontCache = new HashMap<>();
    public static final HashMap cache = fontCache;
    public static final c3.p_2 defaultFont = J2.b_2.M(new IconCatalog(10));

    // One variable font family per optical size, built once and cached.
    public static M0.r_2 buildWeightFont(int weight) {
        HashMap cache = fontCache;
        M0.r_2 family;
        // Holding the map's lock across both the lookup and the put means concurrent first calls
        // with the same key build only one family.
        synchronized (cache) {
            Integer key = weight;
            Object value = cache.get(key);
            if (value == null) {
                // For a key of 24 the family gets four entries with wght 400, 500, 600 and 700,
                // each paired with opsz 24.
                Iterable weights = d3.r_2.N(new Integer[]{400, 500, 600, 700});
                int size = d3.s_2.g0(weights, 10);
                ArrayList list = new ArrayList<>(size);
                for (Number number : (Iterable<Number>) weights) {
                    int wght = number.intValue();
                    M0.K_2 fontWeight = new M0.K_2(wght);
                    // Accepts 1 to 1000 inclusive; each fixed weight in the list lies inside that
                    // range.
                    if (1 > wght || wght >= 1001) {
                        String message = ("'wght' value must be in [1, 1000]. Actual: " + wght).toString();
                        throw new IllegalArgumentException(message);
                    }
                    M0.F_2[] settings = {new M0.H(wght), new M0.G_2("opsz", weight)};
                    M0.I variationSettings = new M0.I(settings);
                    list.add(new M0.S_2(fontWeight, 0, variationSettings, 0));
                }
                value = new M0.u_2(list);
                cache.put(key, value);
            }
            family = (M0.r_2) value;
        }
        return family;
    }
}
