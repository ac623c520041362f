/*
 * Enumerates the media kinds as flags; ALL holds every constant, NONE included.
 */
package com.facebook.ads;

import java.util.EnumSet;

public enum MediaFlag {

    NONE,

    ICON,

    IMAGE,

    VIDEO;

    /**
     * Set holding every flag.
     */
    public static final EnumSet<MediaFlag> ALL = EnumSet
            .allOf(MediaFlag.class);
}
