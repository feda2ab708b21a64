package app.toppers.ui.helper;

import android.content.Intent;
import android.net.Uri;

import com.calsanix.abhishekco858.TOPPERS.Main2Activity;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;

/**
 * Opens the link of the tapped slide: the URL at the same index as the slide.
 */
public class SliderClickListener implements ItemClickListener {
    public Main2Activity activity;

    public SliderClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.sliderUrls.get(position)));
        Main2Activity.startActivitySafely(activity, intent);
    }
}
