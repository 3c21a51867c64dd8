package org.zenvenix;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f090005;

        public static final int AppTheme=0x7f090006;
    }
    public static final class string {
        public static final int action_settings=0x7f08001f;

        public static final int app_name=0x7f08001d;

        public static final int hello_world=0x7f08001e;
    }
    public static final class layout {
        public static final int sg_splash=0x7f030008;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020013;

        public static final int splash_img=0x7f020019;
    }
    public static final class id {
        public static final int welcome=0x7f0a0023;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070007;

        public static final int activity_vertical_margin=0x7f070008;
    }
}
