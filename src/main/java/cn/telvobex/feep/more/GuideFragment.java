/*
 * A single guide page that decodes one image resource and shows it in an ImageView. The resource
 * id passes through newInstance into both the field and the argument bundle, onCreateView reads it
 * back from the arguments, and onDestroy recycles the decoded bitmap.
 */
package cn.telvobex.feep.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvetia.parksonline.R;

import java.io.IOException;
import java.io.InputStream;

public class GuideFragment extends Fragment {

    private ImageView imageView;
    private int imageResId;

    public static GuideFragment newInstance(int imageResId) {
        GuideFragment f = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("imageResId", imageResId);
        // The framework restores arguments when a fragment is recreated but loses the field, which
        // is why onCreateView prefers the bundle value.
        f.setArguments(args);
        f.setImageResId(imageResId);
        return f;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_guide, container, false);
        if (getArguments() != null) {
            imageResId = getArguments().getInt("imageResId", imageResId);
        }

        imageView = view.findViewById(R.id.use_guide_img);

        BitmapFactory.Options o = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1080 by 1920 image takes about 4 MB
        // instead of about 8 MB.
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        o.inPurgeable = true;
        o.inInputShareable = true;
        InputStream in = getActivity().getResources().openRawResource(imageResId);
        Bitmap bm;
        try {
            bm = BitmapFactory.decodeStream(in, null, o);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        imageView.setImageBitmap(bm);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory at once, so the view must not draw it after
        // this point.
        if (imageView != null) {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
        }
    }
}
