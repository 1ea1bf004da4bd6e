/*
 * Callback handing over a Bulletin for the implementer to show.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Bulletin;

public interface ViewBulletinListener {

    void onViewBulletin(Bulletin toBulletin);
}
