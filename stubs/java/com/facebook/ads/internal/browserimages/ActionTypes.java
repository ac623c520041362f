// Stand-in for the Audience Network SDK's ad action types.
package com.facebook.ads.internal.browserimages;

public class ActionTypes {
    public enum ActionType { OPEN_LINK }
}
