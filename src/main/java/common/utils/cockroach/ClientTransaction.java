package common.utils.cockroach;

import android.os.IBinder;

/**
 * Stub that provides no activity token.
 */
public class ClientTransaction {

    /**
     * Always returns null, so callers must cope with a missing token.
     */
    public IBinder getActivityToken() {
        return null;
    }

}
