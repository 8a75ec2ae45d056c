/*
 * Immutable pair of a display name and an Android package name, one entry in the promoted-apps
 * list that CoreService builds.
 */
package com.obralix.lib;

public class AppAdsObject {

    private final String name;
    private final String packageName;

    public AppAdsObject(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
