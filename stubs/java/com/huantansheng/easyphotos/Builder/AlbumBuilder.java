// Stand-in for EasyPhotos (com.huantansheng.easyphotos, album picker, not served by the registries here): Builder.AlbumBuilder.
// No album is shown: start() lets the system picker (ACTION_GET_CONTENT, image/*) choose one image.
// The camera option of createAlbum is not kept, since there is no album page to show it on.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {

    private static final String TAG = "EasyPhotos.PickFragment";

    private final FragmentActivity activity;
    // The real album draws its thumbnails with it; kept although there is no album to draw.
    private final ImageEngine imageEngine;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment: starts the system picker, hands the result to the callback, then removes itself.
     */
    public static class PickFragment extends Fragment {

        private static final int REQUEST_PICK = 0x3e9;

        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated after the activity was destroyed: the callback is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (callback != null) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(data.getData()));
                    callback.onResult(photos, false);
                } else {
                    callback.onCancel();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
