// Stand-in for XPopup (com.lxj.xpopup): core.PopupInfo, the options a Builder collects
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean autoOpenSoftInput = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
}
