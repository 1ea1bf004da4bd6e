/*
 * No-argument callback an implementer uses to refresh its date list.
 */
package com.elbenex.app.listener;

public interface IAllOrderToUpdate {
    void onToUpdateDateList();
}
