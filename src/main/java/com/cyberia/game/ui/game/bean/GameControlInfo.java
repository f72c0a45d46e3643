/*
 * Holds company, filing, qualification, privacy, gift and flag values as strings, plus nested
 * version and server details, and can be serialized as one object. Each string getter turns null
 * into an empty string, while the two nested-object getters return whatever was stored, null
 * included. Version and ServerInfo are inner classes, so each instance belongs to an enclosing
 * GameControlInfo.
 */
package com.cyberia.game.ui.game.bean;

import java.io.Serializable;

public class GameControlInfo implements Serializable {
    private String company_name;//公司名
    private String filings_number;//备案
    private String authority_info;//资质
    private String privacy_policy;//隐私
    private String is_have;
    private String giftCode;//礼品码
    private String gift_id;//礼品id
    private String double_ended;
    /**
     * Unlike the string fields, this field and server_info get no default and stay null until set.
     */
    private Version version;

    private ServerInfo server_info;

    public String getCompany_name() {
        return company_name == null ? "" : company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFilings_number() {
        return filings_number == null ? "" : filings_number;
    }

    public void setFilings_number(String filings_number) {
        this.filings_number = filings_number;
    }

    public String getAuthority_info() {
        return authority_info == null ? "" : authority_info;
    }

    public void setAuthority_info(String authority_info) {
        this.authority_info = authority_info;
    }

    public String getPrivacy_policy() {
        return privacy_policy == null ? "" : privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getIs_have() {
        // Flag-like values come back as text, and because null reads as an empty string, an unset
        // value cannot be told apart from an empty one.
        return is_have == null ? "" : is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getGiftCode() {
        return giftCode == null ? "" : giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGift_id() {
        return gift_id == null ? "" : gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getDouble_ended() {
        return double_ended == null ? "" : double_ended;
    }

    public void setDouble_ended(String double_ended) {
        this.double_ended = double_ended;
    }

    public Version getVersion() {
        // May return null, so check it before reading ios or android.
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public ServerInfo getServer_info() {
        // May return null, so check it before reading the server fields.
        return server_info;
    }

    public void setServer_info(ServerInfo server_info) {
        this.server_info = server_info;
    }

    /**
     * Creating an instance needs an enclosing GameControlInfo, and serializing one also writes
     * that enclosing object, which is why both must be Serializable.
     */
    public class Version implements Serializable {
        private String ios;
        private String android;

        public String getIos() {
            return ios == null ? "" : ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getAndroid() {
            return android == null ? "" : android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }

    /**
     * Like Version, an instance is tied to its enclosing GameControlInfo and is serialized along
     * with it.
     */
    public class ServerInfo implements Serializable {

        /**
         * Kept as plain text; nothing here parses or checks its format.
         */
        private String starttime;
        private String kaifuid;
        private String kaifuname;

        public String getKaifuid() {
            return kaifuid == null ? "" : kaifuid;
        }

        public void setKaifuid(String kaifuid) {
            this.kaifuid = kaifuid;
        }

        public String getKaifuname() {
            return kaifuname == null ? "" : kaifuname;
        }

        public void setKaifuname(String kaifuname) {
            this.kaifuname = kaifuname;
        }

        public String getStarttime() {
            return starttime == null ? "" : starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
    }
}
