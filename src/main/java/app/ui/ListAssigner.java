/*
 * Builds a one-element list that holds an F0.d_2 made from text and a SourceMapper wrapping
 * provider. It then passes the invoke argument and that list to F0.m_2.v's a method. Variant 0
 * uses SourceMapper mode 0 and any other variant uses mode 1. In SourceMapper both modes run the
 * provider and return true, so the two branches differ only in the mode number passed.
 */
package app.ui;

import java.util.List;

public final class ListAssigner implements p3.c_2 {
    public final p3.a_2 provider;
    public final String text;

    public ListAssigner(String text, p3.a_2 provider, int variant) {
        this.variant = variant;
        this.text = text;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            default -> {
                c3.F_2 unit = c3.F_2.a;
                String label = text;
                p3.a_2 action = provider;
                List actions = d3.r_2.M(new F0.d_2(label, new SourceMapper(action, 1)));
                v3.i_2[] properties = F0.y_2.a;
                F0.z_2 key = F0.m_2.v;
                v3.i_2 property = F0.y_2.a[25];
                key.a((F0.A_2) obj, actions);
                return unit;
            }
            case 0 -> {
                c3.F_2 unit2 = c3.F_2.a;
                String label2 = text;
                p3.a_2 action2 = provider;
                List actions2 = d3.r_2.M(new F0.d_2(label2, new SourceMapper(action2, 0)));
                v3.i_2[] properties2 = F0.y_2.a;
                F0.z_2 key2 = F0.m_2.v;
                v3.i_2 property2 = F0.y_2.a[25];
                key2.a((F0.A_2) obj, actions2);
                return unit2;
            }
        }
    }

    public final int variant;
}
