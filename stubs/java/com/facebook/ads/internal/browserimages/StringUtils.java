// Stand-in for the Audience Network SDK's string helpers.
package com.facebook.ads.internal.browserimages;

import java.util.Collection;

public class StringUtils {
    public static String join(Collection<?> items, String separator) {
        StringBuilder result = new StringBuilder();
        for (Object item : items) {
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(item);
        }
        return result.toString();
    }
}
