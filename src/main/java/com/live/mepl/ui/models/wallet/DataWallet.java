package com.live.mepl.ui.models.wallet;

/**
 * One row of the wallet menu: its icon resource and its name.
 */
public class DataWallet {
    private int itemIcon;
    private String itemName;

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
