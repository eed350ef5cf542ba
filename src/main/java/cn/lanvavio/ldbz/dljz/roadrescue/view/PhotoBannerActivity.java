/*
 * Shows attachment images as a slideshow. It reads AttachmentFileBean parcelables from the "url"
 * extra and turns each id into an image address by appending it to FILE_URL. The addresses and the
 * beans' text captions then go to a Banner that loads images through GlideImageLoader. Titles and
 * images are filled in the same loop, so index i of each list matches.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PhotoBannerActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    String FILE_URL = "https://rescue-server.example:18000/dljz/app/APPAttachment_printImg?uuid=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_banner);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extra must be present; a null list would throw when the loop starts.
        ArrayList<SeeFormPhotoActivity.AttachmentFileBean> url_list = intent.getParcelableArrayListExtra("url");

        List<String> url_list_play = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (SeeFormPhotoActivity.AttachmentFileBean attachmentFileBean : url_list) {
            String id = attachmentFileBean.getId();
            // keep only the part of the id before the first underscore
            int end = id.indexOf("_");
            // Requiring end > 0 keeps ids with no underscore, or one at the start, whole. For
            // example, "ab_1" becomes "ab", while "_x" is unchanged.
            if (end > 0) {
                id = id.substring(0, end);
            }
            url_list_play.add(FILE_URL + id);
            titles.add(attachmentFileBean.getText());
        }
        // Titles are set before the images and before start, so the captions exist when the banner
        // first renders.
        banner.setBannerTitles(titles);
        banner.setImages(url_list_play).setImageLoader(new GlideImageLoader()).start();
    }
}
