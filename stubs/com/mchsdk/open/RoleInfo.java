/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

/** A role as uploaded to the channel. */
public class RoleInfo {
    public String serverId;
    public String serverName;
    public String roleName;
    public String roleId;
    public String roleLevel;
    public String roleCombat;
    public String playerReserve;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCombat(String roleCombat) {
        this.roleCombat = roleCombat;
    }

    public void setPlayerReserve(String playerReserve) {
        this.playerReserve = playerReserve;
    }
}
