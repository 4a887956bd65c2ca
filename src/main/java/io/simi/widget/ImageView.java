package io.simi.widget;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image view backed by Fresco; Fresco must be initialized first.
 */
public class ImageView extends SimpleDraweeView {

    public ImageView(Context context) {
        super(context);
    }
}
