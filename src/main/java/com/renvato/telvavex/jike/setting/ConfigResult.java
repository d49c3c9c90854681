/*
 * Gson data model for a configuration response: an envelope with code, message, status, timestamp
 * and data, where data wraps a config object holding settings for Android and iOS plus two
 * ProductFlavors entries. Each level is a plain Entity subclass with setter/getter pairs and no
 * logic, so field names, or @SerializedName values, must match the JSON keys for Gson to fill
 * them. The nested types are static, so Gson can create them without an outer instance. Any key
 * absent from the JSON leaves an int at 0 and an object or String at null.
 */
package com.renvato.telvavex.jike.setting;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope. Callers reach the flags through getData().getConfig(), and each step of that
 * chain may return null if the response omitted that object.
 */
public class ConfigResult extends Entity {

    private int code;
    private String msg;
    private DataEntity data;
    /**
     * ts is a double, so a large or fractional timestamp survives parsing without int overflow.
     */
    private double ts;
    private String status;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setTs(double ts) {
        this.ts = ts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public double getTs() {
        return ts;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only wrapper level between the envelope and the config; it adds no fields beyond config.
     */
    public static class DataEntity extends Entity {
        private ConfigEntity config;

        public void setConfig(ConfigEntity config) {
            this.config = config;
        }

        public ConfigEntity getConfig() {
            return config;
        }

        /**
         * Groups settings by platform and by flavor. ajc and xiaoai share the ProductFlavors
         * shape, so both carry version info and per-store lottery values.
         */
        public static class ConfigEntity extends Entity {

            /**
             * android and ios hold different types, so each platform's JSON object must match its
             * own class.
             */
            private AndroidEntity android;
            private IosEntity ios;
            private ProductFlavors ajc;
            private ProductFlavors xiaoai;

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }

            public void setIos(IosEntity ios) {
                this.ios = ios;
            }

            public void setAjc(ProductFlavors ajc) {
                this.ajc = ajc;
            }

            public void setXiaoai(ProductFlavors xiaoai) {
                this.xiaoai = xiaoai;
            }

            public AndroidEntity getAndroid() {
                return android;
            }

            public IosEntity getIos() {
                return ios;
            }

            public ProductFlavors getAjc() {
                return ajc;
            }

            public ProductFlavors getXiaoai() {
                return xiaoai;
            }

            /**
             * Android settings: an update descriptor plus three int values. Unlike IosEntity, it
             * also carries versionInfo.
             */
            public static class AndroidEntity extends Entity {

                private VersionInfoEntity versionInfo;
                /**
                 * teamIcon, lottery and shop are plain ints as the server sends them; a missing
                 * key reads as 0.
                 */
                private int teamIcon;
                private int lottery;
                private int shop;

                public void setVersionInfo(VersionInfoEntity versionInfo) {
                    this.versionInfo = versionInfo;
                }

                public void setTeamIcon(int teamIcon) {
                    this.teamIcon = teamIcon;
                }

                public void setLottery(int lottery) {
                    this.lottery = lottery;
                }

                public void setShop(int shop) {
                    this.shop = shop;
                }

                public VersionInfoEntity getVersionInfo() {
                    return versionInfo;
                }

                public int getTeamIcon() {
                    return teamIcon;
                }

                public int getLottery() {
                    return lottery;
                }

                public int getShop() {
                    return shop;
                }
            }

            /**
             * Holds the same three int values as AndroidEntity but no version info.
             */
            public static class IosEntity extends Entity {

                private int teamIcon;
                private int lottery;
                private int shop;

                public void setTeamIcon(int teamIcon) {
                    this.teamIcon = teamIcon;
                }

                public void setLottery(int lottery) {
                    this.lottery = lottery;
                }

                public void setShop(int shop) {
                    this.shop = shop;
                }

                public int getTeamIcon() {
                    return teamIcon;
                }

                public int getLottery() {
                    return lottery;
                }

                public int getShop() {
                    return shop;
                }
            }

            /**
             * Per-flavor block: version info plus a LotteryEntity that holds one int per store
             * key.
             */
            public static class ProductFlavors extends Entity {

                private VersionInfoEntity versionInfo;
                /**
                 * Here lottery is an object, whereas AndroidEntity and IosEntity hold lottery as
                 * an int, so the same JSON key carries a different shape in each block.
                 */
                private LotteryEntity lottery;

                public void setVersionInfo(VersionInfoEntity versionInfo) {
                    this.versionInfo = versionInfo;
                }

                public void setLottery(LotteryEntity lottery) {
                    this.lottery = lottery;
                }

                public VersionInfoEntity getVersionInfo() {
                    return versionInfo;
                }

                public LotteryEntity getLottery() {
                    return lottery;
                }
            }
        }
    }

    /**
     * Declared directly inside ConfigResult rather than inside ConfigEntity, so AndroidEntity and
     * ProductFlavors can both reuse it.
     */
    public static class VersionInfoEntity extends Entity {

        /**
         * versionCode is an int, so it can be compared numerically.
         */
        private int versionCode;
        /**
         * coerciveUpdate is an int flag rather than a boolean, so the JSON must hold a number; a
         * missing key gives 0.
         */
        private int coerciveUpdate;
        /**
         * Free text; null when the key is absent.
         */
        private String describe;

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setCoerciveUpdate(int coerciveUpdate) {
            this.coerciveUpdate = coerciveUpdate;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public int getCoerciveUpdate() {
            return coerciveUpdate;
        }

        public String getDescribe() {
            return describe;
        }
    }

    public static class LotteryEntity extends Entity {

        private int APPCHINA;
        private int BAIDU;
        @SerializedName("10086")
        private int CMCC;
        private int GFAN;
        private int HUAWI;
        private int LENOVO;
        private int MEIZU;
        private int MUMAYI;
        private int OPPO;
        /**
         * The same mapping sends key 360 into QINGHU and, further down, key 189 into TELECOM.
         */
        @SerializedName("360")
        private int QINGHU;
        private int SAMSUNG;
        private int SOGOU;
        @SerializedName("189")
        private int TELECOM;
        private int TENCENT;
        private int VIVO;
        private int WANDOU;
        private int WOSTORE;
        private int XIAOMI;

        /**
         * The setters and getters below only copy values and do no validation.
         */
        public void setAPPCHINA(int APPCHINA) {
            this.APPCHINA = APPCHINA;
        }

        public void setBAIDU(int BAIDU) {
            this.BAIDU = BAIDU;
        }

        public void setCMCC(int CMCC) {
            this.CMCC = CMCC;
        }

        public void setGFAN(int GFAN) {
            this.GFAN = GFAN;
        }

        public void setHUAWI(int HUAWI) {
            this.HUAWI = HUAWI;
        }

        public void setLENOVO(int LENOVO) {
            this.LENOVO = LENOVO;
        }

        public void setMEIZU(int MEIZU) {
            this.MEIZU = MEIZU;
        }

        public void setMUMAYI(int MUMAYI) {
            this.MUMAYI = MUMAYI;
        }

        public void setOPPO(int OPPO) {
            this.OPPO = OPPO;
        }

        public void setQINGHU(int QINGHU) {
            this.QINGHU = QINGHU;
        }

        public void setSAMSUNG(int SAMSUNG) {
            this.SAMSUNG = SAMSUNG;
        }

        public void setSOGOU(int SOGOU) {
            this.SOGOU = SOGOU;
        }

        public void setTELECOM(int TELECOM) {
            this.TELECOM = TELECOM;
        }

        public void setTENCENT(int TENCENT) {
            this.TENCENT = TENCENT;
        }

        public void setVIVO(int VIVO) {
            this.VIVO = VIVO;
        }

        public void setWANDOU(int WANDOU) {
            this.WANDOU = WANDOU;
        }

        public void setWOSTORE(int WOSTORE) {
            this.WOSTORE = WOSTORE;
        }

        public void setXIAOMI(int XIAOMI) {
            this.XIAOMI = XIAOMI;
        }

        public int getAPPCHINA() {
            return APPCHINA;
        }

        public int getBAIDU() {
            return BAIDU;
        }

        public int getCMCC() {
            return CMCC;
        }

        public int getGFAN() {
            return GFAN;
        }

        public int getHUAWI() {
            return HUAWI;
        }

        public int getLENOVO() {
            return LENOVO;
        }

        public int getMEIZU() {
            return MEIZU;
        }

        public int getMUMAYI() {
            return MUMAYI;
        }

        public int getOPPO() {
            return OPPO;
        }

        public int getQINGHU() {
            return QINGHU;
        }

        public int getSAMSUNG() {
            return SAMSUNG;
        }

        public int getSOGOU() {
            return SOGOU;
        }

        public int getTELECOM() {
            return TELECOM;
        }

        public int getTENCENT() {
            return TENCENT;
        }

        public int getVIVO() {
            return VIVO;
        }

        public int getWANDOU() {
            return WANDOU;
        }

        public int getWOSTORE() {
            return WOSTORE;
        }

        public int getXIAOMI() {
            return XIAOMI;
        }
    }
}
