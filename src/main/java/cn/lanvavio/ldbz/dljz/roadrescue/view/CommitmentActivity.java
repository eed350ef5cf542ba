/*
 * Shows a commitment text, then a signing step, and returns a PNG of the typed name and today's
 * date to the caller. The next button advances only when the read box is ticked; it then hides the
 * text and shows the sign layout. Each edit to the name redraws the preview through drawSignature.
 * The OK button draws the image once more, writes it to the cache directory and returns its file
 * Uri with RESULT_OK.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 承诺书：阅读并勾选后签名，签名图片作为承诺书照片返回给申请页面上传
 */
public class CommitmentActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    TextView next;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.checkbox_readed)
    CheckBox checkbox_readed;
    @BindView(R.id.img_signature)
    ImageView img_signature;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private EditText etSignName;
    private View signLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitment);
        ButterKnife.bind(this);
        etSignName = (EditText) findViewById(R.id.etSignName);
        signLayout = findViewById(R.id.signLayout);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkbox_readed.isChecked()) {
                    toast("请先阅读承诺书并勾选");
                    return;
                }
                // The switch is one-way: nothing here shows the text or the checkbox again.
                scrollView.setVisibility(View.GONE);
                checkbox_readed.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);
            }
        });
        etSignName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview redraws on every change, so even an empty name shows an image with
                // only the labels and the date.
                img_signature.setImageBitmap(drawSignature(s.toString().trim()));
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etSignName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    toast("请签名");
                    return;
                }
                // The current time in milliseconds in the name gives each signing its own file in
                // the app cache directory.
                File file = new File(getCacheDir(), "commitment_" + System.currentTimeMillis() + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The inner finally closes the stream even if compress fails. An IOException
                    // from opening or closing shows an error and returns without setting a result.
                    try {
                        // The image is redrawn rather than taken from the preview, so the saved
                        // file uses the trimmed name and the date at the moment of confirming.
                        drawSignature(name).compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    toast("签名保存失败");
                    return;
                }
                Intent data = new Intent();
                data.setData(Uri.fromFile(file));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * 签名图片：承诺人姓名和签署日期
     */
    private Bitmap drawSignature(String name) {
        Bitmap bitmap = Bitmap.createBitmap(600, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText("承诺人：" + name, 40, 100, paint);
        paint.setTextSize(30);
        // The date comes from the device clock, formatted as yyyy-MM-dd.
        canvas.drawText("日期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), 40, 180, paint);
        return bitmap;
    }
}
