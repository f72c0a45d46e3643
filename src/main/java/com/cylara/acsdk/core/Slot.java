/*
 * Plain record of a slot's identity, credentials and permissions. toString joins id, uid, device
 * type, auth feature, admin flag and permission bits with commas.
 */
package com.cylara.acsdk.core;

public class Slot {
    public String uid;
    public String token;
    public String authFeature;
    public String authArgs;
    public String devType;
    public boolean admin;
    public int permissions;
    public int id;
    /**
     * The per-kind permissions default to -1. toString leaves them out, along with token and
     * authArgs.
     */
    public int perm_control = -1;
    public int perm_camera = -1;
    public int perm_microphone = -1;
    public int perm_secureInput = -1;
    public int perm_sensor = -1;

    @Override
    public String toString() {
        return "" + id + ',' + uid + ',' + devType + ',' + authFeature + ',' + admin + ',' + permissions;
    }

    public static void nativeClassInit() { com.cylara.acsdk.adapter.AcsNative.slotClassInit(); }
}
