package com.ql.sdk.listener;

/**
 * An order as the game places it; money is in yuan, e.g. "6.48".
 */
public class PayParam {
    /**
     * Sent as the order amount in fen: "6.48" gives 648.
     */
    public String money;
    public String productName;
    public String productDesc;
    public String attach;
    public String serverName;
    public String serverid;
    public String roleName;
    public String roleId;
    public String roleLevel;
    public String ext;
}
