package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import b.c.a.i.a_2;

/**
 * Stand-in for the image slider library's view (not served). It keeps the slides and loads no
 * images; it does not scroll, so the first slide stays shown, and a tap reports its position.
 */
public class ImageSlider extends FrameLayout {
    private List<a_2> slides = new ArrayList<>();

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(List<a_2> list, boolean centerCrop) {
        slides = list;
    }

    public void setItemClickListener(final ItemClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!slides.isEmpty()) {
                    listener.onItemSelected(0);
                }
            }
        });
    }
}
