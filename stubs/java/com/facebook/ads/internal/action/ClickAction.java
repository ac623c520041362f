// Stand-in for the Audience Network SDK's click action type, as AdAction tests for it.
package com.facebook.ads.internal.action;

public abstract class ClickAction extends AdAction {
}
