package me.ixrotia.textbanner;

public final class R {
    private R(){};

    public static final class attr{
        public static final int animIn=0x7f02002d;
        public static final int animOut=0x7f02002e;
        public static final int delayTime=0x7f020106;
        public static final int duration=0x7f020113;

        private attr(){}
    }

    public static final class anim{
        public static final int com_ixrotia_textbanner_view_anim_in=0x7f010019;
        public static final int com_ixrotia_textbanner_view_anim_out=0x7f01001a;

        private anim(){}
    }

    public static final class styleable{
        public static final int[] TextBanner = {0x7f02002d,0x7f02002e,0x7f020106,0x7f020113};
        public static final int TextBanner_animIn=0;
        public static final int TextBanner_animOut=1;
        public static final int TextBanner_delayTime=2;
        public static final int TextBanner_duration=3;
        private styleable(){}
    }
}
