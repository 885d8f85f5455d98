/*
 * Zero-argument provider whose index, fixed at construction, selects either a plain default value
 * or a vector icon from ButtonIcons.buildIcon. Indices 0 to 6 return constants: 0, false, true or
 * an empty string. Indices 7 to 27, and every other index, build a named icon from SVG-style path
 * data.
 */
package app.ui;

import O.B_2;
import p.A_2;
import p3.a_2;

public final class IconProvider implements a_2 {
   public final int index;

   public IconProvider(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
         // Cases 0, 1, 2, 5 and 6 read a static field before returning. Because those fields hold
         // objects, the read makes the owning class initialize first if it has not done so yet.
         case 0:
            B_2 paneLocal = PaneLayoutKt.PaneLocal;
            return 0;
         case 1:
            B_2 defaultLocal = DsUtils.defaultLocal;
            return Boolean.FALSE;
         case 2:
            A_2 easing = ButtonAnimations.pressEasing;
            return 0;
         case 3:
            return Boolean.TRUE;
         case 4:
            return Boolean.FALSE;
         case 5:
            B_2 filledChip = ChipStyles.filledStyle;
            return Boolean.FALSE;
         case 6:
            B_2 filledChipStyle = ChipStyles.filledStyle;
            return "";
         case 7:
            // The buildIcon arguments are the name, the main path data, two flags, a float, an
            // optional second path (null when there is none) and an int. What the flags and the
            // int mean is defined by buildIcon.
            return ButtonIcons.buildIcon(
               "DsBook",
               "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 7h7v2H9z M9 11h7v2H9z",
               true,
               true,
               0.0F,
               (String)null,
               48
            );
         case 8:
            return ButtonIcons.buildIcon(
               "DsPlayPause", "M3.5 6l7.5 6-7.5 6z M13.5 6H16v12h-2.5z M18 6h2.5v12H18z", true, false, 0.0F, (String)null, 56
            );
         // DsBookO reuses the DsBook outline but replaces its two closed rectangles with two bare
         // line segments. It passes false for both flags and 56 for the int, where DsBook passes
         // true, true and 48.
         case 9:
            return ButtonIcons.buildIcon(
               "DsBookO",
               "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 8h7 M9 12h7",
               false,
               false,
               0.0F,
               (String)null,
               56
            );
         // The three volume icons share one speaker path and differ only in the second path: two
         // arcs for up, one arc for down and a cross for mute.
         case 10:
            return ButtonIcons.buildIcon(
               "DsVolUp",
               "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z",
               true,
               false,
               0.0F,
               "M15.5 9a4 4 0 0 1 0 6 M18.2 6.2a8 8 0 0 1 0 11.6",
               24
            );
         case 11:
            return ButtonIcons.buildIcon(
               "DsVolDown", "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z", true, false, 0.0F, "M15.5 9a4 4 0 0 1 0 6", 24
            );
         case 12:
            return ButtonIcons.buildIcon(
               "DsVolMute", "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z", true, false, 0.0F, "M15.5 9.5l5 5 M20.5 9.5l-5 5", 24
            );
         case 13:
            return ButtonIcons.buildIcon(
               "DsPause", "M7 5h3.5v14H7z M13.5 5H17v14h-3.5z", true, false, 0.0F, (String)null, 56
            );
         // DsHeadphones and DsHeadphonesO share both paths. The O variant passes 1.5F instead of
         // 0.0F, and 8 instead of 24 as its last argument.
         case 14:
            return ButtonIcons.buildIcon("DsHeadphones", "M4 15v-3a8 8 0 0 1 16 0v3", false, false, 0.0F, "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z", 24);
         case 15:
            return ButtonIcons.buildIcon("DsHeadphonesO", "M4 15v-3a8 8 0 0 1 16 0v3", false, false, 1.5F, "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z", 8);
         case 16:
            return ButtonIcons.buildIcon(
               "DsDownload",
               "M12 4v11 M7.5 11l4.5 4.5 4.5-4.5 M5 20h14",
               false,
               false,
               0.0F,
               (String)null,
               56
            );
         case 17:
            return ButtonIcons.buildIcon(
               "DsBookmark",
               "M7 4h10a1 1 0 0 1 1 1v15l-6-4-6 4V5a1 1 0 0 1 1-1z",
               false,
               false,
               0.0F,
               (String)null,
               56
            );
         case 18:
            return ButtonIcons.buildIcon(
               "DsSpark",
               "M12 3c.6 4.6 2.4 6.4 7 7-4.6.6-6.4 2.4-7 7-.6-4.6-2.4-6.4-7-7 4.6-.6 6.4-2.4 7-7z M19 14.5c.3 1.8.9 2.4 2.7 2.7-1.8.3-2.4.9-2.7 2.7-.3-1.8-.9-2.4-2.7-2.7 1.8-.3 2.4-.9 2.7-2.7z",
               true,
               false,
               0.0F,
               (String)null,
               56
            );
         case 19:
            return ButtonIcons.buildIcon(
               "DsRewind", "M11 6L3 12l8 6z M21 6l-8 6 8 6z", true, false, 0.0F, (String)null, 56
            );
         // The forward path mirrors the rewind path, with its two triangles pointing the other
         // way.
         case 20:
            return ButtonIcons.buildIcon(
               "DsForward", "M3 6l8 6-8 6z M13 6l8 6-8 6z", true, false, 0.0F, (String)null, 56
            );
         case 21:
            return ButtonIcons.buildIcon(
               "DsPaw",
               "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
               true,
               false,
               0.0F,
               (String)null,
               56
            );
         // DsPawO repeats the DsPaw path with both flags false, a float of 1.5F and an int of 40.
         case 22:
            return ButtonIcons.buildIcon(
               "DsPawO",
               "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
               false,
               false,
               1.5F,
               (String)null,
               40
            );
         case 23:
            return ButtonIcons.buildIcon(
               "DsChart",
               "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
               true,
               false,
               0.0F,
               (String)null,
               56
            );
         // DsChartO keeps the DsChart path and changes only the first flag, to false.
         case 24:
            return ButtonIcons.buildIcon(
               "DsChartO",
               "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
               false,
               false,
               0.0F,
               (String)null,
               56
            );
         case 25:
            return ButtonIcons.buildIcon(
               "DsDish",
               "M12 3a9 9 0 1 0 0.01 0z M12 5.5a6.5 6.5 0 1 1-0.01 0z M12 8a4 4 0 1 0 0.01 0z",
               true,
               true,
               0.0F,
               (String)null,
               48
            );
         // DsDishO draws two circles where DsDish draws three. Each circle is a single arc that
         // ends 0.01 away from its start and is then closed.
         case 26:
            return ButtonIcons.buildIcon(
               "DsDishO",
               "M12 3a9 9 0 1 0 0.01 0z M12 7a5 5 0 1 0 0.01 0z",
               false,
               false,
               0.0F,
               (String)null,
               56
            );
         // DsTool passes its handle as the second path and 16 as the int. DsToolO, below, keeps
         // both paths but sets both flags false and uses 24.
         case 27:
            return ButtonIcons.buildIcon(
               "DsTool",
               "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
               true,
               true,
               0.0F,
               "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3",
               16
            );
         // The default covers index 28 and any index outside 0 to 27, including negatives, so an
         // unexpected index yields DsToolO rather than an error.
         default:
            return ButtonIcons.buildIcon(
               "DsToolO",
               "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
               false,
               false,
               0.0F,
               "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3",
               24
            );
      }
   }
}
