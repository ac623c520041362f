/*
 * Builds, once at class load, the set of adapter descriptions whose ad type has a known base class
 * and whose class resolves to a subclass of that base. createAdapter looks up a platform and ad
 * type in that set and instantiates the matching class by reflection. getPlatformNames lists the
 * registered platforms for a type as a comma-joined string and caches it per type, and because the
 * set is filled only in the static initializer, cached strings stay current.
 */
package com.facebook.ads.internal.adapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.facebook.ads.internal.browserimages.StringUtils;
import com.facebook.ads.internal.loader.AdType;

public class AdAdapterRegistry {
    /**
     * Filled only during static initialization and only read afterwards; as a HashSet its
     * iteration order is unspecified.
     */
    private static final Set<AdapterInfo> registered = new HashSet();
    /**
     * Holds the getPlatformNames result for each ad type; entries are never removed.
     */
    private static final Map<AdType, String> nameCache = new ConcurrentHashMap();

    // Registers only adapters whose class is available and extends the base class for its ad type.
    static {
        Iterator iterator = AdapterInfo.getAll().iterator();

        outer:
        while(true) {
            Class baseClass;
            while(true) {
                Class adapterClass;
                AdapterInfo adapterInfo;
                do {
                    if(!iterator.hasNext()) {
                        break outer;
                    }

                    adapterInfo = (AdapterInfo)iterator.next();
                    baseClass = null;
                    // Ad types without a case leave baseClass null, so the do-while loop moves on
                    // to the next entry.
                    switch(adapterInfo.adType) {
                        case BANNER:
                            baseClass = BannerAdapter.class;
                            break;
                        case INTERSTITIAL:
                            baseClass = InterstitialAdapter.class;
                            break;
                        case NATIVE:
                            baseClass = NativeAdapter.class;
                            break;
                        case INSTREAM:
                            baseClass = InstreamAdapter.class;
                            break;
                        case REWARDED_VIDEO:
                            baseClass = RewardedVideoAdapter.class;
                    }
                } while(baseClass == null);

                adapterClass = adapterInfo.adapterClass;
                if(adapterClass == null) {
                    try {
                        // An entry with no preloaded class is resolved by name, and a missing
                        // class makes continue skip that entry.
                        adapterClass = Class.forName(adapterInfo.className);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                }

                if(adapterClass != null && baseClass.isAssignableFrom(adapterClass)) {
                    registered.add(adapterInfo);
                }
            }
        }
    }

    /**
     * Scans linearly and returns the first entry, in set order, that matches both platform and ad
     * type, or null when none matches.
     */
    private static AdapterInfo findAdapterInfo(AdPlatform platform, AdType adType) {
        Iterator i = registered.iterator();

        AdapterInfo adapterInfo;
        do {
            if(!i.hasNext()) {
                return null;
            }

            adapterInfo = (AdapterInfo)i.next();
        } while(adapterInfo.platform != platform || adapterInfo.adType != adType);

        return adapterInfo;
    }

    /**
     * Returns null when no registered entry matches, or when resolving or instantiating the class
     * throws; the stack trace is printed and nothing is rethrown. newInstance needs an accessible
     * no-argument constructor.
     */
    public static AdAdapter createAdapter(AdPlatform platform, AdType adType) {
        try {
            AdapterInfo adapterInfo = findAdapterInfo(platform, adType);
            if(adapterInfo != null && registered.contains(adapterInfo)) {
                Class adapterClass = adapterInfo.adapterClass;
                if(adapterClass == null) {
                    adapterClass = Class.forName(adapterInfo.className);
                }

                return (AdAdapter)adapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static AdAdapter createAdapter(String platformStr, AdType adType) {
        return createAdapter(AdPlatform.fromString(platformStr), adType);
    }

    /**
     * A null adType makes the ConcurrentHashMap lookup throw. Two threads that miss the cache at
     * once build the same string, so the second put just stores an equal value.
     */
    public static String getPlatformNames(AdType adType) {
        String result;
        if(nameCache.containsKey(adType)) {
            result = (String)nameCache.get(adType);
        } else {
            HashSet names = new HashSet();
            Iterator iterator = registered.iterator();

            while(iterator.hasNext()) {
                AdapterInfo adapterInfo = (AdapterInfo)iterator.next();
                if(adapterInfo.adType == adType) {
                    names.add(adapterInfo.platform.toString());
                }
            }

            result = StringUtils.join(names, ",");
            nameCache.put(adType, result);
        }

        return result;
    }
}
