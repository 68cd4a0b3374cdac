/*
 * Holds the app's Pangolin ad SDK permission name as a string constant.
 */
package com.af.zhanan.hyk;

public final class Manifest {
    // Pangolin
    public static final class permission {
        public static final String TT_PANGOLIN = "com.af.zhanan.hyk.openadsdk.permission.TT_PANGOLIN";
    }
    
}
