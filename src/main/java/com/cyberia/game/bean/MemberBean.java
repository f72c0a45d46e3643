package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns MemberBean.
 */
public class MemberBean implements Serializable {

    private MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }
}
