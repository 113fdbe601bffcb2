package com.ql.sdk.bean;

/**
 * The game's role data, as uploaded on login, level-up and similar events.
 */
public class RoleInfo {
    public String roleName;
    public String roleId;
    public String serverName;
    public String serverId;
    public String roleLevel;
    public String roleBalance;
    public String partyName;
    public String vipLevel;
    public String roleEvent;
    /**
     * QILINSDKTest shows power reaching the channel as roleCombat and ext as playerReserve.
     */
    public String power;
    public String ext;
}
