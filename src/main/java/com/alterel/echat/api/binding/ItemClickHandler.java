/*
 * Callback that receives the clicked view and the item bound to it.
 */
package com.alterel.echat.api.binding;

import android.view.View;

public interface ItemClickHandler<T> {
    void onClick(View view,T item);
}
