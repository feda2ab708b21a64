package com.denzcoskun.imageslider.interfaces;

/**
 * Stand-in for the image slider library's click listener (not served).
 */
public interface ItemClickListener {
    void onItemSelected(int position);
}
