/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

/** An order sent to billing; amount is in fen. */
public class OrderInfo {
    public String productName;
    public String productDesc;
    public int amount;
    public String extendInfo;
    public String serverName;
    public String roleName;
    public String roleLevel;
    public String gameServerId;
    public String roleId;
    public String extraParam;
    public String goodsReserve;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setExtra_param(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setGoodsReserve(String goodsReserve) {
        this.goodsReserve = goodsReserve;
    }
}
