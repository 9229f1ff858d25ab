/*
 * Holds one offer entry's four values, fixed at construction. Getters exist only for the name, the
 * icon URL and the action URL, which the grid adapter and the tap handling read.
 */
package com.zalrovo.happymoood.model;

/**
 * One entry of the offers grid, from either feed: its id, name, icon URL and the URL it opens.
 */
public class Apps {
    private int id;
    private String appName;
    private String appIcon;
    private String appAction;

    public Apps(int id, String appName, String appIcon, String appAction) {
        this.id = id;
        this.appName = appName;
        this.appIcon = appIcon;
        this.appAction = appAction;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppAction() {
        return appAction;
    }
}
