// Stand-in for the Audience Network SDK's action event: when, which action type (ue9), and which
// request.
package com.facebook.ads.internal.u17d;

public class ue9ubau20ac {
    public interface ue9 {
    }

    final long time;
    final ue9 type;
    final String requestId;

    private ue9ubau20ac(long time, ue9 type, String requestId) {
        this.time = time;
        this.type = type;
        this.requestId = requestId;
    }

    public static ue9ubau20ac é(long time, ue9 type, String requestId) {
        return new ue9ubau20ac(time, type, requestId);
    }
}
