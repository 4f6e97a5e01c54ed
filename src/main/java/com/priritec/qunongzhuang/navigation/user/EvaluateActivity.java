/*
 * Lets the user review one item whose id, image URL and name arrive as intent extras. The user
 * gives an overall star rating, writes a comment and attaches pictures, then publishes from the
 * right-hand button. Publishing shows a progress dialog and runs EvaluateResultFetcher on a new
 * thread; the request URL comes from buildCommentUrl. The `pictures` list is shared state: it is
 * passed to the camera, album and picture-info screens and replaced when the camera or album
 * returns. Static accessors hand the private handler, id, name, URL builder and picture-info
 * launcher to other classes that take this activity as an argument.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;
import com.priritec.qunongzhuang.customer.HeightFixGridView;
import com.priritec.qunongzhuang.entry.ImageEntry;
import com.priritec.qunongzhuang.uploadimage.AddPictureInfoActivity;
import com.priritec.qunongzhuang.uploadimage.SelectPhotoActivity;
import com.priritec.qunongzhuang.uploadimage.TakePhotoActivity;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.MessageDialogFragment;
import unnamed.PhotoPickDialog;
import unnamed.PhotoPickListener;
import unnamed.EvaluateHandler;
import unnamed.CommentTextWatcher;
import unnamed.EvaluateResultFetcher;
import unnamed.EvaluateImageAdapter;
import unnamed.AlbumManager;

public class EvaluateActivity extends BaseActionBarActivity implements PhotoPickListener {

    /**
     * Request codes for the screens started below; onActivityResult only acts on the first two.
     */
    public static final int REQUEST_CAPTURE_PICTURE = 1;
    public static final int REQUEST_PICK_PICTURE = 2;
    public static final int REQUEST_ADD_IMAGE_INFO = 3;


    HeightFixGridView uploadImageGridView;
    public RatingBar totalRatingBar;
    LinearLayout ratingOptionLayout;
    TextView hasEffect;
    RatingBar effectRatingBar;
    RatingBar qualityRatingBar;
    RatingBar serviceRatingBar;
    EditText commentEditText;
    public TextView commentLengthIndicator;
    public ArrayList<ImageEntry> pictures = new ArrayList<>();
    EvaluateImageAdapter adapter;
    public PhotoPickDialog photoPickDialog;
    public MessageDialogFragment dialogFragment;
    public ImageLoader imageLoder;
    public DisplayImageOptions imageOptions;
    /**
     * Bound to this activity; onDestroy clears its queue so no late message reaches a destroyed
     * screen.
     */
    private Handler handler = new EvaluateHandler(this);
    private String id, name;

    /**
     * Static bridges let outside classes reach private members without making them public.
     */
    public static String getPublishUrl(EvaluateActivity a) { return a.buildCommentUrl(); }
    public static Handler getHandler(EvaluateActivity a) { return a.handler; }
    public static void startPictureInfo(EvaluateActivity a, int position) { a.openPictureInfo(position); }
    public static String getGoodsId(EvaluateActivity a) { return a.id; }
    public static String getGoodsName(EvaluateActivity a) { return a.name; }

    @Override
    protected void initViews() {
        AlbumManager.getInstance(getApplicationContext());
        // Must run before onCreate displays the item image, since imageLoder and imageOptions are
        // only set here.
        initImageOptions();
        super.initViews();
        dialogFragment = new MessageDialogFragment();
        uploadImageGridView = (HeightFixGridView) findViewById(R.id.upload_image_list);
        totalRatingBar = (RatingBar) findViewById(R.id.total_rating_bar);
        ratingOptionLayout = (LinearLayout) findViewById(R.id.rating_option_layout);
        hasEffect = (TextView) findViewById(R.id.has_effects);
        effectRatingBar = (RatingBar) findViewById(R.id.effect_rating_bar);
        qualityRatingBar = (RatingBar) findViewById(R.id.quality_rating_bar);
        serviceRatingBar = (RatingBar) findViewById(R.id.service_rating_bar);
        commentEditText = (EditText) findViewById(R.id.comment_edit_text);
        commentLengthIndicator = (TextView) findViewById(R.id.comment_length_indicator);
        commentEditText.addTextChangedListener(new CommentTextWatcher(this));

    }


    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Both checks must pass to publish. A rating of 0 shows comment_tips whatever the text is.
        // For example, rating 3 with a 10-character comment shows evaluate_tips and sends nothing,
        // and rating 3 with 15 or more characters publishes.
        if (totalRatingBar.getRating() > 0) {
            if (commentEditText.length() < 15) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.evaluate_tips), Toast.LENGTH_SHORT).show();
            } else
                publishComment();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.comment_tips), Toast.LENGTH_SHORT).show();
        }
    }

    protected void initImageOptions() {
        imageLoder = ImageLoader.getInstance();
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bannerload)
                .showImageForEmptyUri(R.drawable.bannerload)
                .showImageOnFail(R.drawable.bannerload)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera screen returns the whole updated list under "pictures", so it replaces the
        // field instead of being merged into it.
        if (requestCode == REQUEST_CAPTURE_PICTURE && resultCode == RESULT_OK) {
            pictures = data.getParcelableArrayListExtra("pictures");
            adapter.notifyDataSetChanged();
        }
        // the album picker reports a finished selection with result code 1000
        if (requestCode == REQUEST_PICK_PICTURE && resultCode == 1000) {
            pictures = AlbumManager.getInstance(getApplicationContext()).getSelectedImages();
            adapter.notifyDataSetChanged();
        }
        // Called after the local handling, so the base class sees every result too.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so view lookups made during base setup resolve
        // against it.
        setContentView(R.layout.activity_evaluate);
        super.onCreate(savedInstanceState);
        setPlaceholderVisibility(View.VISIBLE);
        // The right button is the publish button handled by onRightButtonClick.
        rightButton.setText("发布");
        titleView.setText("评价");
        backEnabled = true;
        adapter = new EvaluateImageAdapter(this);
        uploadImageGridView.setAdapter(adapter);
        photoPickDialog = new PhotoPickDialog();
        photoPickDialog.setCallback(this);
        // These three extras are the ones GrouponOrderDetailActivity puts when it opens this
        // screen.
        id = getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        ImageView image = (ImageView) findViewById(R.id.image);
        // imageLoder is non-null only if initViews has already run.
        imageLoder.displayImage(url, image, imageOptions);
        TextView title = (TextView) findViewById(R.id.name);
        title.setText(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The dialog is only shown here; closing it is left to the code that receives the fetch
     * result.
     */
    private void publishComment() {
        dialogFragment.setMessage("评论发表中");
        dialogFragment.show(getFragmentManager(), "publish");
        new Thread(new EvaluateResultFetcher(this)).start();
    }

    private String buildCommentUrl() {
        // Comment text and id are URI-encoded, and the float rating is appended as-is. For
        // example, comment "good", rating 4.5 and id "12" end in
        // "content=good&point=4.5&type=deal&id=12".
        String s = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=add_dp&i_type=3&r_type=1&content=" + Uri.encode(commentEditText.getText().toString());
        s += "&point=" + totalRatingBar.getRating();
        s += "&type=deal";
        s += "&id=" + Uri.encode(id);
        return s;
    }

    private void openPictureInfo(int position) {
        // The selection is stored in AlbumManager as well as passed in the intent with the tapped
        // position.
        AlbumManager.getInstance(getApplicationContext()).setSelectedImages(pictures);
        Intent intent = new Intent(this, AddPictureInfoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("images", pictures);
        startActivityForResult(intent, REQUEST_ADD_IMAGE_INFO);
    }


    @Override
    public void onPhotoTaken(String path) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putParcelableArrayListExtra("pictures", pictures);
        startActivityForResult(intent, REQUEST_CAPTURE_PICTURE);
    }

    @Override
    public void onCancelled() {
        // Opens the album picker with the current pictures; a finished selection is read back from
        // AlbumManager, not from the result intent.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putParcelableArrayListExtra("pictures", pictures);
        startActivityForResult(intent, REQUEST_PICK_PICTURE);
    }


}
