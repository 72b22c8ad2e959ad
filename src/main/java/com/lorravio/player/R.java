package com.lorravio.player;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int notify_icon_small = 2131165560;
        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131623986;
        private string() {}
    }

    public static final class xml {
        public static final int network_security_config = 2131820547;
        private xml() {}
    }
}
