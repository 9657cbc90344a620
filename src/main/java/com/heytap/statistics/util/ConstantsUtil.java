package com.heytap.statistics.util;

public class ConstantsUtil {
    public static final String BRAND_O;
    public static final String BRAND_ONE;
    public static final String BRAND_R;
    public static final String CONFIG_TOKEN = "YOUR_CONFIG_TOKEN";
    public static final String CTA_PROPERTIES;
    public static final String DEFAULT_APP_ID = "21001";
    public static final String DEFAULT_LOG_TAG = "0";
    public static final int INVALID_APP_ID = 2147483647;
    public static final String IS_EUROPE_PROPERTIES;
    public static final String IS_WX_PROPERTIES;
    public static final String KEY_EVENT_TIME = "event_time_long";
    public static final String KEY_REQUEST_UPLOAD_TIME = "request_upload_time";
    public static final String ONE_LABEL_PROPERTIES;
    public static final String ONE_PARAM_SERVICE_PROPERTIES;
    public static final String REGION_MASK_GO_PROPERTIES;
    public static final String REGION_MASK_PROPERTIES;
    public static final String REGION_MASK_PROPERTIES_PIPELINE_R;
    public static final String REGION_MASK_PROPERTIES_R;
    public static final String REGION_OPLUS_PROPERTIES;
    public static final String REGION_PROPERTIES;
    public static final String ROM_VERSION;
    public static final int SDK_VERSION = 54043;
    public static final String SPLITER = "\u0001";
    public static final String SPLITER_AFTER_KEY = "\u0002";
    public static final String SPLITER_AFTER_VALUE = "\u0001";
    public static final String TOKEN = "YOUR_TOKEN";
    public static final String TYPE_COMMON = "common";

    static {
        BRAND_O = Base64Util.base64Decode("T1BQTw==");
        BRAND_ONE = Base64Util.base64Decode("T25lUGx1cw==");
        BRAND_R = Base64Util.base64Decode("cmVhbG1l");
        ROM_VERSION = Base64Util.base64Decode("cm8uYnVpbGQudmVyc2lvbi5vcHBvcm9t");
        IS_EUROPE_PROPERTIES = Base64Util.base64Decode("b3Bwby5kY3MuZW5hYmxlLmFub255bW91cw==");
        CTA_PROPERTIES = Base64Util.base64Decode("b3Bwb19jdGFfdXNlcl9leHBlcmllbmNl");
        IS_WX_PROPERTIES = Base64Util.base64Decode("b3Bwby52ZXJzaW9uLmV4cA==");
        REGION_MASK_PROPERTIES = Base64Util.base64Decode("cm8ub3Bwby5yZWdpb25tYXJr");
        REGION_MASK_PROPERTIES_R = Base64Util.base64Decode("cm8udmVuZG9yLm9wbHVzLnJlZ2lvbm1hcms=");
        REGION_MASK_PROPERTIES_PIPELINE_R = Base64Util.base64Decode("cm8ub3BsdXMucGlwZWxpbmUucmVnaW9u");
        REGION_MASK_GO_PROPERTIES = Base64Util.base64Decode("cm8uYm9vdC5yZWdpb25tYXJr");
        REGION_PROPERTIES = Base64Util.base64Decode("cGVyc2lzdC5zeXMub3Bwby5yZWdpb24=");
        REGION_OPLUS_PROPERTIES = Base64Util.base64Decode("cGVyc2lzdC5zeXMub3BsdXMucmVnaW9u");
        ONE_LABEL_PROPERTIES = Base64Util.base64Decode("Y29tLm9uZXBsdXMubW9iaWxlcGhvbmU=");
        ONE_PARAM_SERVICE_PROPERTIES = Base64Util.base64Decode("Y29tLm9uZXBsdXMub3MuSVBhcmFtU2VydmljZSRTdHVi");
    }

    private ConstantsUtil() {
    }

    public class Region {
        public static final String REGION_CN = "CN";
        public static final String REGION_IN = "IN";

        public Region() {
        }
    }

    public class DataFilter {
        public static final int DATA_NEED = 1;
        public static final int DATA_NOT_VERIFY = -1;
        public static final int DATA_REFUSE = 0;

        public DataFilter() {
        }
    }
}
