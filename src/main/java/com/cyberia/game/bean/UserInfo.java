/*
 * Holds a user's login and device details in public fields and turns chosen subsets into org.json
 * objects. buildJson, from JsonParseInterface, packs credentials, device type, IMEI, channel and
 * model under single-letter keys. getJsonData and outInfoToJson build smaller objects with
 * readable keys. Because the fields are public and also have setters, values can be set either way
 * before any of these builders is called.
 */
package com.cyberia.game.bean;

import com.cyberia.game.ui.manager.contract.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements JsonParseInterface {
    // 登录用户名
    public String username;
    // 登录密码
    public String password;
    // 新密码
    public String newpassword;
    public int isrpwd = 0;
    // 当前设备
    public int device = 2;
    // 设备IMEI
    public String imeil;
    // 小号账号
    public String xh_username;

    /**
     * Builds a new object holding only username and password. Android's JSONObject.put removes the
     * key when the value is null, so an unset field is left out rather than written as null.
     */
    public JSONObject getJsonData() {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("username", username);//登录名
            json.put("password", password);//登录密码
        } catch (JSONException e) {
            // A JSONException is only logged, and the object built so far is still returned, so
            // callers never see the failure.
            e.printStackTrace();
        }
        return json;
    }

    public String getXh_username() {
        return xh_username;
    }

    public void setXh_username(String xh_username) {
        this.xh_username = xh_username;
    }

    // 设备机型
    public String deviceinfo;
    // 渠道
    public String agent;

    /**
     * Pairs username with xh_username under their own key names; like getJsonData, it leaves out
     * any key whose field is null.
     */
    public JSONObject outInfoToJson() {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("username", username);
            json.put("xh_username", xh_username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads no field and returns the same one-key object every time, whatever the instance holds.
     */
    public JSONObject deviceInfoToJson() {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("a", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public int getIsrpwd() {
        return isrpwd;
    }

    public void setIsrpwd(int isrpwd) {
        this.isrpwd = isrpwd;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getImeil() {
        return imeil;
    }

    public void setImeil(String imeil) {
        this.imeil = imeil;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    /**
     * Builds a bracketed name=value list of the fields, leaving out xh_username; null fields print
     * as the text null.
     */
    @Override
    public String toString() {
        return "UserInfo [username=" + username + ", password=" + password + ", newpassword=" + newpassword
                + ", isrpwd=" + isrpwd + ", device=" + device + ", imeil=" + imeil + ", deviceinfo=" + deviceinfo
                + ", agent=" + agent + "]";
    }

    @Override
    public void parseJson(JSONObject jsonObject) {

    }

    /**
     * Maps fields to single-letter keys: a username, b password, c device, e imeil, f agent and h
     * deviceinfo. d is always the string "273" and g is always empty. Because put drops null
     * values, an unset String field means its key is absent. device is an int, so key c is always
     * present, holding 2 unless changed.
     */
    @Override
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("a", username);//登录名
            json.put("b", password);//登录密码
            json.put("c", device);//设备类型
            json.put("d", "273");
            json.put("e", imeil);//设备IMEI
            json.put("f", agent);//渠道
            json.put("g", "");
            json.put("h", deviceinfo);//设备机型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null, so anything calling getShotName through the interface must handle a null name
     * from this class.
     */
    @Override
    public String getShotName() {
        return null;
    }
}
