/*
 * Shows one album's photos as a checkable grid and tracks selection against a limit of nine photos
 * across all albums. loadAlbum must run before onCreateView. It sets the album, its images and the
 * stored selection, and it counts selected images in this album (selectedCount) and everywhere
 * else (otherSelectedCount). Checkbox taps go through CheckClickListener, then toggleSelected
 * updates the flags, the buttons and the limit. Preview screens return through onActivityResult
 * with request code 1 or 2 and refresh the counts. Confirm merges every selected image into the
 * AlbumManager's saved list and finishes the activity with result 1000.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;
import com.priritec.qunongzhuang.uploadimage.PreviewActivity;
import com.priritec.qunongzhuang.uploadimage.SelectPhotoActivity;

import java.util.ArrayList;

public class SelectPhotoFragment extends Fragment implements View.OnClickListener {
    /**
     * This list belongs to the AlbumManager's album, so changing a flag here changes the shared
     * album too, until a preview result replaces it.
     */
    ArrayList<ImageEntry> images;
    SelectPhotoAdapter adapter;
    String albumName;
    /**
     * The album index inside AlbumManager's list; saveSelection and the previews use it to tell
     * this album's images from the rest.
     */
    int albumPosition;
    Button confirmButton;
    Button previewButton;
    /**
     * Checked images in this album, counted again by countSelected and adjusted by
     * CheckClickListener around toggleSelected.
     */
    int selectedCount;
    /**
     * Selected images outside this album: saved entries with album position -1 plus checked images
     * in every other album.
     */
    int otherSelectedCount;
    /**
     * True while selectedCount plus otherSelectedCount is below nine; CheckClickListener reads it
     * before it lets a box be checked.
     */
    boolean canSelectMore=true;

    /**
     * The AlbumManager's saved selection, set by loadAlbum; saveSelection merges into it and
     * writes it back.
     */
    private ArrayList<ImageEntry> selectedImages;

    /**
     * Recounts from the flags, so the count stays right after the image list is replaced.
     */
    private void countSelected() {
        selectedCount = 0;
        for (ImageEntry image : images) {
            if (image.isSelect()) {
                selectedCount++;
            }
        }
    }

    /**
     * The caller must already have updated selectedCount, so the total here includes the change.
     * E.g. 5 here plus 3 elsewhere gives 8, so one more may be picked. At 9 canSelectMore becomes
     * false and the label reads the confirm text followed by (9).
     */
    final void toggleSelected(int index) {
        images.get(index).setIsSelect(!images.get(index).isSelect());
        int total = selectedCount + otherSelectedCount;
        previewButton.setEnabled(selectedCount > 0);
        canSelectMore = total < 9;
        // The count suffix is left off when nothing is selected, so the label reads the plain
        // confirm text.
        confirmButton.setText(getResources().getString(R.string.confirm_selector) + (total == 0 ? "" : ("(" + total + ")")));
    }

    /**
     * Builds the list of checked images across every album, with this album's images last. Images
     * already present, matched by album and item position, are not added twice. Then saved entries
     * from this album that are no longer checked are dropped. The result is stored back in the
     * AlbumManager.
     */
    public void saveSelection() {
        ArrayList<ImageEntry> currentSelected = new ArrayList<ImageEntry>();
        AlbumManager albumManager = AlbumManager.getInstance(getActivity());
        for (int i = 0; i < albumManager.getAlbums().size(); i++) {
            // Other albums are read from the manager, while this album uses the local image list,
            // which may be the copy returned by a preview.
            if (i != albumPosition) {
                for (ImageEntry image : albumManager.getAlbums().get(i).getImages()) {
                    if (image.isSelect()) {
                        currentSelected.add(image);
                    }
                }
            }
        }
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isSelect()) {
                currentSelected.add(images.get(i));
            }
        }
        // With nothing saved yet, the new list is taken as it is and no merge is needed.
        if (selectedImages.size() == 0) {
            selectedImages = currentSelected;
        } else {
            // Each candidate is compared with the saved entries. On reaching the last saved entry
            // with no match it is appended, and the scan then meets that new entry, which matches
            // and ends the loop.
            for (int i = 0; i < currentSelected.size(); i++) {
                int j = 0;
                while (j < selectedImages.size()) {
                    if (currentSelected.get(i).getAlbumPosition() == selectedImages.get(j).getAlbumPosition() && currentSelected.get(i).getItemPosition() == selectedImages.get(j).getItemPosition()) {
                        break;
                    }
                    if (j == selectedImages.size() - 1) {
                        selectedImages.add(currentSelected.get(i));
                    }
                    j++;
                }
            }
            // Walking backward means a removal does not shift the entries still to be checked.
            // Only entries from this album are pruned, and each entry's item position is used as
            // an index into this album's images.
            for (int i = selectedImages.size() - 1; i >= 0; i--) {
                if (selectedImages.get(i).getAlbumPosition() == albumPosition ) {
                    int index = selectedImages.get(i).getItemPosition();
                    if (!images.get(index).isSelect()) {
                        selectedImages.remove(i);
                    }
                }
            }
        }
        albumManager.setSelectedImages(selectedImages);
    }

    /**
     * Must be called before onCreateView, which reads the album name and the counts prepared here.
     * It sets the album, its images and the saved selection, then counts selections here and
     * elsewhere and derives canSelectMore.
     */
    public void loadAlbum(int position) {
        AlbumManager albumManager = AlbumManager.getInstance(getActivity());
        albumPosition = position;
        ArrayList<ImageAlbum> albums = albumManager.getAlbums();
        images = albums.get(position).getImages();
        selectedImages = albumManager.getSelectedImages();
        albumName = albums.get(position).getName() ;
        countSelected();
        // This local list hides the field of the same name; it is only used to count saved entries
        // with album position -1 as selected elsewhere.
        ArrayList<ImageEntry> images= albumManager.getSelectedImages();
        otherSelectedCount =0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getAlbumPosition() == -1) {
                otherSelectedCount++;
            }
        }
        for (int i = 0; i < albums.size(); i++) {
            if (i != albumPosition) {
                for (ImageEntry image : albums.get(i).getImages()) {
                    if (image.isSelect()){
                        otherSelectedCount++;
                    }
                }
            }
        }
        // E.g. 4 selected here and 5 elsewhere gives 9, so no further box may be checked.
        canSelectMore = (otherSelectedCount + selectedCount) < 9;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from the single-image preview, which returns this album's images with
        // updated flags.
        if(requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                Log.i(getClass().getSimpleName(), "on result");
                // The returned copies replace the album's shared list locally, so later flag
                // changes go to these copies.
                images = data.getParcelableArrayListExtra("photos");
                countSelected();
                canSelectMore = (otherSelectedCount + selectedCount) < 9;
                adapter.notifyDataSetChanged();
            }
        }
        // Request 2 comes from the selected-images preview. Its result is applied to the
        // AlbumManager first, and then every count is rebuilt from the manager's albums and saved
        // selection.
        if (requestCode == 2){
            if (resultCode == getActivity().RESULT_OK){
                ArrayList<ImageEntry> result=data.getParcelableArrayListExtra("photos");
                AlbumManager.getInstance(getActivity()).applySelection(result);
                ArrayList<ImageAlbum> sAlbums = AlbumManager.getInstance(getActivity()).getAlbums();
                otherSelectedCount = 0;
                ArrayList<ImageEntry> saved = AlbumManager.getInstance(getActivity()).getSelectedImages();
                for (int i = 0; i < saved.size(); i++) {
                    if (saved.get(i).getAlbumPosition() == -1) {
                        otherSelectedCount++;
                    }
                }
                for (int i = 0; i < sAlbums.size(); i++) {
                    if (i != albumPosition) {
                        for (ImageEntry image : sAlbums.get(i).getImages()) {
                            if (image.isSelect()) {
                                otherSelectedCount++;
                            }
                        }
                    }
                }
                // The image list is taken again from the manager so the grid shows the selection
                // the preview applied.
                images = sAlbums.get(albumPosition).getImages();
                countSelected();
                canSelectMore = (otherSelectedCount + selectedCount) < 9;
                adapter.notifyDataSetChanged();
            }
        }
        // Result 1000 from a preview means confirm was pressed there, so it is passed up and this
        // activity closes too.
        if (resultCode == 1000) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
        // The label is rewritten after every result, with the count suffix left off when the total
        // is 0.
        int total = selectedCount + otherSelectedCount;
        confirmButton.setText(getResources().getString(R.string.confirm_selector) + (total == 0 ? "" : ("(" + total + ")")));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview:
                // The local image list is written back to the manager first, so the preview sees
                // this album's latest flags.
                AlbumManager.getInstance(getActivity()).getAlbums().get(albumPosition).setImages(images);
                Intent intent1 = new Intent(getActivity(), PreviewActivity.class);
                // Mode 1 makes the preview page through the selected images; its result returns
                // with request code 2.
                intent1.putExtra("model", 1);
                intent1.putExtra("albumPosition", albumPosition);
                int totalSelected = selectedCount + otherSelectedCount;
                intent1.putExtra("count", totalSelected);
                startActivityForResult(intent1, 2);
                break;

            case R.id.confirm:
                // The selection must be saved before finishing, so the caller reads the final list
                // from the AlbumManager.
                saveSelection();
                getActivity().setResult(1000);
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from whatever loadAlbum already prepared; no album is loaded here.
        View view = inflater.inflate(R.layout.uploadimage_selectphoto_albumview, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.photo_list);
        adapter = new SelectPhotoAdapter(this);
        gridView.setAdapter(adapter);

        confirmButton = (Button) view.findViewById(R.id.confirm);
        previewButton = (Button) view.findViewById(R.id.preview);
        confirmButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        // The label is changed only when something is selected, otherwise the layout's default
        // text stays.
        if (selectedCount + otherSelectedCount > 0) {
            int total = selectedCount + otherSelectedCount;
            confirmButton.setText(getResources().getString(R.string.confirm_selector) + (total == 0 ? "" : ("(" + total + ")")));
        }

        ((SelectPhotoActivity) getActivity()).setTitleText(albumName);

        return view;
    }
}
