/*
 * Callback interface that hands the touched or clicked Android View to its implementer.
 */
package com.quameno.listners;

import android.view.View;

public interface TouchandClickListener {
    void onTouchClick(View view);

}
