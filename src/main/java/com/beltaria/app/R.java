package com.beltaria.app;

public final class R {
    private R() {}

    public static final class id {
        public static int bannerSubscription = 2131230803;
        public static int bannerUpdate = 2131230804;
        public static int btnBack = 2131230812;
        public static int btnCheckApproval = 2131230813;
        public static int btnClearHistory = 2131230814;
        public static int btnCopyUpi = 2131230815;
        public static int btnDisableBatteryOpt = 2131230816;
        public static int btnDownloadUpdate = 2131230817;
        public static int btnEnableAccessibility = 2131230818;
        public static int btnEnableNotif = 2131230819;
        public static int btnEnableOverlay = 2131230820;
        public static int btnGoogleSignIn = 2131230821;
        public static int btnPayUpiApp = 2131230822;
        public static int btnSaveFilters = 2131230823;
        public static int btnSaveProfile = 2131230824;
        public static int btnSubmitUtr = 2131230825;
        public static int btnViewHistory = 2131230826;
        public static int btnWhatsAppAdmin = 2131230827;
        public static int etMaxPickup = 2131230898;
        public static int etMaxPrice = 2131230899;
        public static int etMinPrice = 2131230900;
        public static int etProfilePhone = 2131230901;
        public static int etProfileVehicle = 2131230902;
        public static int etUtrNumber = 2131230903;
        public static int ivQrCode = 2131230950;
        public static int loginProgress = 2131230964;
        public static int paymentProgress = 2131231065;
        public static int pbUpdateDownload = 2131231066;
        public static int profileProgress = 2131231074;
        public static int recyclerViewHistory = 2131231080;
        public static int rowAccessibility = 2131231088;
        public static int rowBattery = 2131231089;
        public static int rowNotifAccess = 2131231090;
        public static int rowOverlay = 2131231091;
        public static int sideColorBar = 2131231120;
        public static int statusPillLayout = 2131231145;
        public static int switchScanner = 2131231150;
        public static int switchStealth = 2131231151;
        public static int tvAccessibilityDesc = 2131231201;
        public static int tvAccessibilityIcon = 2131231202;
        public static int tvDistance = 2131231203;
        public static int tvDriverEmail = 2131231204;
        public static int tvDriverVehicle = 2131231205;
        public static int tvDrop = 2131231206;
        public static int tvEmptyHistory = 2131231207;
        public static int tvHeaderStatus = 2131231208;
        public static int tvLoginWhatsApp = 2131231209;
        public static int tvOverlayDesc = 2131231210;
        public static int tvOverlayIcon = 2131231211;
        public static int tvPaymentStatusBadge = 2131231212;
        public static int tvPickup = 2131231213;
        public static int tvPlanPrice = 2131231214;
        public static int tvPlatform = 2131231215;
        public static int tvPrice = 2131231216;
        public static int tvProfileEmail = 2131231217;
        public static int tvRemainingDays = 2131231218;
        public static int tvRideCount = 2131231219;
        public static int tvScannerStatus = 2131231220;
        public static int tvScannerSub = 2131231221;
        public static int tvShizukuDesc = 2131231222;
        public static int tvSplashStatus = 2131231223;
        public static int tvStatus = 2131231224;
        public static int tvSwitchAccount = 2131231225;
        public static int tvTime = 2131231226;
        public static int tvTopSubStatus = 2131231227;
        public static int tvUpdateMsg = 2131231228;
        public static int tvUpiIdDisplay = 2131231229;
        private id() {}
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_payment = 2131427358;
        public static int activity_profile = 2131427359;
        public static int activity_ride_history = 2131427360;
        public static int activity_splash = 2131427361;
        public static int item_ride = 2131427380;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        private mipmap() {}
    }

    public static final class string {
        public static int accessibility_service_description = 2131689499;
        public static int app_name = 2131689501;
        private string() {}
    }

    public static final class style {
        public static int Theme_SpeedCatcher = 2131755636;
        private style() {}
    }

    public static final class xml {
        public static int file_paths = 2131886080;
        public static int speed_accessibility_service_config = 2131886081;
        private xml() {}
    }
}
