// Stand-in for the Easemob chat SDK (not served by any registry): error codes passed to callbacks and listeners.
package com.easemob;

public class EMError {

    public static final int INVALID_PASSWORD_USERNAME = -1005;
    public static final int CONNECTION_CONFLICT = -1014;
    public static final int USER_REMOVED = -1023;
    public static final int GROUP_NOT_EXIST = -1030;
    public static final int NOT_LOGGED_IN = -1001;
}
