/*
 * Holds the app's custom permission names as string constants in the nested permission class, so
 * code can refer to them without repeating the literals.
 */
package com.synotor.ftz;

public final class Manifest {

    public static final class permission {
        public static final String bridge = "com.synotor.ftz.andpermission.bridge";
        public static final String JPUSH_MESSAGE = "com.synotor.ftz.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.synotor.ftz.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.synotor.ftz.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.synotor.ftz.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.synotor.ftz.permission.PUSH_WRITE_PROVIDER";
    }
}
