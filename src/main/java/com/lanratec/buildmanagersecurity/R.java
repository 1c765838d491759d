package com.lanratec.buildmanagersecurity;

public final class R {
    private R() {}

    public static final class xml {
        public static final int network_security_config = 0x7f110000;
        public static final int network_security_config_debug = 0x7f110001;

        private xml() {}
    }
}
