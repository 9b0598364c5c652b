package com.dornenex.device;

public final class R
{
    private R() { }

    public static final class string
    {
        private string() { }

        public static final int Connectable = 2131820545;
        public static final int Failed_to_receive_return_from_registration_server = 2131820551;
        public static final int Failed_to_send_SSID = 2131820554;
        public static final int Failed_to_send_domain_name = 2131820555;
        public static final int Failed_to_send_password = 2131820556;
        public static final int HTTPS_network_error_code_received = 2131820558;
        public static final int HTTP_network_error_code_received = 2131820559;
        public static final int bluetooth_status_is_abnormal = 2131820692;
        public static final int device_connected = 2131820875;
        public static final int device_connecting = 2131820876;
        public static final int device_disconnected = 2131820877;
        public static final int failed_to_enter_the_distribution_mode = 2131820939;
        public static final int registration_failed_distribution_instruction_missed = 2131821298;
        public static final int router_connection_failed = 2131821310;
        public static final int scan_timeout = 2131821322;
        public static final int scanning = 2131821323;
        public static final int stop_scanning = 2131821423;
        public static final int system_bluetooth_abnormal = 2131821452;
        public static final int system_bluetooth_disconnect = 2131821453;
        public static final int system_blutooth_on = 2131821454;
        public static final int timeout_failed = 2131821468;
        public static final int writable = 2131821647;
    }
}
