/*
 * One guide screen that shows a single image chosen by setImgId, which must be called before the
 * view is created because imgId stays 0 until then.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

public class GuidePage extends Fragment {
    View mView;
    private int imgId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the pager asks for this page's view again,
        // while the image is reapplied on each call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.guide_page_layout, null);
        }
        ImageView guideImg = (ImageView) mView.findViewById(R.id.ivGuideImg);
        guideImg.setImageResource(imgId);
        return mView;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
