// Stand-in for the Audience Network SDK's ad action made from a URI: é() is its type, execute()
// runs it.
package com.facebook.ads.internal.action;

import com.facebook.ads.internal.u17d.ue9ubau20ac;

public abstract class UriAction {
    public abstract ue9ubau20ac.ue9 é();
    public abstract void execute();
}
