/*
 * Dialog offering take-photo and choose-image actions, each reported through a PhotoPickListener
 * set via setCallback. The views are bound in onCreateView, and a tap closes the dialog only when
 * a callback is present.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class PhotoPickDialog extends DialogFragment implements View.OnClickListener{

    TextView takePhotoView;
    TextView chooseImageView;
    PhotoPickListener callback;

    private void bindViews(View rootView){
        takePhotoView = (TextView) rootView.findViewById(R.id.action_take_photo);
        chooseImageView = (TextView) rootView.findViewById(R.id.action_chooseImage);
        takePhotoView.setOnClickListener(this);
        chooseImageView.setOnClickListener(this);
    }

    public void setCallback(PhotoPickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_take_photo:
                // The name is the current millisecond clock value plus .jpg, for example 1234.jpg.
                // Here it is only reported, and no file is written.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                if ( callback != null){
                    callback.onPhotoTaken(fileName);
                    // Dismissal sits inside the null check, so with no callback the dialog stays
                    // open.
                    dismiss();
                }
                break;
            case R.id.action_chooseImage:
                if ( callback != null ){
                    // This action reports onCancelled, not a chosen image.
                    callback.onCancelled();
                    dismiss();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before inflation and content setup, so it runs first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_takephoto,container,false);
        bindViews(rootView);
        return rootView;
    }
}
