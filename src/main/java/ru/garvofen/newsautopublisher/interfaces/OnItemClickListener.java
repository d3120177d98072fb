/*
 * Callback a holder uses to report a card tap with its item and position.
 */
package ru.garvofen.newsautopublisher.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object obj, int position);
}
