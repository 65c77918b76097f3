package cn.telvobex.feep.media.images.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public interface OnTapListener {
        void toggleBars();
    }

    private final List<String> paths;
    private OnTapListener onTapListener;

    public ImagePagerAdapter(FragmentManager fm, List<String> paths) {
        super(fm);
        this.paths = paths;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("path", paths.get(position));
        fragment.setArguments(args);
        fragment.onTapListener = onTapListener;
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof ImageFragment) {
            ((ImageFragment) item).onTapListener = onTapListener;
        }
        return item;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    public static class ImageFragment extends Fragment {

        private OnTapListener onTapListener;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = getArguments().getString("path");
            Glide.with(this).load(path != null && path.startsWith("http") ? (Object) path : new File(path)).into(imageView);
            imageView.setOnClickListener(v -> {
                if (onTapListener != null) {
                    onTapListener.toggleBars();
                }
            });
            return imageView;
        }
    }
}
