/*
 * Groups integer resource ids into nested holder classes, one per resource kind, so callers write
 * AppResources.drawable.ic_pip_play and similar. Every holder has a private constructor and only
 * static int fields, so nothing here is created or computed at runtime.
 */
package fun.harshit.studymedia;

/** Resource ids of the app module. */
public final class AppResources {
    /**
     * The private constructor keeps the outer holder from being instantiated; each nested class
     * repeats the same pattern.
     */
    private AppResources() {}

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0a0000;
        public static int ic_launcher_round = 0x7f0a0001;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0b0001;
    }

    public static final class style {
        private style() {}
        public static int Theme_StudyMedia = 0x7f0c000f;
        public static int Theme_StudyMedia_Player = 0x7f0c0010;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f050006;
        public static int ic_launcher_foreground = 0x7f050007;
        public static int ic_mp_back = 0x7f050008;
        public static int ic_mp_fwd = 0x7f050009;
        public static int ic_pip_next = 0x7f05000a;
        public static int ic_pip_pause = 0x7f05000b;
        public static int ic_pip_play = 0x7f05000c;
    }
}
